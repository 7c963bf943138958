/*
 * View binding for the activity_login layout. inflate creates the view tree, and bind looks up
 * every required child by id in a fixed order before building the binding. If a lookup returns
 * null, bind stops at the first missing id and throws a NullPointerException naming that resource,
 * so no binding is returned with a missing view. The constructor receives every looked-up view in
 * lookup order and fills the public fields from them, some under names that differ from their ids.
 * getRoot returns the root ConstraintLayout.
 */
package ai.cuddle.databinding;

import ai.cuddle.custom.BiometricView;
import ai.cuddle.redesigncomponents.CuddleButtonLayout;
import ai.cuddle.redesigncomponents.CuddleTextInputLayout;
import ai.cuddle.redesigncomponents.UIInteractiveLoader;
import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot and cast from the view passed to bind.
     */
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
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * toggling it shows or hides that set together.
     */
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
    /**
     * firstOptionGroup through fourthOptionGroup are Groups too; setting visibility on one of them
     * overrides the visibility of each view it references.
     */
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
    /**
     * Holds the view bound from the secondPasswordInput id, not one with a confirmInput id.
     */
    @NonNull
    public final CuddleTextInputLayout confirmInput;
    /**
     * Holds the view bound from the nonEmptyText id.
     */
    @NonNull
    public final TextView footerText;
    /**
     * Holds the LinearLayout bound from the numberContainer id.
     */
    @NonNull
    public final LinearLayout linkLayout;
    /**
     * Holds the view bound from the linkTextView id.
     */
    @NonNull
    public final TextView linkText;
    /**
     * Holds the view bound from the noSpaceText id.
     */
    @NonNull
    public final TextView hintText;

    /**
     * Parameters arrive in the order bind looks the views up, and each is required non-null.
     * Several share a type, so swapping two arguments of the same type would compile but bind the
     * wrong views.
     */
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
        // From here the field names differ from the parameter names, so searching for a field by
        // its view id will not find it.
        this.confirmInput = secondPasswordInput;
        this.footerText = nonEmptyText;
        this.linkLayout = numberContainer;
        this.linkText = linkTextView;
        this.hintText = noSpaceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not applied and it stays
     * detached.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and then attaches by hand, so the same path returns
     * the layout root and binds it whether or not it is added to parent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here, even without attaching, lets the inflater build layout params of
        // the parent's type for the root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's root ConstraintLayout. Each lookup uses
     * ViewBindings.findChildViewById, which searches the root's descendants, and the generic
     * result is cast to the declared local type on assignment, so a view of another class throws
     * ClassCastException there.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break exits this labelled block with id still holding the id that was not found;
        // only a full run of successful lookups reaches the return inside it.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.guideline;
            // The guideline id is bound as a ConstraintLayout, while guideline2 is a Guideline;
            // the layout's element for each id must be of that class.
            ConstraintLayout guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.biometricView;
            BiometricView biometricView = ViewBindings.findChildViewById(rootView, id);
            if (biometricView == null) {
                break missingId;
            }

            id = R.id.secondBiometricView;
            BiometricView secondBiometricView = ViewBindings.findChildViewById(rootView, id);
            if (secondBiometricView == null) {
                break missingId;
            }

            id = R.id.closeImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            CuddleButtonLayout primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.emailInput;
            CuddleTextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.loginGroup;
            Group loginGroup = ViewBindings.findChildViewById(rootView, id);
            if (loginGroup == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            CuddleTextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.confirmPasswordHintText;
            // confirmPasswordHintText is a LinearLayout here despite its name. It is required like
            // all the others, so its absence also aborts binding.
            LinearLayout confirmPasswordHintText = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordHintText == null) {
                break missingId;
            }

            id = R.id.formLayout;
            RelativeLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            CuddleButtonLayout secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.guideline2;
            // Guideline is a ConstraintLayout helper with no drawn content, but it must still be
            // present with this id.
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.headerImage;
            ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.UIInteractiveLoader;
            // The local variable shares its name with the UIInteractiveLoader class; within this
            // block, the name used as a value refers to the variable.
            UIInteractiveLoader UIInteractiveLoader = ViewBindings.findChildViewById(rootView, id);
            if (UIInteractiveLoader == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.tertiaryButton;
            CuddleButtonLayout tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = R.id.guestButton;
            CuddleButtonLayout guestButton = ViewBindings.findChildViewById(rootView, id);
            if (guestButton == null) {
                break missingId;
            }

            id = R.id.helpButton;
            CuddleButtonLayout helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.firstOptionGroup;
            Group firstOptionGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstOptionGroup == null) {
                break missingId;
            }

            id = R.id.secondOptionGroup;
            Group secondOptionGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionGroup == null) {
                break missingId;
            }

            id = R.id.biometricSignupButtonBackground;
            LinearLayout biometricSignupButtonBackground = ViewBindings.findChildViewById(rootView, id);
            if (biometricSignupButtonBackground == null) {
                break missingId;
            }

            id = R.id.thirdOptionGroup;
            Group thirdOptionGroup = ViewBindings.findChildViewById(rootView, id);
            if (thirdOptionGroup == null) {
                break missingId;
            }

            id = R.id.fourthOptionGroup;
            Group fourthOptionGroup = ViewBindings.findChildViewById(rootView, id);
            if (fourthOptionGroup == null) {
                break missingId;
            }

            id = R.id.animationView;
            // animationView is a Lottie view; binding only checks that it exists and has this
            // type.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.extraButton;
            CuddleButtonLayout extraButton = ViewBindings.findChildViewById(rootView, id);
            if (extraButton == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.footerFormLayout;
            RelativeLayout footerFormLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerFormLayout == null) {
                break missingId;
            }

            id = R.id.footerTitleText;
            TextView footerTitleText = ViewBindings.findChildViewById(rootView, id);
            if (footerTitleText == null) {
                break missingId;
            }

            id = R.id.footerRowLayout;
            LinearLayout footerRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerRowLayout == null) {
                break missingId;
            }

            id = R.id.secondPasswordInput;
            // Bound here and later stored in the confirmInput field.
            CuddleTextInputLayout secondPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (secondPasswordInput == null) {
                break missingId;
            }

            id = R.id.nonEmptyText;
            TextView nonEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (nonEmptyText == null) {
                break missingId;
            }

            id = R.id.secondHeaderImage;
            ImageView secondHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (secondHeaderImage == null) {
                break missingId;
            }

            id = R.id.twoLetterText;
            TextView twoLetterText = ViewBindings.findChildViewById(rootView, id);
            if (twoLetterText == null) {
                break missingId;
            }

            id = R.id.numberContainer;
            // numberContainer is bound as a LinearLayout and stored as linkLayout.
            LinearLayout numberContainer = ViewBindings.findChildViewById(rootView, id);
            if (numberContainer == null) {
                break missingId;
            }

            id = R.id.linkTextView;
            TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
            if (linkTextView == null) {
                break missingId;
            }

            id = R.id.noSpaceText;
            // The last required lookup. Adding a view to this binding means adding its lookup,
            // constructor parameter and argument in matching positions.
            TextView noSpaceText = ViewBindings.findChildViewById(rootView, id);
            if (noSpaceText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The arguments follow the constructor's
            // parameter order, and rootView is cast to ConstraintLayout, which throws
            // ClassCastException for any other root type.
            return new ActivityLoginBinding((ConstraintLayout) rootView, contentLayout, guideline, scrollView, logoImage, iconImage, biometricView, secondBiometricView, closeImage, primaryButton, emailInput, loginGroup, passwordInput, confirmPasswordHintText, formLayout, titleText, subtitleText, secondaryButton, guideline2, headerImage, UIInteractiveLoader, bottomLayout, tertiaryButton, guestButton, helpButton, firstOptionGroup, secondOptionGroup, biometricSignupButtonBackground, thirdOptionGroup, fourthOptionGroup, animationView, extraButton, footerLayout, footerFormLayout, footerTitleText, footerRowLayout, secondPasswordInput, nonEmptyText, secondHeaderImage, twoLetterText, numberContainer, linkTextView, noSpaceText);
        }
        // For example, if formLayout is absent, the earlier lookups succeed and the break leaves
        // id equal to R.id.formLayout. getResourceName then returns the full name in
        // package:type/entry form, ending in id/formLayout. If both scrollView and formLayout are
        // absent, only scrollView is reported, because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than a null binding, so callers never receive a
        // partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
