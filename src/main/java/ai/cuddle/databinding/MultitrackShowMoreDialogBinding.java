/*
 * Binds a RelativeLayout root together with two nested RelativeLayout containers,
 * multitrackItemPromoWrapper and promoWrapper, held as final fields. The constructor takes eight
 * views in a fixed order, and several share a type, so swapped arguments compile. getRoot returns
 * the root layout.
 */
package ai.cuddle.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MultitrackShowMoreDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout multitrackItemPromoWrapper;

  @NonNull
  public final RelativeLayout promoWrapper;

  public MultitrackShowMoreDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView multitrackShowMoreText,
      @NonNull RelativeLayout multitrackItemPromoWrapper, @NonNull ImageView megaphoneIcon,
      @NonNull RelativeLayout promoWrapper, @NonNull TextView promoMessage,
      @NonNull View space) {
    this.rootView = rootView;
    this.multitrackItemPromoWrapper = multitrackItemPromoWrapper;
    this.promoWrapper = promoWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
