/*
 * Wraps a plain View as a binding root behind a private constructor, so only this class creates
 * it. getRoot returns that view.
 */
package ai.cuddle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToolTipViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ToolTipViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
