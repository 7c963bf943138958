/*
 * Holds the ConstraintLayout root of a dialog layout, together with its RecyclerView and message
 * text, and returns the root through getRoot. The class has no factory method, so a caller must
 * inflate the layout and pass the views to the constructor.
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

public final class FragmentProjectRemovedDialogLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView messageText;

  public FragmentProjectRemovedDialogLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backicon, @NonNull View divider, @NonNull RecyclerView listView,
      @NonNull TextView messageText, @NonNull RelativeLayout backLayout,
      @NonNull TextView titleText) {
    // After construction, the root, the list and the message text are the only views reachable
    // through this binding.
    this.rootView = rootView;
    this.listView = listView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
