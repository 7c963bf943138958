/*
 * Wraps any view as a ViewBinding without a cast or child lookups. The private constructor makes
 * bind the only way to create one, and getRoot returns the view bind received.
 */
package ai.cuddle.databinding;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CircularRectangleOnboardingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private CircularRectangleOnboardingBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CircularRectangleOnboardingBinding bind(@NonNull View rootView) {
        return new CircularRectangleOnboardingBinding(rootView);
    }
}
