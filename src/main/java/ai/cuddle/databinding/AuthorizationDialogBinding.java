/*
 * Holds the views of an authorization dialog layout that a caller supplies through the public
 * constructor; this class looks nothing up itself. Several fields are exposed under names that
 * differ from the parameters that fill them. The four Group fields are ConstraintLayout groups,
 * which apply visibility to all their referenced views at once. getRoot returns the rootLayout
 * argument.
 */
package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;
import ai.cuddle.redesigncomponents.CuddleTextInputLayout;
import ai.cuddle.redesigncomponents.UIInteractiveLoader;

import android.widget.Button;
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

public final class AuthorizationDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the mainContainer argument.
     */
    @NonNull
    public final ConstraintLayout bodyLayout;

    /**
     * Holds the cardContainer argument.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final CuddleButtonLayout emailInput;

    @NonNull
    public final CuddleTextInputLayout passwordInput;

    /**
     * Holds the inputContainer argument.
     */
    @NonNull
    public final RelativeLayout formLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final CuddleButtonLayout continueButton;

    @NonNull
    public final CuddleButtonLayout cancelButton;

    /**
     * groupOne through groupFour hold the newDialogFlowGroup, oldDialogFlowGroup,
     * oldDialogOthersGroup and loginGroup arguments, in that order.
     */
    @NonNull
    public final Group groupOne;

    @NonNull
    public final Group groupTwo;

    @NonNull
    public final Group groupThree;

    @NonNull
    public final Group groupFour;

    /**
     * Holds the oldDialogContinueText argument.
     */
    @NonNull
    public final CuddleButtonLayout actionButton;

    /**
     * Holds the oldDialogFlowBottomContainer argument.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final CuddleTextInputLayout codeInput;

    /**
     * Holds the ifRegularUser argument.
     */
    @NonNull
    public final TextView helpText;

    /**
     * Callers must pass views in exactly this order. CuddleButtonLayout, ConstraintLayout, Group,
     * ImageView and TextView parameters each appear more than once, so a misplaced argument of the
     * same type compiles. Null arguments are not checked at runtime.
     */
    public AuthorizationDialogBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull ConstraintLayout mainContainer,
                                      @NonNull ConstraintLayout cardContainer,
                                      @NonNull ScrollView scrollView,
                                      @NonNull ImageView logoIcon,
                                      @NonNull CuddleButtonLayout emailInput,
                                      @NonNull CuddleTextInputLayout passwordInput,
                                      @NonNull RelativeLayout inputContainer,
                                      @NonNull ImageView loginButton,
                                      @NonNull TextView titleText,
                                      @NonNull TextView messageText,
                                      @NonNull CuddleButtonLayout continueButton,
                                      @NonNull Guideline leftGuideline,
                                      @NonNull UIInteractiveLoader loader,
                                      @NonNull CuddleButtonLayout fetchFireFox,
                                      @NonNull Button deleteTrackbordBtn,
                                      @NonNull CuddleButtonLayout cancelButton,
                                      @NonNull CuddleButtonLayout loader3,
                                      @NonNull Group newDialogFlowGroup,
                                      @NonNull Group newDialogOthersGroup,
                                      @NonNull Group oldDialogFlowGroup,
                                      @NonNull LinearLayout connectionStatusContainer,
                                      @NonNull Group oldDialogOthersGroup,
                                      @NonNull Group loginGroup,
                                      @NonNull CuddleButtonLayout oldDialogContinueText,
                                      @NonNull ConstraintLayout oldDialogFlowBottomContainer,
                                      @NonNull LinearLayout newDialogFlowBottomContainer,
                                      @NonNull ConstraintLayout forgotPasswordLayout,
                                      @NonNull CuddleTextInputLayout codeInput,
                                      @NonNull TextView ifRegularUser,
                                      @NonNull RelativeLayout deleteBookmarkButton,
                                      @NonNull ImageView rightGuideline,
                                      @NonNull TextView questionText) {
        this.rootLayout = rootLayout;
        this.bodyLayout = mainContainer;
        this.containerLayout = cardContainer;
        this.scrollView = scrollView;
        this.logoIcon = logoIcon;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.formLayout = inputContainer;
        this.titleText = titleText;
        this.messageText = messageText;
        this.continueButton = continueButton;
        this.cancelButton = cancelButton;
        this.groupOne = newDialogFlowGroup;
        this.groupTwo = oldDialogFlowGroup;
        this.groupThree = oldDialogOthersGroup;
        this.groupFour = loginGroup;
        this.actionButton = oldDialogContinueText;
        this.footerLayout = oldDialogFlowBottomContainer;
        this.codeInput = codeInput;
        this.helpText = ifRegularUser;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
