/*
 * Owns the alert Couchbase Lite database and its continuous pull replication, as a lazily created
 * singleton shared by the alert operations. The constructor runs setupReplication, which reads the
 * base URL and Manager from AlertManager, so those must be set before the first getInstance call.
 * getDatabase repeats the setup when the database or replication is missing and reopens a closed
 * database. setChannels, startReplication and stopReplication then work on that same
 * pullReplication object, with the replicating flag recording which of start or stop ran last.
 */
package ai.cuddle.alertlibrary.db;

import callbacks.AskResultConsumer;

import ai.cuddle.AskApplication;
import ai.cuddle.adapters.ChannelFilter;
import ai.cuddle.alertlibrary.AlertManager;
import ai.cuddle.common.utils.Constants;
import ai.cuddle.common.utils.CouchbaseHttpUtils;
import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.utils.Utility;

import com.annimon.stream.Stream;
import com.annimon.stream.iterator.LazyIterator;
import com.annimon.stream.operator.ObjFilter;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.auth.Authenticator;
import com.couchbase.lite.auth.AuthenticatorFactory;
import com.couchbase.lite.replicator.Replication;
import com.couchbase.lite.support.CouchbaseLiteHttpClientFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Provides operations on the alert database and makes a continuous pull
 * replication for it
 */
public class AlertDatabase {

    public Database database;
    public Replication pullReplication;

    public static AlertDatabase instance;
    public final String databaseName = Constants.PATH_NAME.NOTIFICATION.toString();
    /**
     * Set only by startReplication and stopReplication; it is never read from the replication
     * object's own state.
     */
    public boolean replicating = false;

    public AlertDatabase() {
        setupReplication();
    }

    public static AlertDatabase getInstance() {
        if (instance == null) {
            instance = new AlertDatabase();
        }
        return instance;
    }

    /**
     * Gives an Alert database instance which is in open state
     *
     * @return Database instance to operate on
     */
    public Database getDatabase() {
        // pullReplication is assigned only when the database was open during setup. While the
        // database stays closed, every call here runs setupReplication again before trying to open
        // it.
        if (database == null || pullReplication == null) {
            setupReplication();
        }
        // If opening fails, the exception is printed and the closed database is still returned.
        if (!database.isOpen()) {
            try {
                database.open();
            } catch (CouchbaseLiteException e) {
                e.printStackTrace();
            }
        }
        return database;
    }

    public final void setupReplication() {
        try {
            String baseUrl = AlertManager.getInstance().baseUrl;
            // No separator is inserted, so baseUrl must supply any trailing slash. A null baseUrl
            // gives a string starting with "null", which has no protocol. new URL then throws
            // MalformedURLException, and this call leaves pullReplication unchanged.
            String url = baseUrl + databaseName;
            database = AlertManager.getInstance().manager.getDatabase(databaseName);
            // When CouchbaseHttpUtils returns a client factory, it is set as the Manager's default
            // before the replication is created.
            CouchbaseLiteHttpClientFactory httpClientFactory = CouchbaseHttpUtils.getHttpClientFactory(database);
            if(httpClientFactory != null) {
                AlertManager.getInstance().manager.setDefaultHttpClientFactory(httpClientFactory);
            }
            if (database.isOpen()) {
                URL cURL = new URL(url);
                pullReplication = database.createPullReplication(cURL);
                // Continuous mode keeps the replication listening for new changes after it catches
                // up, until stopReplication stops it.
                pullReplication.setContinuous(true);
                String user = Utility.getCouchbaseUserName(AskApplication.context);
                String password = Utility.getStringPreference(AskApplication.context, "PREF_COUCHBASE_PASSWORD", null);
                // Credentials are attached only when both the stored user name and the password
                // are non-blank. Otherwise the replication runs without an authenticator.
                if (user != null && !user.trim().isEmpty()) {
                    if (password != null && !password.trim().isEmpty()) {
                        Authenticator basicAuthenticator = AuthenticatorFactory.createBasicAuthenticator(user, password);
                        pullReplication.setAuthenticator(basicAuthenticator);
                    }
                }
            }
        } catch (CouchbaseLiteException ex) {
            ex.printStackTrace();
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The replication's current channel list is passed, with the filtered new names, to
     * AskResultConsumer. That same list object is then set back on the replication. When there is
     * no replication, nothing is changed.
     */
    public void setChannels(List<String> channels) {
        if (pullReplication != null) {
            List<String> oldChannelList = pullReplication.getChannels();
            Stream.of(channels).filter(new ChannelFilter(this))
                    .forEach(new AskResultConsumer(oldChannelList, channels));
            pullReplication.setChannels(oldChannelList);
        } else {
            LoggerUtility.logInfo("", "Alert bucket --> Channels are already set to ");
        }
    }

    public void startReplication() {
        // The replicating flag keeps repeated calls from starting the replication twice. With no
        // replication, nothing starts and the flag stays false.
        if (!replicating && (pullReplication != null)) {
            pullReplication.start();
            LoggerUtility.logInfo("", "Push Pull replication started");
            replicating = true;
        } else {
            LoggerUtility.logInfo("", "Push and pull replications are already running");
        }
    }


    public void stopReplication() {
        // Stops only when a start was recorded, and clears the flag so a later startReplication
        // can start it again.
        if (replicating && (pullReplication != null)) {
            pullReplication.stop();
            LoggerUtility.logInfo("", "Push Pull replication stopped");
            replicating = false;
        } else {
            LoggerUtility.logInfo("", "Push Pull replication are already stopped");
        }
    }

}
