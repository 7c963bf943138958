/*
 * Stand-in for com.nex3z:flowlayout (FlowLayout), which Maven Central doesn't serve.
 * It hands the work to the wefika FlowLayout the app already uses: children laid out left to
 * right, wrapping onto new lines.
 */
package com.nex3z.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * nex3z spacing attributes are not applied here.
 */
public class FlowLayout extends com.wefika.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
