/*
 * Binds a LinearLayout panel holding two CuddleButtonLayout views with ids bulkAddCancelButton and
 * bulkAddNextButton, exposed as cancelButton and nextButton. bind checks them in that order and
 * throws NullPointerException with the resource name of the first absent id. The root is cast to
 * LinearLayout only after both buttons are found.
 */
package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;
import ai.cuddle.sift.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BulkAddToTrackBottomActionPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CuddleButtonLayout cancelButton;

    @NonNull
    public final CuddleButtonLayout nextButton;

    public BulkAddToTrackBottomActionPanelBinding(@NonNull LinearLayout root,
                                                   @NonNull CuddleButtonLayout cancelButton,
                                                   @NonNull CuddleButtonLayout nextButton) {
        this.container = root;
        this.cancelButton = cancelButton;
        this.nextButton = nextButton;
    }

    @NonNull
    public static BulkAddToTrackBottomActionPanelBinding bind(@NonNull View rootView) {
        // Remembers which child lookup failed so the error can name it
        int missingId = R.id.bulkAddCancelButton;
        CuddleButtonLayout cancelButton = (CuddleButtonLayout) ViewBindings.findChildViewById(rootView,
                R.id.bulkAddCancelButton);
        if (cancelButton != null) {
            // Advanced before the second lookup, so if only the next button is absent the message
            // names bulkAddNextButton.
            missingId = R.id.bulkAddNextButton;
            CuddleButtonLayout nextButton = (CuddleButtonLayout) ViewBindings.findChildViewById(rootView,
                    R.id.bulkAddNextButton);
            if (nextButton != null) {
                return new BulkAddToTrackBottomActionPanelBinding((LinearLayout) rootView, cancelButton, nextButton);
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The narrowed LinearLayout return type is a legal covariant implementation of
     * ViewBinding.getRoot.
     */
    @NonNull
    public LinearLayout getRoot() {
        return container;
    }

}
