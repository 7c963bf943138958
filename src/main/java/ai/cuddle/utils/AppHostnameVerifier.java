/*
 * Hostname verifier singleton that hands every check to the platform's default HttpsURLConnection
 * verifier, so it accepts whatever hosts that default verifier accepts.
 */
package ai.cuddle.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AppHostnameVerifier implements HostnameVerifier {
    public static final AppHostnameVerifier INSTANCE = new AppHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        Runtime runtime = Utility.runtime;
        // The default verifier is looked up on each call, so a later change of the default takes
        // effect here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
