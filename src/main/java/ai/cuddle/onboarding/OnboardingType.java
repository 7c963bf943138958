package ai.cuddle.onboarding;

/**
 * Enum representing different types of onboarding elements.
 *
 * DIALOG: A dialog-style onboarding element.
 * CIRCULAR_RECTANGLE: A rounded-corner rectangle-style onboarding element.
 * POPUP_WINDOW: A popup window-style onboarding element.
 * VIDEO_ONBOARDING: A video-based onboarding element.
 * FULL_SCREEN_ONBOARDING: A full-screen onboarding element.
 * FEEDBACK_TOOLTIP: A tooltip-style onboarding element for providing feedback.
 */
public enum OnboardingType {
    /**
     * Declaration order differs from the case numbers in AbstractOnboardingRenderingFactory. That
     * table is filled by name, so this order may change.
     */
    DIALOG,
    CIRCULAR_RECTANGLE,
    POPUP_WINDOW,
    VIDEO_ONBOARDING,
    FULL_SCREEN_ONBOARDING,
    FEEDBACK_TOOLTIP
}
