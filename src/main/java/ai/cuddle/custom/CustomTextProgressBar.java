/*
 * A RelativeLayout that inflates a progress layout into itself and exposes setText to change its
 * label.
 */
package ai.cuddle.custom;

import ai.cuddle.sift.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CustomTextProgressBar extends RelativeLayout {

    public TextView progressText;

    public CustomTextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_custom_progress,
                this);
        progressText = findViewById(R.id.progressText);
    }

    /**
     * This locks on the view, but TextView updates still have to happen on the UI thread.
     */
    public synchronized void setText(String text){
        progressText.setText(text);
    }
}
