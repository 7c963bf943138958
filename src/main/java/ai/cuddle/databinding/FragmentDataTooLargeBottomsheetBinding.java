package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentDataTooLargeBottomsheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CuddleButtonLayout actionButtonLayout;

  @NonNull
  public final TextView messageText;

  public FragmentDataTooLargeBottomsheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageText, @NonNull CuddleButtonLayout actionButtonLayout) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.messageText = messageText;
  }
}
