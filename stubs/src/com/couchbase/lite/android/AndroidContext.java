// Stand-in for Couchbase Lite 1.x (com.couchbase.lite.android), which can't run under Robolectric:
// gives the Manager the app's files folder, where the databases are kept.
package com.couchbase.lite.android;

import android.content.Context;

import java.io.File;

public final class AndroidContext {
    private final Context context;

    public AndroidContext(Context context) {
        this.context = context;
    }

    public File getFilesDir() {
        return context.getFilesDir();
    }
}
