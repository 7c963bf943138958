package ai.cuddle.databinding;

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
      @NonNull LinearLayout footerLayout) {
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
}
