/*
 * Lazily created single instance that holds the server base URL and the Couchbase Lite Manager.
 * AlertDatabase reads both when it sets up its database and replication.
 */
package ai.cuddle.alertlibrary;

import com.couchbase.lite.Manager;

public class AlertManager {

    public static AlertManager instance;
    public String baseUrl;
    public Manager manager;

    public static AlertManager getInstance() {
        if (instance == null) {
            instance = new AlertManager();
        }
        return instance;
    }
}
