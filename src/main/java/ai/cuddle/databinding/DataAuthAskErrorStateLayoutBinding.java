/*
 * Holds the ConstraintLayout root and the alert message TextView of an error-state layout.
 * getRoot() returns the root. No inflate or bind factory is defined here, so instances come only
 * from the constructor. The constructor takes a title, the message, an icon and an action layout
 * in that positional order.
 */
package ai.cuddle.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DataAuthAskErrorStateLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView alertMessage;

  public DataAuthAskErrorStateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertTitle, @NonNull TextView alertMessage,
      @NonNull ImageView alertIcon, @NonNull RelativeLayout actionLayout) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
