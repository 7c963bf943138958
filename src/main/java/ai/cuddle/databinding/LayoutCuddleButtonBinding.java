/*
 * Binds a LinearLayout root to three children: an ImageView, a LottieAnimationView and a TextView.
 * The public constructor takes the ImageView first, before the animation and the label, which
 * differs from the field declaration order. Callers must pass arguments in parameter order.
 * getRoot returns the LinearLayout unchanged.
 */
package ai.cuddle.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutCuddleButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView cuddleButtonAnimation;

  @NonNull
  public final TextView cuddleButtonLabel;

  @NonNull
  public final ImageView cuddlePuppyView;

  public LayoutCuddleButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cuddlePuppyView, @NonNull LottieAnimationView cuddleButtonAnimation,
      @NonNull TextView cuddleButtonLabel) {
    this.rootView = rootView;
    this.cuddleButtonAnimation = cuddleButtonAnimation;
    this.cuddleButtonLabel = cuddleButtonLabel;
    this.cuddlePuppyView = cuddlePuppyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
