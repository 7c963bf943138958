/*
 * View binding for activity_edit_answer. inflate creates the layout with no parent, and bind wraps
 * its root while keeping references to the header image and the bottom button layout.
 */
package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;
import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityEditAnswerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final CoordinatorLayout rootView2;
    @NonNull
    public final CuddleButtonLayout bottomLayout;

    /**
     * When built through bind, rootView and rootView2 are the same CoordinatorLayout.
     */
    public ActivityEditAnswerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout headerLayout, @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView headerImage, @NonNull CoordinatorLayout rootView2,
            @NonNull CuddleButtonLayout bottomLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.rootView2 = rootView2;
        this.bottomLayout = bottomLayout;
    }


    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root gets no layout params from a parent and is
        // not added to any view.
        return bind(inflater.inflate(R.layout.activity_edit_answer, null, false));
    }

    @NonNull
    public static ActivityEditAnswerBinding bind(@NonNull View rootView) {
        // The root must be a CoordinatorLayout or this cast throws ClassCastException; the other
        // views are found by id anywhere under the root.
        return new ActivityEditAnswerBinding((CoordinatorLayout) rootView,
                rootView.findViewById(R.id.headerLayout), rootView.findViewById(R.id.appBarLayout),
                rootView.findViewById(R.id.headerImage), (CoordinatorLayout) rootView,
                rootView.findViewById(R.id.bottomLayout), rootView.findViewById(R.id.toolbar));
    }
}
