package ai.cuddle.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AnswerActionButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView replyText;

    public AnswerActionButtonsBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconView,
            @NonNull TextView likeText, @NonNull TextView replyText) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.likeText = likeText;
        this.replyText = replyText;
    }

}
