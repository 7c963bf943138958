/*
 * Binds a layout whose LinearLayout root holds two TextViews with ids useFingerprintLabel and
 * useFingerprint. bind looks them up in that order and builds the binding only when both exist;
 * otherwise it throws naming the id that was missing.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BiometricViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView useFingerprintLabel;

    @NonNull
    public final TextView useFingerprint;

    public BiometricViewBinding(@NonNull LinearLayout rootLayout,
                                @NonNull TextView useFingerprintLabel,
                                @NonNull TextView useFingerprint) {
        this.rootLayout = rootLayout;
        this.useFingerprintLabel = useFingerprintLabel;
        this.useFingerprint = useFingerprint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BiometricViewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the throw below names the lookup that failed.
        int id = R.id.useFingerprintLabel;
        TextView useFingerprintLabel = ViewBindings.findChildViewById(rootView, id);
        if (useFingerprintLabel != null) {
            id = R.id.useFingerprint;
            TextView useFingerprint = ViewBindings.findChildViewById(rootView, id);
            if (useFingerprint != null) {
                return new BiometricViewBinding((LinearLayout) rootView, useFingerprintLabel, useFingerprint);
            }
        }
        // Reached when either lookup returns null. If useFingerprintLabel is found and
        // useFingerprint is not, id has already moved to R.id.useFingerprint, so that name appears
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
