package ai.cuddle.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CuratedAnalysisBoSelectionDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView dialogCloseIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView titleText;

  public CuratedAnalysisBoSelectionDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView dialogCloseIcon,
      @NonNull View divider, @NonNull ImageView searchIcon, @NonNull EditText searchInput,
      @NonNull TextView titleText, @NonNull RelativeLayout toolbarLayout,
      @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dialogCloseIcon = dialogCloseIcon;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
