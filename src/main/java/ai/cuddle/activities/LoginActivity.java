/*
 * Runs the sign-in screen and turns each successful sign-in into a saved session and an opened
 * main screen. onCreate wires the e-mail button to login() and the provider buttons to startSso(),
 * and shows the fingerprint only when the biometric preferences allow it. SSO builds an IAuth
 * whose callbacks (onAuthInitialized, onAccessTokenReceived) end in the same login() call with an
 * id_token grant; the fingerprint path decrypts the saved password and calls login() too. A
 * successful reply is kept in signedIn, then passes through the privacy dialog if needed,
 * onAccepted and onProjectSelected, which saves the session and finishes.
 */
package ai.cuddle.activities;

import ai.cuddle.ObserverDispatcher;
import ai.cuddle.authentication.AuthFactory;
import ai.cuddle.authentication.AuthType;
import ai.cuddle.authentication.IAuth;
import ai.cuddle.authentication.IAuthCallbacks;
import ai.cuddle.common.utils.Constants;
import ai.cuddle.custom.BiometricView;
import ai.cuddle.databinding.ActivityLoginBinding;
import ai.cuddle.dialog.PrivacyAndTermsDialog;
import ai.cuddle.fragments.ProjectSelectionDialogLoginFragment;
import ai.cuddle.livedata.ConnectionLiveData;
import ai.cuddle.livedata.model.ConnectionModel;
import ai.cuddle.models.auth.EnvSSOResponse;
import ai.cuddle.models.auth.LoginResponse;
import ai.cuddle.models.auth.Project;
import ai.cuddle.service.IAuthenticationServices;
import ai.cuddle.sift.R;
import ai.cuddle.utils.EnvironmentPropertyUtil;
import ai.cuddle.utils.Utility;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sign-in screen: e-mail and password, the SSO providers the server offers (Microsoft, Google) and,
 * when a password was saved for it, the fingerprint. The app's screen extends it with where to go next.
 */
public abstract class LoginActivity extends BaseActivity
        implements IAuthCallbacks, BiometricView.BioMetricViewInteractionListener,
        PrivacyAndTermsDialog.PrivacyTermsListener {

    /**
     * Set in onCreate; every method that touches the views needs onCreate to have run first.
     */
    private ActivityLoginBinding binding;

    /**
     * Read from the "WIDGET" intent extra; null when the screen is started without it.
     */
    @Nullable
    protected String widgetAction;

    /**
     * Set only in onProjectSelected, right before openMainActivity, so it is true whenever that
     * method runs from a sign-in.
     */
    protected boolean mtbDelayFromLogin;

    @Nullable
    public ConnectionModel connectionModel;

    // Seconds between connection checks, longer on slower mobile networks.
    public long pollInterval = 5L;

    /**
     * Created anew by startSso on each provider button press and released in onDestroy; while
     * null, activity results are not forwarded.
     */
    @Nullable
    private IAuth auth;

    /**
     * The provider of the current SSO flow; its enum name, e.g. "MICROSOFT", becomes the loginType
     * sent by onAccessTokenReceived.
     */
    @Nullable
    private AuthType authType;

    // The answer of the sign-in, kept while the user picks a project.
    @Nullable
    public LoginResponse signedIn;

    public ActivityLoginBinding getBinding() {
        return binding;
    }

    /** Opens the main screen once the user is signed in. */
    public abstract void openMainActivity();

    /** Watches the layout of the screen (the keyboard opening and closing). */
    public abstract void addLayoutListener();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        widgetAction = getIntent().getStringExtra("WIDGET");

        new ConnectionLiveData(this).observe(this, new ObserverDispatcher(this));
        addLayoutListener();

        // The button starts disabled; both callbacks of login() enable it again.
        binding.primaryButton.setIsButtonEnable(false);
        binding.emailInput.getPasswordEditTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs synchronously on every edit of the e-mail field, with the current text.
                new ActionRunnable(LoginActivity.this, editable).run();
            }
        });
        binding.primaryButton.setOnClickListener(v -> {
            Utility.hideKeyboard(this, binding.passwordInput.getWindowToken());
            // The e-mail is trimmed but the password is sent as typed; a null idToken makes
            // login() use the "password" grant.
            login("EMAIL", binding.emailInput.getPasswordEditTextView().getText().toString().trim(),
                    binding.passwordInput.getPasswordEditTextView().getText().toString(), null);
        });
        binding.secondaryButton.setOnClickListener(v -> startSso(AuthType.MICROSOFT));
        binding.tertiaryButton.setOnClickListener(v -> startSso(AuthType.GOOGLE));
        // Both provider buttons stay hidden unless loadSsoProviders gets a reply naming that
        // provider.
        binding.secondaryButton.setVisibility(View.GONE);
        binding.tertiaryButton.setVisibility(View.GONE);
        loadSsoProviders();

        // The fingerprint is offered once biometric sign-in is on and the saved password is encrypted for it.
        if (Utility.getStringPreference(this, "SAVED_PASSWORD_FOR_BIOMETRIC", null) != null
                && Utility.getBooleanPreference(this, "IS_BIOMETRIC_ENABLED", false)
                && Utility.getBooleanPreference(this, "IS_PASSWORD_ENCRYPTED", false)) {
            binding.biometricView.setVisibility(View.VISIBLE);
            // This activity is the listener, so a successful fingerprint lands in
            // onAuthenticationSucceeded.
            binding.biometricView.setupBiometricLogin(this);
        } else {
            binding.biometricView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result with data goes to the running SSO flow.
        if (auth != null && data != null) {
            auth.handleIntent(data);
        }
    }

    @Override
    protected void onDestroy() {
        if (auth != null) {
            auth.clearInstance();
        }
        super.onDestroy();
    }

    /** Shows the providers of /login/authWays as sign-in buttons. */
    private void loadSsoProviders() {
        Utility.getApiClient().create(IAuthenticationServices.class).getSsoProviders()
                .enqueue(new Callback<EnvSSOResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<EnvSSOResponse> call, @NonNull Response<EnvSSOResponse> response) {
                        EnvSSOResponse body = response.body();
                        // A null body or provider list leaves both buttons hidden.
                        if (body == null || body.getValue() == null) {
                            return;
                        }
                        for (String provider : body.getValue()) {
                            // Names are matched case-insensitively against the enum names, e.g.
                            // "google" shows the tertiary button; unknown names are ignored.
                            if (provider.equalsIgnoreCase(AuthType.MICROSOFT.name())) {
                                binding.secondaryButton.setVisibility(View.VISIBLE);
                            } else if (provider.equalsIgnoreCase(AuthType.GOOGLE.name())) {
                                binding.tertiaryButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<EnvSSOResponse> call, @NonNull Throwable t) {
                    }
                });
    }

    private void startSso(AuthType type) {
        showErrorMessage(false, "");
        // authType must be set before the flow starts, because onAccessTokenReceived reads it to
        // name the provider.
        authType = type;
        auth = AuthFactory.Companion.createAuth(type, this, this);
        auth.createApplication();
    }

    /** Signs in on login/token with a password, or with the access token of an SSO provider. */
    private void login(String loginType, @Nullable String username, @Nullable String password,
            @Nullable String idToken) {
        showErrorMessage(false, "");
        binding.primaryButton.setIsButtonEnable(false);
        // The grant follows the token: a password sign-in sends "password", an SSO token sends
        // "id_token".
        String grantType = idToken == null ? "password" : "id_token";
        Utility.getApiClient().create(IAuthenticationServices.class)
                .loginWithCredentials(null, loginType, username, password, grantType, idToken)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                        // Re-enabled here and in onFailure, so a finished request always frees the
                        // button.
                        binding.primaryButton.setIsButtonEnable(true);
                        LoginResponse body = response.body();
                        // Success needs an HTTP success, a body, and isError() false; anything
                        // else falls through to the error message below.
                        if (response.isSuccessful() && body != null && !body.isError()) {
                            signedIn = body;
                            // Saved before the privacy check, so the biometric preferences are
                            // written even if the terms are later declined.
                            saveBiometricSignIn(loginType, password);
                            if (!body.isHasAcceptedPrivacyPolicy()) {
                                // The session is saved before the dialog opens; onCancelled clears
                                // it again if the user declines.
                                saveSession(body);
                                PrivacyAndTermsDialog privacy = new PrivacyAndTermsDialog();
                                privacy.setLoginResponse(body);
                                privacy.show(getSupportFragmentManager(), "PRIVACY_TERMS_DIALOG");
                                return;
                            }
                            onAccepted(body);
                            return;
                        }
                        String message = null;
                        try {
                            if (response.errorBody() != null) {
                                // The error body is read as a LoginResponse to reach the server's
                                // message; a read failure or null message falls back to the
                                // invalid-credentials text.
                                message = Utility.getObjectMapper()
                                        .readValue(response.errorBody().string(), LoginResponse.class).getMessage();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        showErrorMessage(true, message != null ? message : getString(R.string.EMAIL_LOGIN_SCREEN_INVALID_CREDENTIALS));
                    }

                    @Override
                    public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                        binding.primaryButton.setIsButtonEnable(true);
                        // Every transport failure is reported as a lost connection.
                        showErrorMessage(true, getString(R.string.NO_INTERNET_CONNECTION));
                    }
                });
    }

    /** The privacy policy and terms are accepted: the project choice, or the main screen. */
    @Override
    public void onAccepted(@Nullable LoginResponse body) {
        // More than one project opens the chooser; a null or empty list signs in with no project,
        // and a single project is used directly.
        if (body.getProjects() != null && body.getProjects().size() > 1) {
            new ProjectSelectionDialogLoginFragment().show(getSupportFragmentManager(), "PROJECT_SELECTION_DIALOG");
        } else {
            onProjectSelected(body.getProjects() == null || body.getProjects().isEmpty() ? null : body.getProjects().get(0));
        }
    }

    /** Declined: the session saved for the acceptance request ends. */
    @Override
    public void onCancelled(@Nullable LoginResponse loginResponse) {
        Utility.clearSessionData(this);
    }

    /** Saves the session of the sign-in and the project the app opens with, then opens the main screen. */
    public void onProjectSelected(@Nullable Project project) {
        // Saves the reply kept by login(), not a parameter, so a successful login() must come
        // first.
        saveSession(signedIn);
        if (project != null) {
            Utility.savePreference(this, "PROJECT_NAME", project.getId());
            Utility.savePreference(this, "PROJECT_DISPLAY_NAME", project.getName());
            Utility.savePreference(this, "ORGANIZATION_NAME", project.getOrganizationName());
            // The organization id is stored as text through String.valueOf.
            Utility.savePreference(this, "ORGANIZATION_ID", String.valueOf(project.getOrganizationId()));
        }
        mtbDelayFromLogin = true;
        openMainActivity();
        // Finishing removes the sign-in screen from the back stack.
        finish();
    }

    /**
     * What the biometric sign-in reads: how and where the user signed in and, until the biometric set-up encrypts it
     * with the fingerprint's key, the e-mail password encrypted with a key that needs none (as a password change saves it).
     */
    private void saveBiometricSignIn(String loginType, @Nullable String password) {
        Utility.saveStringPreference(this, "SAVED_AUTHTYPE_FOR_BIOMETRIC", loginType);
        Utility.saveStringPreference(this, "SAVED_ENVIRONMENT_FOR_BIOMETRIC", EnvironmentPropertyUtil.getInstance(this).getSelectedEnv());
        // SSO sign-ins pass a null password and are skipped; once the password is encrypted for
        // the fingerprint it is not overwritten.
        if (password != null && !Utility.getBooleanPreference(this, "IS_PASSWORD_ENCRYPTED", false)) {
            Utility.saveStringPreference(this, "SAVED_PASSWORD_FOR_BIOMETRIC", Utility.encryptPendingPassword(password));
        }
    }

    private void saveSession(LoginResponse response) {
        Utility.saveStringPreference(this, "ACCESS_TOKEN", response.getAccesstoken());
        Utility.saveStringPreference(this, "USER_ID", response.getUserID());
        Utility.saveStringPreference(this, Constants.USERNAME_SHARED_PREF_KEY, response.getEmail());
        Utility.saveStringPreference(this, Constants.FIRSTNAME_SHARED_PREF_KEY, response.getFirstName());
        Utility.saveStringPreference(this, Constants.LASTNAME_SHARED_PREF_KEY, response.getLastName());
        Utility.saveStringPreference(this, "PREF_COUCHBASE_PASSWORD", response.getCouchAPIKey());
    }

    /**
     * Called with false and "" at the start of each attempt to clear the previous error.
     */
    public void showErrorMessage(boolean show, String message) {
        binding.hintText.setText(message);
        binding.hintText.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.emailInput.setErrorVisible(show);
        binding.passwordInput.setErrorVisible(show);
    }

    /** The connection was lost. */
    public void handleConnectionChange() {
        showErrorMessage(true, getString(R.string.NO_INTERNET_CONNECTION));
    }

    /** The bottom layout makes room for the keyboard while it is open. */
    public void onKeyboardVisibilityChanged(boolean visible) {
        binding.bottomLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAuthInitialized(boolean initialized, @NonNull AuthType type) {
        // A failed initialization, or no flow at all, shows the SSO error instead of signing in.
        if (initialized && auth != null) {
            auth.signIn();
        } else {
            showErrorMessage(true, getString(R.string.SSO_LOGIN_ERROR));
        }
    }

    @Override
    public void onAccessTokenReceived(@NonNull String accessToken) {
        if (authType != null) {
            // The provider's token goes in as idToken, with no username or password.
            login(authType.name(), null, null, accessToken);
        }
    }

    /** The SSO sign-in ended without a token: sign the provider out. */
    @Override
    public void onAuthFinished() {
        showErrorMessage(true, getString(R.string.SSO_LOGIN_ERROR));
        if (authType != null) {
            // Posted to the main looper, so it runs after this callback has returned.
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(authType, this));
        }
    }

    /** The fingerprint unlocked the saved password ("<iv>_acme_<encrypted password>"): sign in with it. */
    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        String saved = Utility.getStringPreference(this, "SAVED_PASSWORD_FOR_BIOMETRIC", null);
        BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
        if (saved == null || cryptoObject == null || cryptoObject.getCipher() == null) {
            return;
        }
        // The saved value must split into exactly two parts, e.g. "abc_acme_xyz" gives "abc" and
        // "xyz"; any other shape ends here silently.
        String[] parts = saved.split("_acme_");
        if (parts.length != 2) {
            return;
        }
        try {
            // Only the second part is decrypted, with the cipher the prompt unlocked; the Base64
            // text is read without padding.
            byte[] password = cryptoObject.getCipher().doFinal(Base64.decode(parts[1], Base64.NO_PADDING));
            login("EMAIL", Utility.getUserName(this), new String(password, StandardCharsets.UTF_8), null);
        } catch (Exception e) {
            // A decryption failure shows the invalid-credentials message and sends no request.
            showErrorMessage(true, getString(R.string.EMAIL_LOGIN_SCREEN_INVALID_CREDENTIALS));
        }
    }
}
