package ai.cuddle.databinding;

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

}
