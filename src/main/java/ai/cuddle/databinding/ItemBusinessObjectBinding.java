/*
 * Wraps a single LinearLayout with no child views and returns it as this binding's root.
 */
package ai.cuddle.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBusinessObjectBinding implements ViewBinding {
  /**
   * The root is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  public ItemBusinessObjectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
