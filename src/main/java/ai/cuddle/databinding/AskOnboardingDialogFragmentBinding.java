package ai.cuddle.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AskOnboardingDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RelativeLayout contentLayout;

    public AskOnboardingDialogFragmentBinding(@NonNull ConstraintLayout rootLayout,
                                              @NonNull RelativeLayout container,
                                              @NonNull ImageView closeIcon,
                                              @NonNull TextView altitudeText) {
        this.rootLayout = rootLayout;
        this.contentLayout = container;
    }

}
