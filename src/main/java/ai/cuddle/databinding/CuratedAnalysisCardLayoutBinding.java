/*
 * Holds typed references into a curated analysis card whose root is a CardView. These include
 * header and name text, analysis type labels and values, and an average figure inside a Shimmer
 * container. They also include a chip FlowLayout, an insight text, and a selection checkbox with
 * its layout. No inflate or bind method is defined, so an instance exists only through the public
 * constructor, which takes the root plus a long positional list of views. Every field is final and
 * is assigned once in that constructor.
 */
package ai.cuddle.databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.wefika.flowlayout.FlowLayout;

public final class CuratedAnalysisCardLayoutBinding implements ViewBinding {
  /**
   * This field is set from the first constructor argument and returned by getRoot(). activityCard
   * is a separate argument, so the two fields hold the same view only if the caller passes it
   * twice.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView activityCard;

  @NonNull
  public final LinearLayout activityCardHeader;

  @NonNull
  public final TextView activityDescription;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final RelativeLayout activityStatsLayout;

  @NonNull
  public final LinearLayout activityType;

  @NonNull
  public final TextView analysisTypeText;

  @NonNull
  public final LinearLayout analysisTypeTextLayout;

  @NonNull
  public final TextView analysisTypeValue;

  @NonNull
  public final LinearLayout atvMainWrapper;

  @NonNull
  public final RelativeLayout analysisTypeWrapper;

  @NonNull
  public final TextView averageAverage;

  @NonNull
  public final TextView averageTitle;

  /**
   * Typed as ShimmerFrameLayout, so callers can start and stop its shimmer animation directly
   * without casting.
   */
  @NonNull
  public final ShimmerFrameLayout backgroundAverage;

  @NonNull
  public final RelativeLayout bookmarkLayout;

  @NonNull
  public final RelativeLayout businessObjectLayout;

  /**
   * This is a FlowLayout from the wefika library, which wraps children onto a new row when the
   * current row is full. It is typed so callers can add chip views to it.
   */
  @NonNull
  public final FlowLayout chipFlowLayout;

  @NonNull
  public final ImageView imageOptimal;

  @NonNull
  public final TextView insightTextView;

  /**
   * Typed as CheckBox, so callers can read and set its checked state without a cast.
   */
  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final RelativeLayout selectionLayout;

  @NonNull
  public final LinearLayout threeLayout;

  @NonNull
  public final TextView valueText;

  public CuratedAnalysisCardLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView activityCard, @NonNull LinearLayout activityCardHeader,
      @NonNull TextView activityDescription, @NonNull TextView activityName,
      @NonNull RelativeLayout activityStatsLayout, @NonNull LinearLayout activityTime,
      @NonNull LinearLayout activityType, @NonNull TextView activityTitle,
      @NonNull TextView analysisTypeText, @NonNull LinearLayout analysisTypeTextLayout,
      @NonNull TextView analysisTypeValue, @NonNull LinearLayout atvMainWrapper,
      @NonNull RelativeLayout analysisTypeWrapper, @NonNull TextView averageAverage,
      @NonNull TextView averageTitle, @NonNull ShimmerFrameLayout backgroundAverage,
      @NonNull ImageView bookmark, @NonNull RelativeLayout bookmarkLayout,
      @NonNull ImageView card, @NonNull RelativeLayout businessObjectLayout,
      @NonNull FlowLayout chipFlowLayout, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ImageView imageOptimal, @NonNull TextView insightTextView,
      @NonNull CheckBox selectCheckBox, @NonNull RelativeLayout selectionLayout,
      @NonNull RelativeLayout selectionWrapper, @NonNull LinearLayout threeLayout,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.activityCard = activityCard;
    this.activityCardHeader = activityCardHeader;
    this.activityDescription = activityDescription;
    this.activityName = activityName;
    this.activityStatsLayout = activityStatsLayout;
    this.activityType = activityType;
    this.analysisTypeText = analysisTypeText;
    this.analysisTypeTextLayout = analysisTypeTextLayout;
    this.analysisTypeValue = analysisTypeValue;
    this.atvMainWrapper = atvMainWrapper;
    this.analysisTypeWrapper = analysisTypeWrapper;
    this.averageAverage = averageAverage;
    this.averageTitle = averageTitle;
    this.backgroundAverage = backgroundAverage;
    this.bookmarkLayout = bookmarkLayout;
    this.businessObjectLayout = businessObjectLayout;
    this.chipFlowLayout = chipFlowLayout;
    this.imageOptimal = imageOptimal;
    this.insightTextView = insightTextView;
    this.selectCheckBox = selectCheckBox;
    this.selectionLayout = selectionLayout;
    this.threeLayout = threeLayout;
    this.valueText = valueText;
  }

  /**
   * Returns the CardView passed as rootView, which the ViewBinding contract treats as the view to
   * attach or set as content.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
