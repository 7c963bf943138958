package ai.cuddle.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class BusinessAreasFollowLimitViewBinding implements ViewBinding {
    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView limitText;

    public BusinessAreasFollowLimitViewBinding(@NonNull CardView cardRoot,
                                               @NonNull TextView businessAreasLimitTextView,
                                               @NonNull View toolbarContainer,
                                               @NonNull ImageView matchScoreTextView,
                                               @NonNull TextView limitTextView) {
        this.cardRoot = cardRoot;
        this.titleText = businessAreasLimitTextView;
        this.limitText = limitTextView;
    }

}
