/*
 * Binds a full-screen layout of an image, a message and a button under a LinearLayout root. The
 * constructor is private, so instances come only from the static methods. inflate builds the tree
 * from R.layout.onboarding_fullscreen and passes it to bind, which finds the three children by id.
 * The children are public fields, while the root is reachable only through getRoot.
 */
package ai.cuddle.databinding;

import android.widget.TextView;

import android.widget.ImageView;

import android.widget.Button;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.View;

import android.view.LayoutInflater;

import ai.cuddle.sift.R;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OnboardingFullscreenBinding implements ViewBinding {
  @NonNull
  public final ImageView onboardingImage;

  @NonNull
  public final TextView onboardingMessage;

  @NonNull
  public final Button onboardingButton;


  /**
   * Private, unlike the child fields, so outside code gets the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  private OnboardingFullscreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView onboardingImage, @NonNull TextView onboardingMessage, @NonNull Button onboardingButton) {
    this.onboardingImage = onboardingImage;
    this.onboardingMessage = onboardingMessage;
    this.onboardingButton = onboardingButton;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view, so root is always the inflated
    // LinearLayout; any attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.onboarding_fullscreen, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; addView is called on parent directly, so parent
      // must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup is cast before the private constructor runs, so an id naming a different widget
    // type fails here with ClassCastException.
    return new OnboardingFullscreenBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.onboardingImage),
        (TextView) rootView.findViewById(R.id.onboardingMessage),
        (Button) rootView.findViewById(R.id.onboardingButton));
  }
}
