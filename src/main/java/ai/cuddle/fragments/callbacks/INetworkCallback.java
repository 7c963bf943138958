/*
 * Contract for reacting to connectivity changes and querying current online status.
 */
package ai.cuddle.fragments.callbacks;

public interface INetworkCallback {

    void onNetworkChanged();

    boolean isOnline();
}
