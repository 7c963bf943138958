/*
 * Exposes the root and the three text views of the explore card layout. inflate creates the tree
 * from its layout resource without attaching it, optionally adds it to the parent, then passes the
 * root to bind. bind finds the title, subtitle and answer text by id and casts them. The lookups
 * are unchecked: a missing id yields a null field, and a view of another type throws
 * ClassCastException.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ExploreCardLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView exploreAnswerTitle;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView answerText;

  public ExploreCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exploreAnswerTitle, @NonNull TextView subTitleText,
      @NonNull TextView answerText) {
    this.rootView = rootView;
    this.exploreAnswerTitle = exploreAnswerTitle;
    this.subTitleText = subTitleText;
    this.answerText = answerText;
  }

  @NonNull
  public static ExploreCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, as addView is called on it; attaching
    // by hand keeps the returned view the inflated root for bind.
    View root = inflater.inflate(R.layout.explore_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreCardLayoutBinding bind(@NonNull View rootView) {
    return new ExploreCardLayoutBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.exploreAnswerTitle),
        (TextView) rootView.findViewById(R.id.subTitleText),
        (TextView) rootView.findViewById(R.id.answerText));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
