/*
 * Binds the data too large bottom sheet: a FrameLayout root with a message text and a button
 * layout. inflate builds the tree, optionally attaches it, and resolves both children without null
 * checks, so a missing id leaves a null field.
 */
package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;

import android.widget.FrameLayout;
import android.widget.TextView;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentDataTooLargeBottomsheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CuddleButtonLayout actionButtonLayout;

  @NonNull
  public final TextView messageText;

  /**
   * The parameters take the message text first and the button layout second, the reverse of the
   * field declarations; inflate passes its arguments in this same order.
   */
  public FragmentDataTooLargeBottomsheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageText, @NonNull CuddleButtonLayout actionButtonLayout) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataTooLargeBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_data_too_large_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentDataTooLargeBottomsheetBinding((FrameLayout) root,
        root.findViewById(R.id.messageText), root.findViewById(R.id.actionButtonLayout));
  }
}
