// Stand-in for Couchbase Lite 1.x (com.couchbase.lite), which can't run under Robolectric: the app
// only passes Manager.DEFAULT_OPTIONS, so no option is held.
package com.couchbase.lite;

public final class ManagerOptions {
}
