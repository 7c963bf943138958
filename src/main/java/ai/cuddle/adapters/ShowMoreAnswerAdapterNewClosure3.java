/*
 * Handles a click in the show-more adapter by running getVizSettings() in its visualization
 * WebView. It passes the result to TablePivotCallback, which parses a TablePivot and applies it
 * through this adapter's pivotHandler.
 */
package ai.cuddle.adapters;

import android.view.View;
import android.webkit.WebView;

class ShowMoreAnswerAdapterNewClosure3 implements View.OnClickListener {
    public final ShowMoreAnswerAdapterNew adapter;

    public ShowMoreAnswerAdapterNewClosure3(ShowMoreAnswerAdapterNew showMoreAnswerAdapterNew) {
        this.adapter = showMoreAnswerAdapterNew;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        View vizView = this.adapter.visualizationView;
        // Clicks are ignored unless the visualization view exists and is a WebView.
        if (vizView == null || !(vizView instanceof WebView)) {
            return;
        }
        ((WebView) vizView).evaluateJavascript("javascript:getVizSettings();", new TablePivotCallback(this));
    }
}
