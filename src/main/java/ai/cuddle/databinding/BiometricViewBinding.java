package ai.cuddle.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BiometricViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    public BiometricViewBinding(@NonNull LinearLayout rootLayout,
                                @NonNull TextView titleText,
                                @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
