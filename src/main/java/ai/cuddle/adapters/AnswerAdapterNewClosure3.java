/*
 * Handles a click by asking the adapter's visualization WebView for its settings through
 * JavaScript. The result is passed to TablePivotCallback, which parses it into a TablePivot and
 * applies it through the adapter's pivotHandler.
 */
package ai.cuddle.adapters;

import android.view.View;
import android.webkit.WebView;

class AnswerAdapterNewClosure3 implements View.OnClickListener {
    public final AnswerAdapterNew adapter;

    public AnswerAdapterNewClosure3(AnswerAdapterNew answerAdapterNew) {
        this.adapter = answerAdapterNew;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        View vizView = this.adapter.visualizationView;
        // A visualization that is not a WebView, or a missing one, ignores the click.
        if (vizView == null || !(vizView instanceof WebView)) {
            return;
        }
        ((WebView) vizView).evaluateJavascript("javascript:getVizSettings();", new TablePivotCallback(this));
    }
}
