/*
 * Inflates and binds a voice input dialog with a mic image, a SpinKit spinner, ripple effects from
 * two libraries, several image and text views, and a CustomEditText. inflate() inflates
 * unattached, adds the root to the parent if asked, then calls bind(). bind() walks a table of
 * fifteen ids and resolves each with ViewBindings.findChildViewById, throwing as soon as one is
 * missing. It then casts the results by index into the constructor, so every field of a bound
 * instance is non-null.
 */
package ai.cuddle.databinding;

import ai.cuddle.custom.CustomEditText;
import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
  public final ImageView micImage;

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
    this.micImage = micImage;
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

  @NonNull
  public static DialogVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the dialog root, which bind() casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceLayoutBinding bind(@NonNull View rootView) {
    // The index order here is the contract with the constructor call below: views[i] is cast to
    // the type of the parameter at position i+1. Adding a view means appending its id and
    // extending that call with the matching index.
    int[] ids = {R.id.divider, R.id.imageView4, R.id.rippleBackground, R.id.containerLayout,
        R.id.layoutMic, R.id.micImage, R.id.micAnim, R.id.startVoiceSearch, R.id.imageView5,
        R.id.imageView6, R.id.shape, R.id.listening, R.id.lottieWait, R.id.textView24, R.id.textView27};
    // The array is sized from ids, so the loop and the array stay in step when ids change.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The loop fails on the first missing view. For example, if layoutMic at index 4 is absent,
      // the loop stops at i = 4 and the ten later ids are never looked up.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each view was found, but one whose class differs from its slot's type throws
    // ClassCastException here. views[0] needs no cast because the divider parameter is a plain
    // View.
    return new DialogVoiceLayoutBinding((ConstraintLayout) rootView, views[0], (ImageView) views[1],
        (RippleBackground) views[2], (ConstraintLayout) views[3], (RelativeLayout) views[4],
        (ImageView) views[5], (SpinKitView) views[6], (ImageView) views[7], (ImageView) views[8],
        (ImageView) views[9], (ShapeRipple) views[10], (TextView) views[11], (TextView) views[12],
        (TextView) views[13], (CustomEditText) views[14]);
  }
}
