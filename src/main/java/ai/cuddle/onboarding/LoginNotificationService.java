/*
 * Broadcast receiver whose onReceive has an empty body, so a delivered intent causes no action.
 */
package ai.cuddle.onboarding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LoginNotificationService extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
