package ai.cuddle.common.utils;

import com.couchbase.lite.Database;
import com.couchbase.lite.support.CouchbaseLiteHttpClientFactory;

public class CouchbaseHttpUtils {

    /** Gives the HTTP client factory for the replications of a database. */
    public static CouchbaseLiteHttpClientFactory getHttpClientFactory(Database database) {
        return new CouchbaseLiteHttpClientFactory();
    }
}
