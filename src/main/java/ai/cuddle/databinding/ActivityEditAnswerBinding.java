package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;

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

    public ActivityEditAnswerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout headerLayout, @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView headerImage, @NonNull CoordinatorLayout rootView2,
            @NonNull CuddleButtonLayout bottomLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.rootView2 = rootView2;
        this.bottomLayout = bottomLayout;
    }

}
