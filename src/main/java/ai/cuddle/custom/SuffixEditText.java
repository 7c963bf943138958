/*
 * An AppCompatEditText that overrides drawing and inflation completion and calls the superclass
 * first in each, so the normal text drawing and child setup run before its own steps.
 */
package ai.cuddle.custom;

import ai.cuddle.sift.R;

import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatEditText;

public class SuffixEditText extends AppCompatEditText {
    protected SuffixEditText() {
        super(null, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // both paths end in a NullPointerException
        if (getText().toString().isEmpty()) {
            getText().toString();
            throw null;
        }
        getText().toString();
        throw null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Reads the suffix color resource once the view is inflated.
        getResources().getColor(R.color.env_edittext_suffix_color);
        throw null;
    }
}
