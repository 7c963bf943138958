/*
 * An edit text that reports a back-key release to a listener as the keyboard closing. It also
 * computes a smaller font size from its line count while the keyboard is open, with a floor of
 * 17sp. Callers set keyboardOpen and oldFontSize and apply what computeFontSize returns.
 */
package ai.cuddle.custom;

import ai.cuddle.utils.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {


    public static final int DEFAULT_VALUE = 0x0;

    public int minFontSize;
    public int oldFontSize;
    public KeyboardListener keyboardListener;
    public boolean keyboardOpen = false;


    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        minFontSize = (int) Utility.spToPx(17, context);
    }

    /**
     * Returns -1 when the text is empty or the keyboard is closed. Otherwise the size is
     * textSize*3/lines: 60px over 4 lines gives 45, which is used if it is below oldFontSize and
     * above the floor, raised to the floor if it is below it, and otherwise oldFontSize is kept.
     */
    public int computeFontSize(int textLen) {
        if (textLen > DEFAULT_VALUE && keyboardOpen){
            int newFontSize = (int) ((getTextSize() * 3) / getLineCount());
            if (newFontSize < oldFontSize && newFontSize > minFontSize) {
                return newFontSize;
            } else {
                    if (newFontSize < minFontSize) {
                       return minFontSize;
                    }
         }
            return oldFontSize;
        }
        return -1;
    }

    public void setOnKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }


    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up of back is handled, so one press notifies once; the event is still
        // passed on to super.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            if (keyboardListener != null)
                keyboardListener.onKeyboardStateChanged(this,false);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setKeyboardOpen(boolean keyboardOpen) {
        this.keyboardOpen = keyboardOpen;
    }

    public void setOldFontSize(int fontSize) {
        this.oldFontSize = fontSize;
    }

    public interface KeyboardListener{
        void onKeyboardStateChanged(CustomEditText customEditText, boolean show);
    }
}
