/*
 * Pairs a FrameLayout root with one RecyclerView child. Both are passed to the public constructor
 * and kept in final fields, so the list can be reached directly, and getRoot returns the
 * FrameLayout.
 */
package ai.cuddle.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutSuggestedQuestionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView cuddleQuestionList;

  public LayoutSuggestedQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cuddleQuestionList) {
    this.rootView = rootView;
    this.cuddleQuestionList = cuddleQuestionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
