package ai.cuddle.databinding;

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
  public final ConstraintLayout rootView;

  @NonNull
  public final ExploreCuratedAnalysisPanelBinding layoutContainer;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout actionCardview;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RelativeLayout bottomParentlayout;

  @NonNull
  public final LinearLayout itemprogresstextsLayout;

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
  public final ImageView rightImage;

  @NonNull
  public final RelativeLayout nolistLayout;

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

  @NonNull
  public final ViewPager showviewpager;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LottieAnimationView diagnoticslottieView;

  @NonNull
  public final RelativeLayout showMorelayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView diagnosticText2;

  @NonNull
  public final RelativeLayout singleValuelist;

  @NonNull
  public final TextView showView;

  public FragmentShowMoreDiagnosticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExploreCuratedAnalysisPanelBinding layoutContainer,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout actionCardview,
      @NonNull RelativeLayout actionLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull RelativeLayout bottomParentlayout, @NonNull RelativeLayout actionLayout2,
      @NonNull CardView additionalInfoview, @NonNull LinearLayout itemprogresstextsLayout,
      @NonNull ShimmerFrameLayout singleShowMoreShimmerLayout,
      @NonNull LinearLayout multiValueLayout, @NonNull LinearLayout singleInputLayout,
      @NonNull LinearLayout singleValueLayout, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull RelativeLayout nolistLayout,
      @NonNull TextView bottomText, @NonNull ImageView closeImage,
      @NonNull NestedScrollView showMorescrollView, @NonNull TextView showText,
      @NonNull TextView showTexts, @NonNull ViewPager showviewpager,
      @NonNull TextView footerText, @NonNull LottieAnimationView diagnoticslottieView,
      @NonNull UIInteractiveLoader uiInteractiveLoader, @NonNull RelativeLayout showMorelayout,
      @NonNull TextView diagnosticText1, @NonNull ConstraintLayout contentLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView diagnosticText2,
      @NonNull RelativeLayout singleValuelist, @NonNull TextView showView,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.actionButton = actionButton;
    this.actionCardview = actionCardview;
    this.actionLayout = actionLayout;
    this.containerLayout = containerLayout;
    this.bottomParentlayout = bottomParentlayout;
    this.itemprogresstextsLayout = itemprogresstextsLayout;
    this.singleShowMoreShimmerLayout = singleShowMoreShimmerLayout;
    this.multiValueLayout = multiValueLayout;
    this.singleInputLayout = singleInputLayout;
    this.singleValueLayout = singleValueLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.nolistLayout = nolistLayout;
    this.bottomText = bottomText;
    this.closeImage = closeImage;
    this.showMorescrollView = showMorescrollView;
    this.showText = showText;
    this.showTexts = showTexts;
    this.showviewpager = showviewpager;
    this.footerText = footerText;
    this.diagnoticslottieView = diagnoticslottieView;
    this.showMorelayout = showMorelayout;
    this.tabLayout = tabLayout;
    this.diagnosticText2 = diagnosticText2;
    this.singleValuelist = singleValuelist;
    this.showView = showView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
