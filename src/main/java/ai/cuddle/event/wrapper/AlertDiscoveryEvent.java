/*
 * Carries one AlertMinifiedResponse from sender to receiver, through the public field or the
 * getter and setter, which read and write the same reference.
 */
package ai.cuddle.event.wrapper;

import ai.cuddle.models.alert.AlertMinifiedResponse;

public class AlertDiscoveryEvent {
    public AlertMinifiedResponse alertMinifiedResponse;

    public AlertMinifiedResponse getAlertMinifiedResponse() {
        return this.alertMinifiedResponse;
    }

    public void setAlertMinifiedResponse(AlertMinifiedResponse alertMinifiedResponse) {
        this.alertMinifiedResponse = alertMinifiedResponse;
    }
}
