/*
 * Launch screen that decides where the user goes on start. onCreate sets theming and Mixpanel,
 * stores the intent's data as the deep link, and then branches. On a rooted device it turns off
 * login and session state, wipes the default preferences and shows a dialog whose only button
 * exits. Otherwise it resets per-launch preferences, goes to login when no bearer token is stored,
 * and otherwise opens MainActivity through handleUri. If a deep link names a projectId other than
 * the stored PROJECT_NAME, it instead starts a projects live query and observes the view model's
 * user projects through ObserverDispatcher.
 */
package ai.cuddle.sift.activities;

import ai.cuddle.AbstractSplashActivity;
import ai.cuddle.AskApplication;
import ai.cuddle.ExitAppClickListener;
import ai.cuddle.ObserverDispatcher;
import ai.cuddle.analytics.AnalyticsHelper;
import ai.cuddle.data.viewmodels.SplashViewModel;
import ai.cuddle.models.onboarding.OnboardingHelper;
import ai.cuddle.models.whitelabelling.ColorThemeData;
import ai.cuddle.models.whitelabelling.Tokens;
import ai.cuddle.sift.R;
import ai.cuddle.utils.Utility;

import alerts.ChangeListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import com.couchbase.lite.LiveQuery;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class NewSplashActivity
  extends AbstractSplashActivity
{
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_new_splash);
    // The white-label status bar color comes from the light scheme's uiInteractive token, but the
    // non-rooted branch below later sets the bar to white.
    if (Utility.getWhiteLabelTheme(this) != null)
    {
      Window window = this.getWindow();
      ColorThemeData colorScheme = Utility.getWhiteLabelTheme(this).getLight();
      Tokens token = colorScheme != null ? colorScheme.getTokens() : null;
      window.setStatusBarColor(Utility.parseColor(token != null ? token.getUiInteractive() : null));
    }

    this.initMixpanel();
    Intent intent = this.getIntent();
    this.setDeepLinkUri(intent.getData());
    if(Utility.getBooleanPreference(this, "IS_BIOMETRIC_ENABLED", false)) {
      AnalyticsHelper.Companion.setUserProperty("Biometric Status", "Yes");
    }
    else{
      AnalyticsHelper.Companion.setUserProperty("Biometric Status", "No");
    }
    // Login and session state are switched off and every default SharedPreferences entry is
    // cleared before the dialog shows. Because setCancelable(false) is set, the exit button is the
    // only way to dismiss it.
    if(CommonUtils.isRooted()){
      getViewModel().updateLoginState(this, false);
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      String message = this.getString(R.string.ROOT_DEVICE_ALERT_MSG);
      builder.setMessage(message);
      String exitText = this.getString(R.string.EXIT_APP);
      ExitAppClickListener
        exitListener = new ExitAppClickListener(this);
      builder.setPositiveButton(exitText, exitListener);
      builder.setCancelable(false);
      getViewModel().updateSessionState(this, false);
      SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.clear();
      editor.apply();
      AlertDialog dialog = builder.create();
      dialog.show();
    }
    else {
      AnalyticsHelper.Companion
              .logEventWithDefaults("AppLaunch");
      this.getWindow()
              .setStatusBarColor(ContextCompat.getColor(this, R.color.white));
      String bearerToken = Utility.getBearerToken(this);
      // The entered question is blanked and session state reset on every non-rooted launch, before
      // the token picks the route.
      Utility.saveStringPreference(AskApplication.context,
              "ENTERED_QUESTION_SHARED_PREF_KEY",
              "");
      Utility.resetSessionState(this);
      Utility.saveBooleanPreference(this, "IS_GRID_ENABLE",
              true);
      Utility.saveStringPreference(this,
              "DEFAULT_TRACKBOARD_VIEW",
              "MULTITRACKBOARD_LIST_TAG");
      // A non-null, non-empty bearer token counts as logged in.
      if (bearerToken != null && (bearerToken.length() == 0 ? 1 : 0) == 0) {
        this.getViewModel().updateLoginState(this, true);
        Uri deepLinkUri = this.getDeepLinkUri();

        if (deepLinkUri != null) {
          String deepLinkPath = deepLinkUri.getQueryParameter("projectId");
          this.setDeepLinkPath(deepLinkPath);

          // The projectId is compared case-sensitively with the stored PROJECT_NAME. A matching or
          // missing projectId opens the deep link right away.
          if (deepLinkPath != null
                  && !StringsKt.equals(deepLinkPath, Utility.getStringPreference(this, "PROJECT_NAME", null), false)) {
            SplashViewModel model = this.getViewModel();
            // On a cold start the projects database opens in the background: its query is made once it is open
            model.whenOpen(() -> {
              LiveQuery liveQuery = model.getRepository().getProjectsLiveQuery();
              model.setLiveQuery(liveQuery);

              if (liveQuery != null) {
                ChangeListener liveQueryListener;
                liveQueryListener = new ChangeListener(model);
                liveQuery.addChangeListener(liveQueryListener);
                liveQuery.start();
              }
            });

            model.getUserProjects().observe(this, new ObserverDispatcher(this));
          }
          else{
            this.handleUri(this.getDeepLinkUri(), false);
          }
        }
        else {
          this.handleUri(this.getDeepLinkUri(), false);
        }
      }
      else {
        OnboardingHelper
                helper = OnboardingHelper.INSTANCE;
        String
                cardOptionFlag = helper.getCARDOPTIONUPDATE1();
        helper.setOneTimeFlags(cardOptionFlag);
        this.navigateToLogin();
      }
    }
  }

  public void initMixpanel() {
    MixpanelAPI.getInstance(AskApplication.context,
            getString(R.string.mixpanle_token),
            true);

  }
  /**
   * Clears the app theme, opens CuddleLoginActivity and finishes this activity. The no-animation
   * flag and overridePendingTransition(0, 0) suppress both transitions.
   */
  public void navigateToLogin() {
    AskApplication.setTheme(null);
    Intent intent = new Intent(this, CuddleLoginActivity.class);
    intent.setFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION);
    startActivity(intent);
    finish();
    overridePendingTransition(0, 0);
  }

  /**
   * NEW_TASK with CLEAR_TASK leaves MainActivity at the root of a fresh task, so Back does not
   * return to the splash. projectSwitched only travels as an extra, and both calls in onCreate
   * pass false.
   */
  @Override
  public void handleUri(@Nullable Uri deepLinkUri, boolean projectSwitched) {
    Intent intent = new Intent(this, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    if(deepLinkUri != null) {
      intent.setData(this.getDeepLinkUri());
    }
    intent.putExtra("IS_ALREADY_LOGGED_IN", true);
    intent.putExtra("PROJECT_SWITCHED_DUE_TO_NOTIFICATION", projectSwitched);
    startActivity(intent);
    finish();
  }

  public NewSplashActivity() {
  }
}
