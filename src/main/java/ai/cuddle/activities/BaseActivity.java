/*
 * A base activity that turns on Crashlytics crash collection each time an activity extending it is
 * created.
 */
package ai.cuddle.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.jetbrains.annotations.Nullable;

public class BaseActivity extends AppCompatActivity {
    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the activity's normal creation finishes first.
        // Subclasses get the setting without any code of their own.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }
}
