/*
 * Holds only the root view of the follow onboarding tooltip layout; bind is the sole way to build
 * it, because the constructor is private and no child views are looked up.
 */
package ai.cuddle.databinding;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FollowOnboardingTooltipLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private FollowOnboardingTooltipLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowOnboardingTooltipLayoutBinding bind(@NonNull View rootView) {
        return new FollowOnboardingTooltipLayoutBinding(rootView);
    }
}
