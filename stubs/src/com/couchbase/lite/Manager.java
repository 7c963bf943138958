// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), which can't run under Robolectric (its storage
// is native code built for Android and for Linux x86 only): opens the named databases, each kept in
// memory and saved as one JSON file in the app's files folder.
package com.couchbase.lite;

import com.couchbase.lite.android.AndroidContext;
import com.couchbase.lite.support.CouchbaseLiteHttpClientFactory;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class Manager {
    public static final ManagerOptions DEFAULT_OPTIONS = new ManagerOptions();

    private final File directory;
    private final Map<String, Database> databases = new HashMap<>();
    private volatile CouchbaseLiteHttpClientFactory httpClientFactory = new CouchbaseLiteHttpClientFactory();

    public Manager(AndroidContext context, ManagerOptions options) throws IOException {
        directory = new File(context.getFilesDir(), "couchbase-lite");
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
    }

    public synchronized Database getDatabase(String name) throws CouchbaseLiteException {
        if (name == null || !name.matches("[a-z][a-z0-9_$()+-]*")) {
            throw new CouchbaseLiteException("Invalid database name: " + name);
        }
        Database database = databases.get(name);
        if (database == null) {
            database = new Database(this, name, new File(directory, name + ".json"));
            databases.put(name, database);
        }
        return database;
    }

    public void setDefaultHttpClientFactory(CouchbaseLiteHttpClientFactory factory) {
        httpClientFactory = factory;
    }

    public CouchbaseLiteHttpClientFactory getDefaultHttpClientFactory() {
        return httpClientFactory;
    }

    synchronized void forget(Database database) {
        databases.remove(database.getName(), database);
    }
}
