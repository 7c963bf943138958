/*
 * Binds one row of a horizontal list: a LinearLayout root holding a single TextView. Either
 * inflate overload builds the view from R.layout.onboarding_question_horizontal_list_item and
 * forwards it to bind. bind looks up the TextView by id and calls the public constructor. A caller
 * holding an already inflated row can call bind directly.
 */
package ai.cuddle.databinding;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.View;

import android.view.LayoutInflater;

import ai.cuddle.sift.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OnboardingQuestionHorizontalListItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cuddleQuestionsCard;

  public OnboardingQuestionHorizontalListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cuddleQuestionsCard) {
    this.rootView = rootView;
    this.cuddleQuestionsCard = cuddleQuestionsCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingQuestionHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingQuestionHorizontalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach. A caller that passes
    // false gets a detached row that it can hand to a container that adds children itself.
    View root = inflater.inflate(R.layout.onboarding_question_horizontal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingQuestionHorizontalListItemBinding bind(@NonNull View rootView) {
    // rootView must be the LinearLayout root of this layout, or the cast throws.
    return new OnboardingQuestionHorizontalListItemBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.cuddleQuestionsCard));
  }
}
