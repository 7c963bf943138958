/*
 * Gives typed access to the fragment_show_more_ask layout, whose root is a RelativeLayout. inflate
 * builds the tree, bind casts the root, and the private constructor looks up each view by id. Four
 * included sub-layouts are wrapped by their own bindings instead of being kept as raw views, so
 * their children are reached through nested fields such as pillsContainer.pillsLoader. The binding
 * sets no listeners or state.
 */
package ai.cuddle.databinding;

import ai.cuddle.custom.CustomDateFrequencyText;
import ai.cuddle.custom.curatedanalysis.CustomCruxAnalysisPanel;
import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentShowMoreAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same view as the root, exposed publicly while rootView stays private.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CustomDateFrequencyText periodPill;

  @NonNull
  public final LinearLayout questionGroup;

  /**
   * The included layout's root is found by id and passed to PillsLayoutBinding.bind, which casts
   * it and looks up that layout's own children.
   */
  @NonNull
  public final PillsLayoutBinding pillsContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final AutoAnalysisLayoutBinding autoAnalysisLayout;

  @NonNull
  public final CustomCruxAnalysisPanel answersView;

  @NonNull
  public final BulkAddToTrackBottomActionPanelBinding bulkAddToTrackBottomActionPanel;

  @NonNull
  public final LayoutLoadingContainerBinding loadingContainer;

  @NonNull
  public final ProgressBar shareLoader;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ExtendedFloatingActionButton bottomPanel;

  /**
   * Each lookup runs once and keeps the first view with that id among the root and its
   * descendants. The four included layouts are bound here as well, so their casts and lookups also
   * run during construction.
   */
  private FragmentShowMoreAskBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    this.relativeLayout = rootView;
    this.scrollContainer = rootView.findViewById(R.id.scrollContainer);
    this.contentView = rootView.findViewById(R.id.contentView);
    this.titleText = rootView.findViewById(R.id.titleText);
    this.subtitleText = rootView.findViewById(R.id.subtitleText);
    this.periodPill = rootView.findViewById(R.id.periodPill);
    this.questionGroup = rootView.findViewById(R.id.questionGroup);
    this.pillsContainer = PillsLayoutBinding.bind(rootView.findViewById(R.id.pillsContainer));
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.emptyView = rootView.findViewById(R.id.emptyView);
    this.chartContainer = rootView.findViewById(R.id.chartContainer);
    this.autoAnalysisLayout = AutoAnalysisLayoutBinding.bind(rootView.findViewById(R.id.autoAnalysisLayout));
    this.answersView = rootView.findViewById(R.id.answersView);
    this.bulkAddToTrackBottomActionPanel = BulkAddToTrackBottomActionPanelBinding.bind(rootView.findViewById(R.id.bulkAddToTrackBottomActionPanel));
    this.loadingContainer = LayoutLoadingContainerBinding.bind(rootView.findViewById(R.id.loadingContainer));
    this.shareLoader = rootView.findViewById(R.id.shareLoader);
    this.shareIcon = rootView.findViewById(R.id.shareIcon);
    this.bottomPanel = rootView.findViewById(R.id.bottomPanel);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowMoreAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root. If
    // attachToParent is true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_show_more_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowMoreAskBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a RelativeLayout.
    return new FragmentShowMoreAskBinding((RelativeLayout) rootView);
  }
}
