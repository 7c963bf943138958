package ai.cuddle.databinding;

import ai.cuddle.custom.BiometricView;
import ai.cuddle.redesigncomponents.CuddleButtonLayout;
import ai.cuddle.redesigncomponents.CuddleTextInputLayout;
import ai.cuddle.redesigncomponents.UIInteractiveLoader;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final BiometricView biometricView;
    @NonNull
    public final BiometricView secondBiometricView;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final CuddleButtonLayout primaryButton;
    @NonNull
    public final CuddleTextInputLayout emailInput;
    @NonNull
    public final Group loginGroup;
    @NonNull
    public final CuddleTextInputLayout passwordInput;
    @NonNull
    public final RelativeLayout formLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CuddleButtonLayout secondaryButton;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final CuddleButtonLayout tertiaryButton;
    @NonNull
    public final CuddleButtonLayout guestButton;
    @NonNull
    public final CuddleButtonLayout helpButton;
    @NonNull
    public final Group firstOptionGroup;
    @NonNull
    public final Group secondOptionGroup;
    @NonNull
    public final Group thirdOptionGroup;
    @NonNull
    public final Group fourthOptionGroup;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final CuddleButtonLayout extraButton;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final RelativeLayout footerFormLayout;
    @NonNull
    public final CuddleTextInputLayout confirmInput;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LinearLayout linkLayout;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView hintText;

    public ActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout guideline,
            @NonNull ScrollView scrollView, @NonNull ImageView logoImage,
            @NonNull ImageView iconImage, @NonNull BiometricView biometricView,
            @NonNull BiometricView secondBiometricView, @NonNull ImageView closeImage,
            @NonNull CuddleButtonLayout primaryButton, @NonNull CuddleTextInputLayout emailInput,
            @NonNull Group loginGroup, @NonNull CuddleTextInputLayout passwordInput,
            @NonNull LinearLayout confirmPasswordHintText, @NonNull RelativeLayout formLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull CuddleButtonLayout secondaryButton, @NonNull Guideline guideline2,
            @NonNull ImageView headerImage,  @NonNull UIInteractiveLoader UIInteractiveLoader, @NonNull ConstraintLayout bottomLayout,
            @NonNull CuddleButtonLayout tertiaryButton,
            @NonNull CuddleButtonLayout guestButton, @NonNull CuddleButtonLayout helpButton,
            @NonNull Group firstOptionGroup, @NonNull Group secondOptionGroup,
            @NonNull LinearLayout biometricSignupButtonBackground,
            @NonNull Group thirdOptionGroup, @NonNull Group fourthOptionGroup,
            @NonNull LottieAnimationView animationView, @NonNull CuddleButtonLayout extraButton,
            @NonNull ConstraintLayout footerLayout, @NonNull RelativeLayout footerFormLayout,
            @NonNull TextView footerTitleText, @NonNull LinearLayout footerRowLayout,
            @NonNull CuddleTextInputLayout secondPasswordInput, @NonNull TextView nonEmptyText,
            @NonNull ImageView secondHeaderImage, @NonNull TextView twoLetterText,
            @NonNull LinearLayout numberContainer, @NonNull TextView linkTextView,
            @NonNull TextView noSpaceText ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.biometricView = biometricView;
        this.secondBiometricView = secondBiometricView;
        this.closeImage = closeImage;
        this.primaryButton = primaryButton;
        this.emailInput = emailInput;
        this.loginGroup = loginGroup;
        this.passwordInput = passwordInput;
        this.formLayout = formLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.headerImage = headerImage;
        this.bottomLayout = bottomLayout;
        this.tertiaryButton = tertiaryButton;
        this.guestButton = guestButton;
        this.helpButton = helpButton;
        this.firstOptionGroup = firstOptionGroup;
        this.secondOptionGroup = secondOptionGroup;
        this.thirdOptionGroup = thirdOptionGroup;
        this.fourthOptionGroup = fourthOptionGroup;
        this.animationView = animationView;
        this.extraButton = extraButton;
        this.footerLayout = footerLayout;
        this.footerFormLayout = footerFormLayout;
        this.confirmInput = secondPasswordInput;
        this.footerText = nonEmptyText;
        this.linkLayout = numberContainer;
        this.linkText = linkTextView;
        this.hintText = noSpaceText;
    }
}
