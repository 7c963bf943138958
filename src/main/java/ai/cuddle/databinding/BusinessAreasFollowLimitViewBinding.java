/*
 * Binds business_areas_follow_limit_view, whose root must be a CardView. inflate builds it and
 * calls bind, which fetches five views with findViewById and explicit casts and passes them
 * positionally. No lookup is checked, so an absent id gives null. Three TextViews are kept in
 * fields, and only okayBtnBusinessAreasFollowLimitView keeps the name of its id.
 */
package ai.cuddle.databinding;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class BusinessAreasFollowLimitViewBinding implements ViewBinding {
  @NonNull
  public final TextView okayBtnBusinessAreasFollowLimitView;


    @NonNull
    public final CardView rootView;

    /**
     * Filled from id businessAreasLimitTextView.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from id limitTextView.
     */
    @NonNull
    public final TextView countLeftLimit;

    /**
     * Three TextView parameters sit in this list, so swapping them in bind's call still compiles.
     * bind casts the matchScoreTextView lookup to ImageView, so the view under that id must be an
     * ImageView.
     */
    public BusinessAreasFollowLimitViewBinding(@NonNull CardView rootView,
                                               @NonNull TextView businessAreasLimitTextView,
                                               @NonNull View toolbarContainer,
                                               @NonNull ImageView matchScoreTextView,
                                               @NonNull TextView limitTextView, @NonNull TextView okayBtnBusinessAreasFollowLimitView) {
    this.okayBtnBusinessAreasFollowLimitView = okayBtnBusinessAreasFollowLimitView;
        this.rootView = rootView;
        this.titleText = businessAreasLimitTextView;
        this.countLeftLimit = limitTextView;
    }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the caller has to attach the returned root.
   */
  @NonNull
  public static BusinessAreasFollowLimitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessAreasFollowLimitViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_areas_follow_limit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessAreasFollowLimitViewBinding bind(@NonNull View rootView) {
    return new BusinessAreasFollowLimitViewBinding((CardView) rootView,
        (TextView) rootView.findViewById(R.id.businessAreasLimitTextView),
        (View) rootView.findViewById(R.id.toolbarContainer),
        (ImageView) rootView.findViewById(R.id.matchScoreTextView),
        (TextView) rootView.findViewById(R.id.limitTextView),
        (TextView) rootView.findViewById(R.id.okayBtnBusinessAreasFollowLimitView));
  }
}
