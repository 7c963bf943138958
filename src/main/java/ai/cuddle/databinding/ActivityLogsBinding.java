/*
 * View binding for activity_logs, whose root is a LinearLayout holding the logs RecyclerView;
 * inflate creates the layout and bind captures both views.
 */
package ai.cuddle.databinding;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.View;

import android.view.LayoutInflater;

import ai.cuddle.sift.R;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityLogsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView logsRecyclerView;

    public ActivityLogsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView logsRecyclerView) {
        this.rootView = rootView;
        this.logsRecyclerView = logsRecyclerView;
    }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params when attachToParent is false; when it is true, parent must
   * be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogsBinding bind(@NonNull View rootView) {
    // Both casts throw ClassCastException if the layout's root, or the view with the
    // logsRecyclerView id, has another type.
    return new ActivityLogsBinding((LinearLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.logsRecyclerView));
  }
}
