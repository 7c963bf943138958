package ai.cuddle.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import ai.cuddle.sift.R;

/**
 * The environment the app talks to: the backend base URL and the sync gateway URL.
 * Both are settings: the string resources server_url and sync_gateway_url, unless the
 * Java system properties sift.server.url and sift.sync.url are set. The speech-to-text service's URL is
 * the setting speech_url (property sift.speech.url).
 */
public class EnvironmentPropertyUtil {

    private final Context context;

    private EnvironmentPropertyUtil(Context context) {
        this.context = context;
    }

    public static EnvironmentPropertyUtil getInstance(Context context) {
        return new EnvironmentPropertyUtil(context);
    }

    public static EnvironmentPropertyUtil forContext(Context context) {
        return getInstance(context);
    }

    /** The backend URL, ending with "/" (Retrofit's base URL; database names are appended to it). */
    public String getBaseUrl() {
        return System.getProperty("sift.server.url", context.getString(R.string.server_url));
    }

    /** The backend URL without its last "/", for absolute paths such as "/embed/...". */
    public String baseUrl() {
        return getBaseUrl().replaceAll("/$", "");
    }

    /** The sync gateway URL, ending with "/" (database names are appended to it). */
    public String getSelectedSyncGateway() {
        return System.getProperty("sift.sync.url", context.getString(R.string.sync_gateway_url));
    }

    public String getSelectedEnv() {
        return getBaseUrl();
    }

    public String getOrganization() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("ORGANIZATION_NAME", null);
    }

    /** The speech-to-text service's URL (voice questions are posted there). */
    public String getSpeechUrl() {
        return System.getProperty("sift.speech.url", context.getString(R.string.speech_url));
    }

    /** The autosuggest websocket's server URL, ending with "/": the setting autosuggest_url (property sift.autosuggest.url). */
    public String getAutosuggestUrl() {
        return System.getProperty("sift.autosuggest.url", context.getString(R.string.autosuggest_url));
    }
}
