package ai.cuddle.utils;

import ai.cuddle.AskApplication;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import ai.cuddle.custom.RetrofitAnswerConverterFactoryNew;

import ai.cuddle.models.auth.Project;
import ai.cuddle.models.query.interpretation.elements.measure.Rank;
import ai.cuddle.models.query.interpretation.elements.period.PeriodElement;
import ai.cuddle.models.whitelabelling.Theme;

/**
 * App-wide helpers. Preferences live in the default shared preferences, under the keys the
 * callers pass; the session (access token, user) is kept there too.
 */
public class Utility {

    public static final Runtime runtime = Runtime.getRuntime();

    private static final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    // Memory

    /** Memory the app can still allocate, in MB. */
    public static long availableMemory() {
        long usedMemory = runtime.totalMemory() - runtime.freeMemory();
        return (runtime.maxMemory() - usedMemory) / (1024 * 1024);
    }

    // JSON

    public static ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    /** Retrofit on the backend's base URL; each request carries the saved bearer token. */
    public static Retrofit getApiClient() {
        Context context = AskApplication.context;
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String token = getBearerToken(context);
            return chain.proceed(token == null ? chain.request()
                    : chain.request().newBuilder().header("Authorization", token).build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(EnvironmentPropertyUtil.getInstance(context).getBaseUrl())
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(getObjectMapper()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** The API client whose untyped replies (answers) are read by the query they answer. */
    public static Retrofit getRestClient() {
        Retrofit.Builder builder = getApiClient().newBuilder();
        builder.converterFactories().add(0, RetrofitAnswerConverterFactoryNew.Companion.create(getObjectMapper()));
        return builder.build();
    }

    public static Retrofit getServiceClient() {
        return getApiClient();
    }

    public static Retrofit getRetrofit() {
        return getApiClient();
    }

    public static ObjectMapper getMapper() {
        return getObjectMapper();
    }

    public static ObjectMapper jsonMapper() {
        return getObjectMapper();
    }

    // Theme

    /** The white-label theme saved as JSON under THEME_SHARED_PREF_KEY, or null. */
    public static Theme getSavedTheme(Context context) {
        return new Gson().fromJson(getStringPreference(context, "THEME_SHARED_PREF_KEY", null), Theme.class);
    }

    public static Theme getWhiteLabelTheme(Context context) {
        return getSavedTheme(context);
    }

    /** A theme token colour ("#rrggbb"); black when the theme has none. */
    public static int parseColor(String color) {
        if (color == null || color.isEmpty()) {
            return Color.BLACK;
        }
        return Color.parseColor(color);
    }

    // Dimensions

    public static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static int dpToPxInt(int dp) {
        return dpToPx(dp);
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(float sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    // Views

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    /** The view as drawn on screen, as a bitmap. */
    public static Bitmap captureView(Context context, View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Device

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The app's language as a tag such as "en-US", for speech recognition. */
    public static String getSpeechLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }

    // Labels

    /** FISCAL_YEAR -> "Fiscal Year", CALENDAR -> "Calendar". */
    public static String formatCalendarBasis(String calendarBasis) {
        if (calendarBasis == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String word : calendarBasis.split("_")) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(word.charAt(0)).append(word.substring(1).toLowerCase());
        }
        return text.toString();
    }

    /** MONTHLY -> "Monthly". */
    public static String formatPeriodicity(PeriodElement.Periodicity periodicity) {
        String name = periodicity.name();
        return name.charAt(0) + name.substring(1).toLowerCase();
    }

    /** TOP -> "Top", BOTTOM -> "Bottom". */
    public static String formatRankType(Rank.RankType rankType) {
        String name = rankType.name();
        return name.charAt(0) + name.substring(1).toLowerCase();
    }

    // Preferences

    /** The key a preference is stored under: the key itself. */
    public static String preferenceKey(String key) {
        return key;
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getStringPreference(context, key, defaultValue);
    }

    public static String getPreferenceString(Context context, String key, String defaultValue) {
        return getStringPreference(context, key, defaultValue);
    }

    public static String getStringFromPreference(Context context, String key, String defaultValue) {
        return getStringPreference(context, key, defaultValue);
    }

    public static void saveStringPreference(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void saveString(Context context, String key, String value) {
        saveStringPreference(context, key, value);
    }

    public static void saveSharedPreference(Context context, String key, String value) {
        saveStringPreference(context, key, value);
    }

    public static void savePreference(Context context, String key, String value) {
        saveStringPreference(context, key, value);
    }

    public static void savePreference(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return getBooleanPreference(context, key, defaultValue);
    }

    public static boolean getBooleanFromPreference(Context context, String key, boolean defaultValue) {
        return getBooleanPreference(context, key, defaultValue);
    }

    public static boolean getPreferenceBoolean(Context context, String key, boolean defaultValue) {
        return getBooleanPreference(context, key, defaultValue);
    }

    public static void saveBooleanPreference(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        saveBooleanPreference(context, key, value);
    }

    public static void saveBooleanToPreference(Context context, String key, boolean value) {
        saveBooleanPreference(context, key, value);
    }

    public static void setBooleanPreference(Context context, String key, boolean value) {
        saveBooleanPreference(context, key, value);
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        saveBooleanPreference(context, key, value);
    }

    public static void putBooleanPreference(Context context, String key, boolean value) {
        saveBooleanPreference(context, key, value);
    }

    public static int getIntPreference(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static long getLongPreference(Context context, String key, long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
    }

    // User and session

    public static String getUserId(Context context) {
        return getStringPreference(context, "USER_ID", null);
    }

    public static String getUserID(Context context) {
        return getUserId(context);
    }

    public static String getUserIDFromSharedPrefs(Context context) {
        return getUserId(context);
    }

    public static String getUserName(Context context) {
        return getStringPreference(context, "USERNAME", null);
    }

    public static String getUsername(Context context) {
        return getUserName(context);
    }

    public static String getCouchbaseUserName(Context context) {
        return getUserName(context);
    }

    public static String getAccessToken(Context context) {
        return getStringPreference(context, "ACCESS_TOKEN", null);
    }

    /** "Bearer " and the access token; null when signed out. */
    public static String getBearerToken(Context context) {
        String accessToken = getAccessToken(context);
        return accessToken != null ? "Bearer " + accessToken : null;
    }

    public static String getAuthToken(Context context) {
        return getBearerToken(context);
    }

    /** Signs the user out: the access token is removed. */
    public static void clearSessionData(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("ACCESS_TOKEN").apply();
    }

    public static void clearSession(Context context) {
        clearSessionData(context);
    }

    /** Saves the push token, and the projects' ids as a comma-separated list. */
    public static void saveTokenAndProjects(Context context, String token, List<Project> projects) {
        saveStringPreference(context, "FCM_TOKEN_PREFERENCE", token);
        if (projects != null) {
            StringBuilder projectIds = new StringBuilder();
            for (Project project : projects) {
                if (projectIds.length() > 0) {
                    projectIds.append(',');
                }
                projectIds.append(project.getId());
            }
            saveStringPreference(context, "PREF_USER_PROJECT_LIST", projectIds.toString());
        }
    }

    /** Forgets the selected project (before another one is selected). */
    public static void clearProjectData(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("PROJECT_NAME").remove("PROJECT_DISPLAY_NAME")
                .remove("ORGANIZATION_NAME").remove("ORGANIZATION_ID").apply();
    }

    /** A new session starts (app launch, voice widget): flags kept for the last session only are dropped. */
    public static void resetSessionState(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("LANGUAGE_CHANGE").apply();
    }

    /** The cipher the biometric sign-in encrypts the saved password with (AES/CBC/PKCS7, key in the Android key store). */
    public static Cipher getCipher() {
        try {
            return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (Exception e) {
            throw new IllegalStateException("No AES cipher", e);
        }
    }

    /** The biometric sign-in's key in the Android key store, created on first use; it needs the fingerprint. */
    public static SecretKey getSecretKey() {
        return keyStoreKey(BIOMETRIC_KEY_NAME, true);
    }

    /**
     * The e-mail password as it is kept until the biometric set-up encrypts it with the fingerprint's key:
     * "<iv>_acme_<encrypted password>", encrypted with a key of the key store that needs no fingerprint.
     */
    public static String encryptPendingPassword(String password) {
        try {
            Cipher cipher = getCipher();
            cipher.init(Cipher.ENCRYPT_MODE, keyStoreKey(PENDING_PASSWORD_KEY_NAME, false));
            byte[] encrypted = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            int flags = Base64.NO_PADDING | Base64.NO_WRAP;
            return Base64.encodeToString(cipher.getIV(), flags) + "_acme_" + Base64.encodeToString(encrypted, flags);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Password not encrypted", e);
        }
    }

    /** The password that {@link #encryptPendingPassword} encrypted. */
    public static String decryptPendingPassword(String saved) throws GeneralSecurityException {
        String[] parts = saved.split("_acme_");
        Cipher cipher = getCipher();
        cipher.init(Cipher.DECRYPT_MODE, keyStoreKey(PENDING_PASSWORD_KEY_NAME, false),
                new IvParameterSpec(Base64.decode(parts[0], Base64.NO_PADDING)));
        return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_PADDING)), StandardCharsets.UTF_8);
    }

    private static SecretKey keyStoreKey(String name, boolean fingerprint) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias(name)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                keyGenerator.init(new KeyGenParameterSpec.Builder(name,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(fingerprint)
                        .build());
                keyGenerator.generateKey();
            }
            return (SecretKey) keyStore.getKey(name, null);
        } catch (Exception e) {
            throw new IllegalStateException("No key store key " + name, e);
        }
    }

    private static final String BIOMETRIC_KEY_NAME = "SIFT_BIOMETRIC_KEY";
    private static final String PENDING_PASSWORD_KEY_NAME = "SIFT_PENDING_PASSWORD_KEY";
    /** Saves the tokens of a renewed session. */
    public static void saveTokens(String accessToken, String refreshToken, long expiresIn) {
        Context context = AskApplication.context;
        saveStringPreference(context, "ACCESS_TOKEN", accessToken);
        saveStringPreference(context, "REFRESH_TOKEN", refreshToken);
        savePreference(context, "ACCESS_TOKEN_EXPIRES_IN", expiresIn);
    }

    /** Re-reads the user's nudge counts after nudges changed; the unread count is kept for the tab badge. */
    public static void refreshNudges() {
        Context context = AskApplication.context;
        try {
            retrofit2.Response<ai.cuddle.models.alert.NudgeMetaResponse> response = getApiClient()
                    .create(ai.cuddle.service.INudgeServices.class).getNudgeMeta(getUserId(context)).execute();
            if (response.isSuccessful() && response.body() != null && response.body().getUnreadCount() != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt("PREF_UNREAD_NUDGES_COUNT", response.body().getUnreadCount()).apply();
            }
        } catch (Exception e) {
            ai.cuddle.common.utils.LoggerUtility.logWarning("Utility", "Nudge counts not refreshed " + e.getLocalizedMessage());
        }
    }

    /** Forgets the current project before another one is chosen. */
    public static void clearProjectData() {
        PreferenceManager.getDefaultSharedPreferences(AskApplication.context).edit()
                .remove("PROJECT_NAME").remove("PROJECT_DISPLAY_NAME").remove("ORGANIZATION_NAME")
                .remove("ORGANIZATION_ID").remove("PREF_UNREAD_NUDGES_COUNT").apply();
    }

    /**
     * Colours [text] and turns each {{drawable_name}} in it into that drawable, drawn at [iconSize] pixels.
     */
    public static CharSequence transformStringWithIcon(String text, float iconSize, int colorRes) {
        Context context = AskApplication.context;
        android.text.SpannableStringBuilder builder = new android.text.SpannableStringBuilder(text == null ? "" : text);
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\{\\{(\\w+)\\}\\}").matcher(builder.toString());
        java.util.List<int[]> spans = new java.util.ArrayList<>();
        java.util.List<Integer> icons = new java.util.ArrayList<>();
        while (matcher.find()) {
            int id = context.getResources().getIdentifier(matcher.group(1), "drawable", context.getPackageName());
            if (id != 0) {
                spans.add(new int[]{matcher.start(), matcher.end()});
                icons.add(id);
            }
        }
        for (int i = 0; i < spans.size(); i++) {
            android.graphics.drawable.Drawable icon = androidx.core.content.ContextCompat.getDrawable(context, icons.get(i));
            if (icon == null) continue;
            icon.setBounds(0, 0, (int) iconSize, (int) iconSize);
            builder.setSpan(new android.text.style.ImageSpan(icon), spans.get(i)[0], spans.get(i)[1],
                    android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.setSpan(new android.text.style.ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, colorRes)),
                0, builder.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** Notes when the inactive nudges were last cleared from the device. */
    public static void onInactiveAlertsDeleted() {
        savePreference(AskApplication.context, "INACTIVE_NUDGES_DELETED_TIME", System.currentTimeMillis());
    }

    /**
     * Downloads a queued answer document of a trackboard into the local database and records its
     * download state (SUCCESS or FAILED) for the board's card. Runs on the download service's thread.
     */
    public static void downloadDocument(String insightId, String trackboardId) {
        if (insightId == null) {
            return;
        }
        ai.cuddle.data.source.CuddleRepository repository = AskApplication.repository;
        String accountId = getUserIDFromSharedPrefs(AskApplication.context);
        String status = "FAILED";
        try {
            Object result = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.fetchTracks(insightId, accountId, null, continuation));
            if (result instanceof ai.cuddle.data.Result.Success) {
                Object tracks = ((ai.cuddle.data.Result.Success<?>) result).getData();
                java.util.Map<String, Object> properties = getObjectMapper().convertValue(tracks,
                        new com.fasterxml.jackson.core.type.TypeReference<java.util.Map<String, Object>>() {
                        });
                properties.put("_id", insightId);
                properties.putAll(trackedInsightMetadata(insightId, ((ai.cuddle.models.tracks.Tracks) tracks).getAnswer()));
                kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> repository.saveToLocalDB(properties, continuation));
                status = "SUCCESS";
            }
            long now = System.currentTimeMillis();
            ai.cuddle.data.entities.DownloadedAnswersData answer = new ai.cuddle.data.entities.DownloadedAnswersData(
                    0, insightId, trackboardId, now, now, false, status);
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.updateDownloadedAnswer(answer, continuation));
            // The answer leaves the download queue once it was tried.
            Object queue = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> repository.getDownloadQueue(Integer.MAX_VALUE, continuation));
            if (queue instanceof ai.cuddle.data.Result.Success) {
                for (Object item : (java.util.List<?>) ((ai.cuddle.data.Result.Success<?>) queue).getData()) {
                    ai.cuddle.data.entities.DownloadQueueItem queued = (ai.cuddle.data.entities.DownloadQueueItem) item;
                    if (insightId.equals(queued.getInsightID()) && java.util.Objects.equals(trackboardId, queued.getTrackboardID())) {
                        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                                (scope, continuation) -> repository.dequeueDownload(queued, continuation));
                    }
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The fields of a tracked insight's metadata (TrackedInsightMetadata) that the grid boards read from its answer
     * document: the answer's status and visualisation and, for a number, its displayed value and sentiment.
     */
    private static java.util.Map<String, Object> trackedInsightMetadata(String insightId, ai.cuddle.models.answer.Response answer) {
        java.util.Map<String, Object> metadata = new java.util.HashMap<>();
        metadata.put("insightId", insightId);
        metadata.put("isLatestAnswer", true);
        metadata.put("lastUpdatedAt", String.valueOf(System.currentTimeMillis()));
        if (answer == null) {
            return metadata;
        }
        metadata.put("statusCode", answer.getCode());
        String type = answer.getVisualisation() == null || answer.getVisualisation().getPreferredType() == null
                ? null : answer.getVisualisation().getPreferredType().getType();
        metadata.put("visualizationType", type);
        if (!"NUMBER".equalsIgnoreCase(type) || answer.getResult() == null || answer.getResult().isEmpty()) {
            return metadata;
        }
        for (ai.cuddle.models.answer.DisplayValue cell : answer.getResult().get(0).values()) {
            if ("NUMBER".equals(cell.getType()) && cell.getDisplay() instanceof java.util.Map) {
                // The backend's display: prefix, label and suffix, with the value's sentiment.
                java.util.Map<?, ?> display = (java.util.Map<?, ?>) cell.getDisplay();
                metadata.put("displayValue", java.util.Objects.toString(display.get("prefix"), "")
                        + java.util.Objects.toString(display.get("label"), "") + java.util.Objects.toString(display.get("suffix"), ""));
                if (display.get("sentiment") instanceof java.util.Map) {
                    metadata.put("sentiments", ((java.util.Map<?, ?>) display.get("sentiment")).get("type"));
                }
                break;
            } else if ("NUMBER".equals(cell.getType()) && cell.getDisplay() != null) {
                metadata.put("displayValue", cell.getDisplay().toString());
                break;
            }
        }
        return metadata;
    }

    /** The interpretation's rank type, TOP -> "Top", BOTTOM -> "Bottom". */
    public static String formatRankType(ai.cuddle.models.query.interpretation.rank.RankType rankType) {
        String name = rankType.name();
        return name.charAt(0) + name.substring(1).toLowerCase();
    }

    /** Draws the view into an image kept in the device's media store; returns the image's content URI. */
    public static String prepareContent(Context context, android.view.View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(view.getWidth(), 1),
                Math.max(view.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return android.provider.MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "Sift answer", null);
    }

    /** Opens the share sheet with the text, and the image of prepareContent unless textOnly. */
    public static void shareContent(Context context, String imageUri, String text, boolean textOnly) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        if (textOnly || imageUri == null) {
            intent.setType("text/plain");
        } else {
            intent.setType("image/*");
            intent.putExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri.parse(imageUri));
            intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        android.content.Intent chooser = android.content.Intent.createChooser(intent, null);
        chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
