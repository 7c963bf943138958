/*
 * Binds a layout whose RelativeLayout root contains a title TextView and a RecyclerView. inflate
 * builds the tree from R.layout.onboarding_questions_list_item and calls bind. bind looks up three
 * views by id and passes them to the public constructor in parameter order after the root: the
 * title, the view with id rootLayout, then the list.
 */
package ai.cuddle.databinding;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.View;

import android.view.LayoutInflater;

import ai.cuddle.sift.R;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class OnboardingQuestionsListItemBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView onboardingQuestionList;

  @NonNull
  public final TextView onboardingTitleText;

  /**
   * The second and third parameters have different types, TextView and RelativeLayout, so the
   * compiler rejects a swap between them. Swapping the two RelativeLayout arguments, however,
   * would compile.
   */
  public OnboardingQuestionsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView onboardingTitleText, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView onboardingQuestionList) {
    this.rootView = rootView;
    this.onboardingQuestionList = onboardingQuestionList;
    this.onboardingTitleText = onboardingTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingQuestionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingQuestionsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned binding's root has no parent yet. With true, it is
    // added as the last child of parent.
    View root = inflater.inflate(R.layout.onboarding_questions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingQuestionsListItemBinding bind(@NonNull View rootView) {
    // The casts run before the constructor, so an id that names a different widget type fails here
    // with ClassCastException rather than later.
    return new OnboardingQuestionsListItemBinding((RelativeLayout) rootView,
        (TextView) rootView.findViewById(R.id.onboardingTitleText),
        (RelativeLayout) rootView.findViewById(R.id.rootLayout),
        (RecyclerView) rootView.findViewById(R.id.onboardingQuestionList));
  }
}
