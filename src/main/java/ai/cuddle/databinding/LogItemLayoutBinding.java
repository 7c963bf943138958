package ai.cuddle.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LogItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView logMessage;

  @NonNull
  public final TextView logTimestamp;

  public LogItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView logMessage,
      @NonNull TextView logTimestamp) {
    this.rootView = rootView;
    this.logMessage = logMessage;
    this.logTimestamp = logTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
