/*
 * Binds a card layout rooted at a RelativeLayout. Three of its views are public final fields: the
 * ImageView sourceImg, the TextView sourcePageName and the RelativeLayout tagWrapper. Callers must
 * supply every view the constructor lists, in its fixed parameter order, including CardView,
 * ConstraintLayout and ShimmerFrameLayout children. getRoot then returns the root layout.
 */
package ai.cuddle.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class TrackedAnswerCardLayoutNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView sourceImg;

  @NonNull
  public final TextView sourcePageName;

  @NonNull
  public final RelativeLayout tagWrapper;

  /**
   * Most parameters repeat a few types, such as TextView, ImageView and RelativeLayout, so the
   * compiler does not catch neighbouring arguments of one type passed in swapped order. For
   * example, tagWrapper directly follows shimmerContainer, another RelativeLayout. sourceImg and
   * sourcePageName sit between a ConstraintLayout and a RelativeLayout.
   */
  public TrackedAnswerCardLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView answer, @NonNull TextView answerAuthor,
      @NonNull TextView answerContentBody,
      @NonNull RelativeLayout answerContentBodyToggleWrapper,
      @NonNull LinearLayout answerButtonsRow, @NonNull LinearLayout answerContentHeaderRow,
      @NonNull TextView answerContentBodySeeMore, @NonNull LinearLayout bottomNavContainer,
      @NonNull TextView answerDate, @NonNull ImageView optionsImg,
      @NonNull RelativeLayout answerContentWrapper, @NonNull TextView answersNum,
      @NonNull TextView commentsNums, @NonNull ShimmerFrameLayout shimmerWrapper,
      @NonNull TextView handleAuthor, @NonNull RelativeLayout answerWrapper,
      @NonNull ImageView likeImg, @NonNull ImageView profileImg,
      @NonNull RelativeLayout cardItemStatusBtnWrapper, @NonNull RelativeLayout cardWrapper,
      @NonNull TextView heroTitle, @NonNull ImageView repliesImg,
      @NonNull RelativeLayout footerWrapper, @NonNull TextView likeNums,
      @NonNull ImageView shareImg, @NonNull ImageView sourceIconImg,
      @NonNull TextView repliesNums, @NonNull TextView shimmerTitle,
      @NonNull ConstraintLayout backupAnswerWrapper,
      @NonNull ConstraintLayout backupAnswerContent, @NonNull ImageView sourceImg,
      @NonNull TextView sourcePageName, @NonNull RelativeLayout shimmerContainer,
      @NonNull RelativeLayout tagWrapper, @NonNull LinearLayout likeComponent,
      @NonNull TextView tagText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.sourceImg = sourceImg;
    this.sourcePageName = sourcePageName;
    this.tagWrapper = tagWrapper;
  }

  /**
   * Returns the RelativeLayout given as the constructor's first argument.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
