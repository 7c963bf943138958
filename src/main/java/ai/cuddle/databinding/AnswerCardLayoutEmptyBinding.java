/*
 * Inflates answer_card_layout_empty and wraps its root, which must be a ShimmerFrameLayout from
 * the Shimmer library. No child views are looked up.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class AnswerCardLayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public AnswerCardLayoutEmptyBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static AnswerCardLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflated root, not the parent, the view that gets cast below.
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.answer_card_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new AnswerCardLayoutEmptyBinding((ShimmerFrameLayout) root);
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

}
