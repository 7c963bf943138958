/*
 * Binds the ask_onboarding_dialog_fragment layout. inflate creates it and calls bind, which
 * fetches three views by id with findViewById and casts. The constructor keeps the root and the
 * RelativeLayout found under id container. No lookup is checked, so an absent id yields null
 * rather than an exception.
 */
package ai.cuddle.databinding;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.View;

import android.view.LayoutInflater;

import ai.cuddle.sift.R;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AskOnboardingDialogFragmentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from id container, not from an id named contentLayout.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    public AskOnboardingDialogFragmentBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull RelativeLayout container,
                                              @NonNull ImageView closeIcon,
                                              @NonNull TextView altitudeText) {
        this.rootView = rootView;
        this.contentLayout = container;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no parent layout params, and the caller has
   * to attach the root.
   */
  @NonNull
  public static AskOnboardingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskOnboardingDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ask_onboarding_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast runs first and throws ClassCastException if the root element is not a
   * ConstraintLayout.
   */
  @NonNull
  public static AskOnboardingDialogFragmentBinding bind(@NonNull View rootView) {
    return new AskOnboardingDialogFragmentBinding((ConstraintLayout) rootView,
        (RelativeLayout) rootView.findViewById(R.id.container),
        (ImageView) rootView.findViewById(R.id.closeIcon),
        (TextView) rootView.findViewById(R.id.altitudeText));
  }
}
