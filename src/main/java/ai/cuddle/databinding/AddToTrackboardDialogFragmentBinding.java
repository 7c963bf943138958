/*
 * Holds references to the views of the add_to_trackboard_dialog_fragment layout. inflate builds
 * the tree with attachToRoot false, optionally adds it to the parent, then hands the root to bind.
 * bind fetches each view with findViewById and an explicit cast and passes them all positionally
 * to the constructor. bind does no presence checks, so an absent id becomes a null argument rather
 * than an exception, while a view of the wrong class still fails its cast. getRoot returns the
 * root that bind received.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AddToTrackboardDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootCoordinator;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout toolbarLayout;

    /**
     * Typed as plain View, so the cast in bind accepts any widget under id dividerView.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout buttonRow;

    /**
     * bind casts this lookup to the androidx RecyclerView, so the layout must use that class or a
     * subclass under id trackboardList.
     */
    @NonNull
    public final RecyclerView trackboardList;

    /**
     * Parameter order must match bind's argument list exactly. Several TextView and View
     * parameters share a type, so passing two of them in swapped order still compiles.
     */
    public AddToTrackboardDialogFragmentBinding(@NonNull CoordinatorLayout rootCoordinator,
                                                @NonNull ImageView backIcon,
                                                @NonNull RelativeLayout headerLayout,
                                                @NonNull ImageView searchIcon,
                                                @NonNull TextView titleText,
                                                @NonNull RelativeLayout toolbarLayout,
                                                @NonNull ImageView closeIcon,
                                                @NonNull View dividerView,
                                                @NonNull View divider2,
                                                @NonNull TextView subtitleText,
                                                @NonNull TextView countText,
                                                @NonNull ConstraintLayout contentLayout,
                                                @NonNull LinearLayout buttonRow,
                                                @NonNull View spacer,
                                                @NonNull TextView emptyStateText,
                                                @NonNull RelativeLayout emptyStateLayout,
                                                @NonNull RecyclerView trackboardList) {
        this.rootCoordinator = rootCoordinator;
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
        this.searchIcon = searchIcon;
        this.titleText = titleText;
        this.toolbarLayout = toolbarLayout;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.contentLayout = contentLayout;
        this.buttonRow = buttonRow;
        this.trackboardList = trackboardList;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootCoordinator;
    }

    /**
     * parent is not annotated here. attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static AddToTrackboardDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                               ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the inflated root, which bind then casts
        // to CoordinatorLayout. The parent argument still supplies layout params for that root.
        View root = inflater.inflate(R.layout.add_to_trackboard_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddToTrackboardDialogFragmentBinding bind(@NonNull View rootView) {
        // View.findViewById checks the view itself before its descendants and returns null when
        // the id is absent. Casting null succeeds, so that null goes straight into the constructor
        // and on into the field.
        return new AddToTrackboardDialogFragmentBinding((CoordinatorLayout) rootView,
                (ImageView) rootView.findViewById(R.id.backIcon),
                (RelativeLayout) rootView.findViewById(R.id.headerLayout),
                (ImageView) rootView.findViewById(R.id.searchIcon),
                (TextView) rootView.findViewById(R.id.titleText),
                (RelativeLayout) rootView.findViewById(R.id.toolbarLayout),
                (ImageView) rootView.findViewById(R.id.closeIcon),
                (View) rootView.findViewById(R.id.dividerView),
                (View) rootView.findViewById(R.id.divider2),
                (TextView) rootView.findViewById(R.id.subtitleText),
                (TextView) rootView.findViewById(R.id.countText),
                (ConstraintLayout) rootView.findViewById(R.id.contentLayout),
                (LinearLayout) rootView.findViewById(R.id.buttonRow),
                (View) rootView.findViewById(R.id.spacer),
                (TextView) rootView.findViewById(R.id.emptyStateText),
                (RelativeLayout) rootView.findViewById(R.id.emptyStateLayout),
                (RecyclerView) rootView.findViewById(R.id.trackboardList));
    }
}
