package ai.cuddle.common.utils;

import com.couchbase.lite.Database;
import com.couchbase.lite.support.CouchbaseLiteHttpClientFactory;

public class CouchbaseHttpUtils {

    /**
     * Gives the HTTP client factory for the replications of a database, keeping
     * their cookies in the database's persistent cookie store
     */
    public static CouchbaseLiteHttpClientFactory getHttpClientFactory(Database database) {
        return new CouchbaseLiteHttpClientFactory(database.getPersistentCookieStore());
    }
}
