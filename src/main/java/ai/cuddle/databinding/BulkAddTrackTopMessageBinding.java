/*
 * Wraps a LinearLayout supplied by the caller as a ViewBinding, with no child views, inflation or
 * lookups; getRoot returns that same object.
 */
package ai.cuddle.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BulkAddTrackTopMessageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public BulkAddTrackTopMessageBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

}
