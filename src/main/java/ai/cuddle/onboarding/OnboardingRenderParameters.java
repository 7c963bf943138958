package ai.cuddle.onboarding;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

/**
 * Class representing the render parameters for onboarding elements.
 *
 * This class encapsulates the parameters required for rendering onboarding elements, such as type,
 * title, message, image resource ID, context theme wrapper, button text, and theme context.
 * It is used to configure the appearance and content of onboarding elements in the UI.
 *
 * @property type The type of onboarding element to be rendered.
 * @property title The title text for the onboarding element.
 * @property message The message text for the onboarding element.
 * @property imageResId The resource ID of the image for the onboarding element.
 * @property context The context theme wrapper used for rendering the onboarding element.
 * @property buttonText The text for the button in the onboarding element.
 * @property themeContext The theme context wrapper used for styling the onboarding element.
 */
@StabilityInferred(parameters = 0)
public class OnboardingRenderParameters {

    /**
     * No constructor sets these fields. Direct assignment is the only way to fill them, and until
     * then each stays null.
     */
    @Nullable
    public OnboardingType type = null;
    @Nullable
    public String title = null;
    @Nullable
    public String message = null;
    @Nullable
    public Integer imageResId = null;
    @Nullable
    public ContextThemeWrapper context = null;
    @Nullable
    public String buttonText = null;
    @Nullable
    public ContextThemeWrapper themeContext = null;

    // The arguments are not stored; the fields keep their null defaults.
    public OnboardingRenderParameters(OnboardingType type, String title, String message, Integer imageResId,
            ContextThemeWrapper context, String buttonText, int flags, ContextThemeWrapper themeContext,
            int defaultsMask) {
    }

    /**
     * Delegates with every argument null or 0 and defaultsMask 255, so all fields start null.
     */
    public OnboardingRenderParameters() {
        this(null, null, null, null, null, null, 0, null, 255);
    }
}
