package ai.cuddle.databinding;

import androidx.viewbinding.ViewBinding;

public final class FollowOnboardingTooltipLayoutBinding implements ViewBinding {
}
