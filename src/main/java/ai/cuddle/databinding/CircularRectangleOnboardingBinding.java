package ai.cuddle.databinding;

import androidx.viewbinding.ViewBinding;

public final class CircularRectangleOnboardingBinding implements ViewBinding {

}
