/*
 * Builds, when the nested class is first initialised, a table that turns each OnboardingType into
 * a fixed case number from 1 to 6, so that code can switch on an int.
 */
package ai.cuddle.onboarding;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class AbstractOnboardingRenderingFactory {

    public static final class Companion {
        public static final class WhenMappings {
            public static final int[] $SwitchMap$ai$cuddle$onboarding$OnboardingType;

            static {
                // Sized by values() so that every constant has a slot. For example,
                // CIRCULAR_RECTANGLE has ordinal 1 and gets 3, and VIDEO_ONBOARDING has ordinal 3
                // and gets 6.
                int[] mappings = new int[OnboardingType.values().length];
                mappings[OnboardingType.DIALOG.ordinal()] = 1;
                mappings[OnboardingType.POPUP_WINDOW.ordinal()] = 2;
                mappings[OnboardingType.CIRCULAR_RECTANGLE.ordinal()] = 3;
                mappings[OnboardingType.FULL_SCREEN_ONBOARDING.ordinal()] = 4;
                mappings[OnboardingType.FEEDBACK_TOOLTIP.ordinal()] = 5;
                mappings[OnboardingType.VIDEO_ONBOARDING.ordinal()] = 6;
                $SwitchMap$ai$cuddle$onboarding$OnboardingType = mappings;
            }
        }
    }
}
