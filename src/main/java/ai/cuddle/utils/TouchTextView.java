package ai.cuddle.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Fires ClickableSpans in the given Spannable on touch. It must be the same Spannable the TextView
 * displays, or offsets will not match.
 */
public class TouchTextView implements View.OnTouchListener {
    public final Spannable text;

    public TouchTextView(Spannable spannable) {
        text = spannable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Checking if the selected part of the text is really clickable
        int action = event.getAction();
        if (!(v instanceof TextView)) {
            return false;
        }
        TextView textView = (TextView) v;
        // Only touch down and up are handled
        if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_DOWN)) {
            // Getting the coordinates of the selected part of the text
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Adjusting for the padding
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();
            // Adjusting for the scroll position
            x += textView.getScrollX();
            y += textView.getScrollY();
            // Finding the character offset under the touch
            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // A zero-width range returns only spans covering this offset.
            ClickableSpan[] links = text.getSpans(off, off, ClickableSpan.class);
            // If a link was touched
            if (links.length != 0) {
                // DOWN highlights the link and UP clicks it. Returning true consumes both, so the
                // UP arrives here.
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(textView);
                }
                else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(text, text.getSpanStart(links[0]), text.getSpanEnd(links[0]));
                }
                return true;
            }
            else {
                // Removing the selection without consuming the event
                Selection.removeSelection(text);
                return false;
            }
        }
        else {
            return false;
        }
    }
}
