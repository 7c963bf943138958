package ai.cuddle.databinding;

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
}
