// Stand-in for SpinKit (com.github.ybq:Android-SpinKit), which is not on Maven Central: the loading
// animation of the voice dialog (ai.cuddle.databinding.DialogVoiceLayoutBinding), shown as an
// indeterminate progress bar.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
