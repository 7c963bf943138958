package ai.cuddle.databinding;

import ai.cuddle.custom.CustomEditText;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;
import com.skyfishjy.library.RippleBackground;

public final class DialogVoiceLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final RippleBackground rippleBackground;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RelativeLayout layoutMic;

  @NonNull
  public final SpinKitView micAnim;

  @NonNull
  public final ImageView startVoiceSearch;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ShapeRipple shape;

  @NonNull
  public final TextView listening;

  @NonNull
  public final TextView lottieWait;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final CustomEditText textView27;

  public DialogVoiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView imageView4,
      @NonNull RippleBackground rippleBackground, @NonNull ConstraintLayout containerLayout,
      @NonNull RelativeLayout layoutMic, @NonNull ImageView micImage,
      @NonNull SpinKitView micAnim, @NonNull ImageView startVoiceSearch,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ShapeRipple shape,
      @NonNull TextView listening, @NonNull TextView lottieWait, @NonNull TextView textView24,
      @NonNull CustomEditText textView27) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView4 = imageView4;
    this.rippleBackground = rippleBackground;
    this.containerLayout = containerLayout;
    this.layoutMic = layoutMic;
    this.micAnim = micAnim;
    this.startVoiceSearch = startVoiceSearch;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.shape = shape;
    this.listening = listening;
    this.lottieWait = lottieWait;
    this.textView24 = textView24;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
