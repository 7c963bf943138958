/*
 * Wraps a LinearLayout root and three views found by id, and exposes each found view under two
 * names. bind passes the views to the constructor as iconView, likeText and replyText, then also
 * stores them in the mutable askActionButtonImage, askActionButtonText and betaText fields. The
 * lookups use findViewById without checks, so an absent id leaves both names null.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AnswerActionButtonsBinding implements ViewBinding {
    /**
     * Not final and not set by the constructor, as with the next two fields. A binding built
     * directly with the constructor leaves these null; only bind fills them.
     */
    @NonNull
    public ImageView askActionButtonImage;

    @NonNull
    public TextView askActionButtonText;

    @NonNull
    public TextView betaText;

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

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AnswerActionButtonsBinding bind(@NonNull View rootView) {
        ImageView image = rootView.findViewById(R.id.askActionButtonImage);
        TextView text = rootView.findViewById(R.id.askActionButtonText);
        TextView beta = rootView.findViewById(R.id.betaText);
        // By position, the betaText view goes into the replyText parameter and the
        // askActionButtonText view into likeText.
        AnswerActionButtonsBinding binding = new AnswerActionButtonsBinding((LinearLayout) rootView, image, text, beta);
        binding.askActionButtonImage = image;
        binding.askActionButtonText = text;
        binding.betaText = beta;
        return binding;
    }
}
