/*
 * Binds the fragment_show_more_diagnostic layout. Its ConstraintLayout root holds header, tab,
 * pager, scroll, shimmer, empty-state, footer and action views. The subtree under
 * R.id.analysisPanel is delegated to ExploreCuratedAnalysisPanelBinding. inflate builds the tree
 * and calls bind. bind looks up every id, casts each result and passes them by position to the
 * constructor, which stores a subset as public final fields. getRoot returns the ConstraintLayout
 * root.
 */
package ai.cuddle.databinding;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.View;

import android.view.LayoutInflater;

import ai.cuddle.sift.R;

import ai.cuddle.redesigncomponents.UIInteractiveLoader;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentShowMoreDiagnosticBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView moreInfo;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout errorLayout;


  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this holds a nested binding instead of a view. bind builds it from
   * the view found under R.id.analysisPanel, so the panel's own children are reached through this
   * object and not through fields here.
   */
  @NonNull
  public final ExploreCuratedAnalysisPanelBinding analysisPanel;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout actionCardview;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout itemprogresstextsLayout;

  /**
   * This field and animationView are widgets from the Shimmer and Lottie libraries. Their classes
   * must match the element types in the layout, or the casts in bind throw a ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout singleShowMoreShimmerLayout;

  @NonNull
  public final LinearLayout multiValueLayout;

  @NonNull
  public final LinearLayout singleInputLayout;

  @NonNull
  public final LinearLayout singleValueLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final NestedScrollView showMorescrollView;

  @NonNull
  public final TextView showText;

  @NonNull
  public final TextView showTexts;

  /**
   * This is a classic ViewPager, not ViewPager2. Any adapter or TabLayout pairing the owner sets
   * up must use that older API.
   */
  @NonNull
  public final ViewPager showviewpager;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tabTitleText;

  @NonNull
  public final RelativeLayout singleValuelist;

  @NonNull
  public final TextView showView;

  /**
   * The arguments are positional, and many neighbours share a type (TextView, LinearLayout,
   * RelativeLayout, ImageView). The last three, moreInfo, detailsLayout and errorLayout, were
   * added at the end, and bind passes them last. A new view must be added at the same position in
   * both places.
   */
  public FragmentShowMoreDiagnosticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExploreCuratedAnalysisPanelBinding analysisPanel,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout actionCardview,
      @NonNull RelativeLayout footerLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout actionLayout2,
      @NonNull CardView additionalInfoview, @NonNull LinearLayout itemprogresstextsLayout,
      @NonNull ShimmerFrameLayout singleShowMoreShimmerLayout,
      @NonNull LinearLayout multiValueLayout, @NonNull LinearLayout singleInputLayout,
      @NonNull LinearLayout singleValueLayout, @NonNull ImageView leftImage,
      @NonNull ImageView refreshIcon, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView bottomText, @NonNull ImageView closeImage,
      @NonNull NestedScrollView showMorescrollView, @NonNull TextView showText,
      @NonNull TextView showTexts, @NonNull ViewPager showviewpager,
      @NonNull TextView footerText, @NonNull LottieAnimationView animationView,
      @NonNull UIInteractiveLoader uiInteractiveLoader, @NonNull RelativeLayout headerLayout,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tabTitleText,
      @NonNull RelativeLayout singleValuelist, @NonNull TextView showView,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull ImageView moreInfo, @NonNull LinearLayout detailsLayout, @NonNull LinearLayout errorLayout) {
    // Each field is final and assigned once, so putting the last three arguments first here
    // changes nothing.
    this.moreInfo = moreInfo;
    this.detailsLayout = detailsLayout;
    this.errorLayout = errorLayout;
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.analysisPanel = analysisPanel;
    this.actionButton = actionButton;
    this.actionCardview = actionCardview;
    this.footerLayout = footerLayout;
    this.containerLayout = containerLayout;
    this.bottomLayout = bottomLayout;
    this.itemprogresstextsLayout = itemprogresstextsLayout;
    this.singleShowMoreShimmerLayout = singleShowMoreShimmerLayout;
    this.multiValueLayout = multiValueLayout;
    this.singleInputLayout = singleInputLayout;
    this.singleValueLayout = singleValueLayout;
    this.leftImage = leftImage;
    this.refreshIcon = refreshIcon;
    this.emptyLayout = emptyLayout;
    this.bottomText = bottomText;
    this.closeImage = closeImage;
    this.showMorescrollView = showMorescrollView;
    this.showText = showText;
    this.showTexts = showTexts;
    this.showviewpager = showviewpager;
    this.footerText = footerText;
    this.animationView = animationView;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.tabTitleText = tabTitleText;
    this.singleValuelist = singleValuelist;
    this.showView = showView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false, which gives an unattached root whose layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static FragmentShowMoreDiagnosticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowMoreDiagnosticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the inflated root itself. The attach below is
    // done by hand and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_show_more_diagnostic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowMoreDiagnosticBinding bind(@NonNull View rootView) {
    // Each lookup uses findViewById under the root and a checked cast. A view whose class differs
    // from the cast target fails here with a ClassCastException. The analysisPanel lookup goes
    // straight into the nested binding's bind before this constructor runs, so that nested binding
    // is fully built first.
    return new FragmentShowMoreDiagnosticBinding((ConstraintLayout) rootView,
        ExploreCuratedAnalysisPanelBinding.bind(rootView.findViewById(R.id.analysisPanel)),
        (MaterialButton) rootView.findViewById(R.id.actionButton),
        (LinearLayout) rootView.findViewById(R.id.actionCardview),
        (RelativeLayout) rootView.findViewById(R.id.footerLayout),
        (ConstraintLayout) rootView.findViewById(R.id.containerLayout),
        (RelativeLayout) rootView.findViewById(R.id.bottomLayout),
        (RelativeLayout) rootView.findViewById(R.id.actionLayout2),
        (CardView) rootView.findViewById(R.id.additionalInfoview),
        (LinearLayout) rootView.findViewById(R.id.itemprogresstextsLayout),
        (ShimmerFrameLayout) rootView.findViewById(R.id.singleShowMoreShimmerLayout),
        (LinearLayout) rootView.findViewById(R.id.multiValueLayout),
        (LinearLayout) rootView.findViewById(R.id.singleInputLayout),
        (LinearLayout) rootView.findViewById(R.id.singleValueLayout),
        (ImageView) rootView.findViewById(R.id.leftImage),
        (ImageView) rootView.findViewById(R.id.refreshIcon),
        (RelativeLayout) rootView.findViewById(R.id.emptyLayout),
        (TextView) rootView.findViewById(R.id.bottomText),
        (ImageView) rootView.findViewById(R.id.closeImage),
        (NestedScrollView) rootView.findViewById(R.id.showMorescrollView),
        (TextView) rootView.findViewById(R.id.showText),
        (TextView) rootView.findViewById(R.id.showTexts),
        (ViewPager) rootView.findViewById(R.id.showviewpager),
        (TextView) rootView.findViewById(R.id.footerText),
        (LottieAnimationView) rootView.findViewById(R.id.animationView),
        (UIInteractiveLoader) rootView.findViewById(R.id.uiInteractiveLoader),
        (RelativeLayout) rootView.findViewById(R.id.headerLayout),
        (TextView) rootView.findViewById(R.id.subtitleText),
        (ConstraintLayout) rootView.findViewById(R.id.contentLayout),
        (TabLayout) rootView.findViewById(R.id.tabLayout),
        (TextView) rootView.findViewById(R.id.tabTitleText),
        (RelativeLayout) rootView.findViewById(R.id.singleValuelist),
        (TextView) rootView.findViewById(R.id.showView),
        (TextView) rootView.findViewById(R.id.titleText),
        (TextView) rootView.findViewById(R.id.valueText),
        (ImageView) rootView.findViewById(R.id.moreInfo),
        (LinearLayout) rootView.findViewById(R.id.detailsLayout),
        (LinearLayout) rootView.findViewById(R.id.errorLayout));
  }
}
