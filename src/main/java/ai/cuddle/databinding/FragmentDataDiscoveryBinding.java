/*
 * Holds the data discovery layout's LinearLayout root and its RecyclerView. There is no inflate or
 * bind method here, so instances come only from the constructor, and the caller must pass every
 * listed view already found in the inflated layout.
 */
package ai.cuddle.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDataDiscoveryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentDataDiscoveryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout scalableLayoutMain, @NonNull CardView separatorPlaceholderItem,
      @NonNull TextView titleText, @NonNull View view, @NonNull TextView subtitleText,
      @NonNull TextView captionText, @NonNull TextView errorTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
