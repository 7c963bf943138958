/*
 * Gives typed access to the fragment_show_more layout, whose root is a RelativeLayout. inflate
 * builds the tree, bind casts the root, and the private constructor resolves each view by id. The
 * empty-state, auto-analysis and loading sub-layouts are wrapped by their own bindings, so their
 * inner views are reached through nested fields such as loadingContainer.loadingView.
 */
package ai.cuddle.databinding;

import ai.cuddle.custom.curatedanalysis.CustomCruxAnalysisPanel;
import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentShowMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same view as the root, exposed publicly while rootView stays private.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @Nullable
  public final LinearLayout refreshGroup;

  @Nullable
  public final TextView group;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout questionGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyView;

  /**
   * This field is built by passing the view found under R.id.emptyStateLayout to
   * LayoutEmptyStateBinding.bind. That binding uses the single LinearLayout as both its root and
   * its container.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyStateLayout;

  @NonNull
  public final SwitchCompat autoScaleSwitch;

  @NonNull
  public final FrameLayout chartContainer;

  @NonNull
  public final LayoutAutoAnalysisBinding layoutAutoAnalysis;

  @NonNull
  public final CustomCruxAnalysisPanel answersView;

  @NonNull
  public final LayoutLoadingContainerBinding loadingContainer;

  /**
   * The field is typed as a plain View, so only View operations such as visibility are available
   * without a cast.
   */
  @NonNull
  public final View shareOverlay;

  @NonNull
  public final ProgressBar shareLoader;

  @NonNull
  public final FloatingActionButton scrollToTopButton;

  /**
   * Every lookup runs once against the root and its descendants and keeps the first match. Binding
   * the three included layouts here runs their casts and lookups at the same time.
   */
  private FragmentShowMoreBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    this.relativeLayout = rootView;
    this.contentContainer = rootView.findViewById(R.id.contentContainer);
    this.refreshGroup = rootView.findViewById(R.id.refreshGroup);
    this.group = rootView.findViewById(R.id.group);
    this.scrollContainer = rootView.findViewById(R.id.scrollContainer);
    this.contentView = rootView.findViewById(R.id.contentView);
    this.titleText = rootView.findViewById(R.id.titleText);
    this.subtitleText = rootView.findViewById(R.id.subtitleText);
    this.questionGroup = rootView.findViewById(R.id.questionGroup);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.emptyView = rootView.findViewById(R.id.emptyView);
    this.emptyStateLayout = LayoutEmptyStateBinding.bind(rootView.findViewById(R.id.emptyStateLayout));
    this.autoScaleSwitch = rootView.findViewById(R.id.autoScaleSwitch);
    this.chartContainer = rootView.findViewById(R.id.chartContainer);
    this.layoutAutoAnalysis = LayoutAutoAnalysisBinding.bind(rootView.findViewById(R.id.layoutAutoAnalysis));
    this.answersView = rootView.findViewById(R.id.answersView);
    this.loadingContainer = LayoutLoadingContainerBinding.bind(rootView.findViewById(R.id.loadingContainer));
    this.shareOverlay = rootView.findViewById(R.id.shareOverlay);
    this.shareLoader = rootView.findViewById(R.id.shareLoader);
    this.scrollToTopButton = rootView.findViewById(R.id.scrollToTopButton);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the layout root is returned. If attachToParent is true
    // the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowMoreBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout makes this cast throw ClassCastException.
    return new FragmentShowMoreBinding((RelativeLayout) rootView);
  }
}
