package ai.cuddle.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentProjectSelectionDialogLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backicon;

  @NonNull
  public final RecyclerView listView;

  public FragmentProjectSelectionDialogLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backicon, @NonNull RecyclerView listView,
      @NonNull TextView titleText, @NonNull RelativeLayout backLayout) {
    this.rootView = rootView;
    this.backicon = backicon;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
