/*
 * Holds the ConstraintLayout root, close icon, questions RecyclerView and title of an onboarding
 * questions dialog, and getRoot() returns the root. No factory method is defined, so instances
 * come only from the constructor. Its seven positional parameters also include a divider, an inner
 * container and a screen-count layout.
 */
package ai.cuddle.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogOnboardingQuestionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView questionsList;

  @NonNull
  public final TextView titleText;

  public DialogOnboardingQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull View divider,
      @NonNull RecyclerView questionsList,
      @NonNull ConstraintLayout onBoardingQuestionScreenContainerLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout onBoardingScreenCount) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.questionsList = questionsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
