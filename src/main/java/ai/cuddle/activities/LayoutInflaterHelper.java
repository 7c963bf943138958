/*
 * Inflates a layout with an inflater taken from parent's context. The view is attached to
 * container only when attachToRoot is true.
 */
package ai.cuddle.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutInflaterHelper {
    public static View inflateLayout(ViewGroup parent, int layoutResId, ViewGroup container, boolean attachToRoot) {
        // LayoutInflater returns the inflated root when attachToRoot is false. When it is true, it
        // returns container itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, container, attachToRoot);
    }
}
