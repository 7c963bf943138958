/*
 * Wraps the inflated explore card grid layout so callers reach its child views through fields
 * instead of repeated lookups. inflate builds the view tree from the layout resource and hands the
 * root to bind, which finds each child by id with plain findViewById and casts it. Five views go
 * through the constructor into final fields. Six more are assigned to mutable fields after
 * construction, so any holder of the binding can later replace them. None of these lookups is
 * checked, so an id absent from the layout leaves its field null rather than raising an error.
 */
package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;
import ai.cuddle.redesigncomponents.UIInteractiveLoader;
import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.nex3z.flowlayout.FlowLayout;

public final class ExploreCardGridViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CuddleButtonLayout actionButtonLayout;

  @NonNull
  public final FlowLayout tagFlowLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final UIInteractiveLoader loader;

  public ExploreCardGridViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FlowLayout tagFlowLayout,
      @NonNull LinearLayout dataQualityLayout, @NonNull TextView headerText,
      @NonNull UIInteractiveLoader loader, @NonNull LinearLayout bottomLayout,
      @NonNull CuddleButtonLayout actionButtonLayout, @NonNull TextView questionText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.loader = loader;
    this.actionButtonLayout = actionButtonLayout;
  }

  public LottieAnimationView progressBar;

  public TextView showMoreText;

  public LinearLayout cardContainer;

  public LinearLayout showMorePanel;

  public TextView titleText;

  public TextView subTitleText;

  @NonNull
  public static ExploreCardGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout parameters
    // while inflate still returns the inflated root itself. With true, inflate would return the
    // parent instead, and bind would cast the wrong view. When attachToParent is true, parent must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.explore_card_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreCardGridViewBinding bind(@NonNull View rootView) {
    // The rootView cast assumes the layout's top element is a LinearLayout; any other type throws
    // ClassCastException before any child is read.
    ExploreCardGridViewBinding binding = new ExploreCardGridViewBinding((LinearLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.contentLayout),
        (FlowLayout) rootView.findViewById(R.id.tagFlowLayout),
        (LinearLayout) rootView.findViewById(R.id.dataQualityLayout),
        (TextView) rootView.findViewById(R.id.headerText),
        (UIInteractiveLoader) rootView.findViewById(R.id.loader),
        (LinearLayout) rootView.findViewById(R.id.bottomLayout),
        (CuddleButtonLayout) rootView.findViewById(R.id.actionButtonLayout),
        (TextView) rootView.findViewById(R.id.questionText),
        (TextView) rootView.findViewById(R.id.subtitleText));
    // These six fields are filled only after the constructor returns, so they stay null until bind
    // reaches these lines.
    binding.progressBar = (LottieAnimationView) rootView.findViewById(R.id.progressBar);
    binding.showMoreText = (TextView) rootView.findViewById(R.id.showMoreText);
    binding.cardContainer = (LinearLayout) rootView.findViewById(R.id.cardContainer);
    binding.showMorePanel = (LinearLayout) rootView.findViewById(R.id.showMorePanel);
    binding.titleText = (TextView) rootView.findViewById(R.id.titleText);
    binding.subTitleText = (TextView) rootView.findViewById(R.id.subTitleText);
    return binding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
