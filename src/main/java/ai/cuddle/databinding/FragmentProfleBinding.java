/*
 * Turns the inflated fragment_profle layout into a typed holder for its rows, switches, labels and
 * dividers. The usual path is inflate: it builds the view tree, adds it to a parent if asked, and
 * then calls bind. bind looks up each child by id under the given root, casts it to its widget
 * type and passes all of them by position to the constructor. The constructor keeps thirty of
 * those views as public final fields. getRoot returns the ConstraintLayout at the top of the tree.
 */
package ai.cuddle.databinding;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentProfleBinding implements ViewBinding {
  /**
   * The rows from termsLayout to logoutLayout are declared first, but they are the last
   * constructor arguments and the last lookups in bind. Field order therefore says nothing about
   * argument order, and changes must follow the constructor signature instead.
   */
  @NonNull
  public final RelativeLayout termsLayout;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final RelativeLayout sixthRowLayout;

  @NonNull
  public final RelativeLayout seventhRowLayout;

  @NonNull
  public final TextView seventhRowText;

  @NonNull
  public final RelativeLayout changePasswordLayout;

  @NonNull
  public final RelativeLayout languageLayout;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final RelativeLayout biometricLayout;

  @NonNull
  public final SwitchCompat biometricSwitch;

  @NonNull
  public final RelativeLayout logoutLayout;


  /**
   * This is the view given to bind, cast to ConstraintLayout. If the layout's top element is any
   * other type, bind fails with a ClassCastException before any child lookup runs.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final RelativeLayout darkModeLayout;

  @NonNull
  public final RelativeLayout faqLayout;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final TextView guidesText;

  @NonNull
  public final RelativeLayout guidesLayout;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final RelativeLayout membersLayout;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final TextView organizationText;

  @NonNull
  public final TextView projectText;

  @NonNull
  public final TextView schemasText;

  @NonNull
  public final TextView tracksText;

  @NonNull
  public final TextView tutorialText;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final RelativeLayout userLayout;

  /**
   * The parameters are positional and mostly share types (TextView, RelativeLayout, plain View
   * dividers). Any reordering here must be copied exactly into the argument list in bind, or views
   * land in the wrong fields with no compile error.
   */
  public FragmentProfleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat darkModeSwitch, @NonNull RelativeLayout darkModeLayout,
      @NonNull TextView darkModeText, @NonNull RelativeLayout faqLayout,
      @NonNull TextView faqText, @NonNull RelativeLayout feedbackLayout,
      @NonNull TextView feedbackText, @NonNull TextView footerText,
      @NonNull TextView guidesText, @NonNull RelativeLayout guidesLayout,
      @NonNull TextView historyText, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ImageView fourthIcon, @NonNull TextView integrationsText,
      @NonNull TextView membersText, @NonNull RelativeLayout membersLayout,
      @NonNull TextView notificationText, @NonNull RelativeLayout notificationLayout,
      @NonNull TextView organizationText, @NonNull TextView pivotsText,
      @NonNull RelativeLayout pivotsLayout, @NonNull LinearLayout menuLayout,
      @NonNull TextView projectText, @NonNull TextView schemasText,
      @NonNull TextView tracksText, @NonNull TextView tutorialText,
      @NonNull TextView userText, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull View fourthDivider, @NonNull View fifthDivider,
      @NonNull View sixthDivider, @NonNull TextView userNameText,
      @NonNull TextView versionText, @NonNull RelativeLayout userLayout,
      @NonNull LinearLayout footerLayout, @NonNull RelativeLayout termsLayout, @NonNull RelativeLayout privacyLayout, @NonNull RelativeLayout sixthRowLayout, @NonNull RelativeLayout seventhRowLayout, @NonNull TextView seventhRowText, @NonNull RelativeLayout changePasswordLayout, @NonNull RelativeLayout languageLayout, @NonNull TextView languageText, @NonNull RelativeLayout biometricLayout, @NonNull SwitchCompat biometricSwitch, @NonNull RelativeLayout logoutLayout) {
    // Each field is final and set exactly once here, so the order of these assignments has no
    // effect.
    this.termsLayout = termsLayout;
    this.privacyLayout = privacyLayout;
    this.sixthRowLayout = sixthRowLayout;
    this.seventhRowLayout = seventhRowLayout;
    this.seventhRowText = seventhRowText;
    this.changePasswordLayout = changePasswordLayout;
    this.languageLayout = languageLayout;
    this.languageText = languageText;
    this.biometricLayout = biometricLayout;
    this.biometricSwitch = biometricSwitch;
    this.logoutLayout = logoutLayout;
    this.rootView = rootView;
    this.darkModeSwitch = darkModeSwitch;
    this.darkModeLayout = darkModeLayout;
    this.faqLayout = faqLayout;
    this.feedbackLayout = feedbackLayout;
    this.guidesText = guidesText;
    this.guidesLayout = guidesLayout;
    this.historyText = historyText;
    this.membersLayout = membersLayout;
    this.notificationLayout = notificationLayout;
    this.organizationText = organizationText;
    this.projectText = projectText;
    this.schemasText = schemasText;
    this.tracksText = tracksText;
    this.tutorialText = tutorialText;
    this.fifthDivider = fifthDivider;
    this.userNameText = userNameText;
    this.versionText = versionText;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false. The root's layout parameters are therefore not
   * resolved against any container, and the view comes back unattached.
   */
  @NonNull
  public static FragmentProfleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the inflated root and not the parent.
    // Attaching is done by hand below, which lets a non-null parent still supply layout parameters
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_profle, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument overload passes
    // false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups are left to bind, so inflating and binding an existing tree build the same
    // kind of holder in the same way.
    return bind(root);
  }

  @NonNull
  public static FragmentProfleBinding bind(@NonNull View rootView) {
    // Each findViewById searches the whole tree under the root, and the cast checks the widget
    // type. An id bound to a different class fails here with a ClassCastException. The lookup
    // order must match the constructor's parameter order one for one.
    return new FragmentProfleBinding((ConstraintLayout) rootView,
        (SwitchCompat) rootView.findViewById(R.id.darkModeSwitch),
        (RelativeLayout) rootView.findViewById(R.id.darkModeLayout),
        (TextView) rootView.findViewById(R.id.darkModeText),
        (RelativeLayout) rootView.findViewById(R.id.faqLayout),
        (TextView) rootView.findViewById(R.id.faqText),
        (RelativeLayout) rootView.findViewById(R.id.feedbackLayout),
        (TextView) rootView.findViewById(R.id.feedbackText),
        (TextView) rootView.findViewById(R.id.footerText),
        (TextView) rootView.findViewById(R.id.guidesText),
        (RelativeLayout) rootView.findViewById(R.id.guidesLayout),
        (TextView) rootView.findViewById(R.id.historyText),
        (ImageView) rootView.findViewById(R.id.firstIcon),
        (ImageView) rootView.findViewById(R.id.secondIcon),
        (ImageView) rootView.findViewById(R.id.thirdIcon),
        (ImageView) rootView.findViewById(R.id.fourthIcon),
        (TextView) rootView.findViewById(R.id.integrationsText),
        (TextView) rootView.findViewById(R.id.membersText),
        (RelativeLayout) rootView.findViewById(R.id.membersLayout),
        (TextView) rootView.findViewById(R.id.notificationText),
        (RelativeLayout) rootView.findViewById(R.id.notificationLayout),
        (TextView) rootView.findViewById(R.id.organizationText),
        (TextView) rootView.findViewById(R.id.pivotsText),
        (RelativeLayout) rootView.findViewById(R.id.pivotsLayout),
        (LinearLayout) rootView.findViewById(R.id.menuLayout),
        (TextView) rootView.findViewById(R.id.projectText),
        (TextView) rootView.findViewById(R.id.schemasText),
        (TextView) rootView.findViewById(R.id.tracksText),
        (TextView) rootView.findViewById(R.id.tutorialText),
        (TextView) rootView.findViewById(R.id.userText),
        (View) rootView.findViewById(R.id.firstDivider),
        (View) rootView.findViewById(R.id.secondDivider),
        (View) rootView.findViewById(R.id.thirdDivider),
        (View) rootView.findViewById(R.id.fourthDivider),
        (View) rootView.findViewById(R.id.fifthDivider),
        (View) rootView.findViewById(R.id.sixthDivider),
        (TextView) rootView.findViewById(R.id.userNameText),
        (TextView) rootView.findViewById(R.id.versionText),
        (RelativeLayout) rootView.findViewById(R.id.userLayout),
        (LinearLayout) rootView.findViewById(R.id.footerLayout),
        (RelativeLayout) rootView.findViewById(R.id.termsLayout),
        (RelativeLayout) rootView.findViewById(R.id.privacyLayout),
        (RelativeLayout) rootView.findViewById(R.id.sixthRowLayout),
        (RelativeLayout) rootView.findViewById(R.id.seventhRowLayout),
        (TextView) rootView.findViewById(R.id.seventhRowText),
        (RelativeLayout) rootView.findViewById(R.id.changePasswordLayout),
        (RelativeLayout) rootView.findViewById(R.id.languageLayout),
        (TextView) rootView.findViewById(R.id.languageText),
        (RelativeLayout) rootView.findViewById(R.id.biometricLayout),
        (SwitchCompat) rootView.findViewById(R.id.biometricSwitch),
        (RelativeLayout) rootView.findViewById(R.id.logoutLayout));
  }
}
