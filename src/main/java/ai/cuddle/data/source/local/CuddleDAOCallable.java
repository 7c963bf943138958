/*
 * Callable whose call and finalize both throw, because throw null raises NullPointerException.
 */
package ai.cuddle.data.source.local;

import java.util.concurrent.Callable;

class CuddleDAOCallable implements Callable {
    @Override
    public Object call() throws Exception {
        throw null;
    }

    @Override
    public void finalize() {
        throw null;
    }
}
