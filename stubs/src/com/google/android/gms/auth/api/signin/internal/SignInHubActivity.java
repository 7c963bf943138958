// Stand-in for Google Sign-In's SignInHubActivity (com.google.android.gms:play-services-auth), which hands the sign-in
// to Google Play services; none can be reached here. It asks for the Google account in a plain dialog and finishes
// with that account in its result, or cancelled.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

public class SignInHubActivity extends Activity {
    public static final String EMAIL = "email";
    public static final String SERVER_CLIENT_ID = "serverClientId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        input.setHint("Google account");
        new AlertDialog.Builder(this)
                .setTitle("Sign in with Google")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    setResult(RESULT_OK, new Intent().putExtra(EMAIL, input.getText().toString().trim())
                            .putExtra(SERVER_CLIENT_ID, getIntent().getStringExtra(SERVER_CLIENT_ID)));
                    finish();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
