/*
 * Binds a row layout made of a LinearLayout holding two TextViews. Either inflate overload builds
 * the tree from R.layout.log_item_layout and may add it to a parent. It then hands the root to
 * bind, which finds both text views by id and calls the public constructor.
 */
package ai.cuddle.databinding;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.View;

import android.view.LayoutInflater;

import ai.cuddle.sift.R;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LogItemLayoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timestampText;

  public LogItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
      @NonNull TextView timestampText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.timestampText = timestampText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so root is the inflated
    // LinearLayout rather than the parent. The parent still supplies layout params. Attaching
    // happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.log_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogItemLayoutBinding bind(@NonNull View rootView) {
    // The cast requires rootView to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new LogItemLayoutBinding((LinearLayout) rootView,
        (TextView) rootView.findViewById(R.id.messageText),
        (TextView) rootView.findViewById(R.id.timestampText));
  }
}
