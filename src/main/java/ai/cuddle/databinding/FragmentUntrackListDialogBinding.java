package ai.cuddle.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentUntrackListDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final RecyclerView listview;

  public FragmentUntrackListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull TextView titleText,
      @NonNull RecyclerView listview, @NonNull RelativeLayout titlelayout) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.listview = listview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
