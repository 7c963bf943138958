/*
 * Home-screen widget provider that turns each widget's text view into a tap target. The tap opens
 * CuddleLoginActivity when no bearer token is stored and MainActivity in a cleared task otherwise.
 * Both intents carry WIDGET_ACTION_VOICE under the WIDGET extra. Each pass of the loop also blanks
 * the entered question and resets session state.
 */
package ai.cuddle.sift.appwidget;

import ai.cuddle.AskApplication;
import ai.cuddle.sift.R;
import ai.cuddle.sift.activities.CuddleLoginActivity;
import ai.cuddle.sift.activities.MainActivity;
import ai.cuddle.utils.Utility;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class VoiceWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.voice_widget);

            Intent intent;
            PendingIntent pendingIntent = null;
            String bearerToken = Utility.getBearerToken(AskApplication.context);
            Utility.saveStringPreference(AskApplication.context, "ENTERED_QUESTION_SHARED_PREF_KEY", "");
            Utility.resetSessionState(AskApplication.context);

            // The target is fixed when onUpdate runs, so signing in or out does not change a
            // placed widget's tap until the next update.
            if (bearerToken == null || bearerToken.isEmpty()) {
                intent = new Intent(context, CuddleLoginActivity.class);
                intent.putExtra("WIDGET", "WIDGET_ACTION_VOICE");
                // Request code 0 is used for every widget id and for both targets.
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE);
            } else {
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("WIDGET", "WIDGET_ACTION_VOICE");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                pendingIntent =     PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE);
            }
            views.setOnClickPendingIntent(R.id.appwidget_text, pendingIntent);

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
