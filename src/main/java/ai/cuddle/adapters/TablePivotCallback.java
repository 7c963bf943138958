/*
 * Receives the JSON result of getVizSettings() from a WebView and applies it as a table pivot. The
 * constructor used fixes kind, so the owner cast in onReceiveValue always matches: kind 0 goes to
 * AnswerAdapterNewClosure3's adapter and kind 1 goes to ShowMoreAnswerAdapterNewClosure3's
 * adapter. Both paths parse with Gson and skip applying when parsing yields null.
 */
package ai.cuddle.adapters;

import ai.cuddle.models.tableSettings.TablePivot;

import android.webkit.ValueCallback;

import com.google.gson.Gson;

public final class TablePivotCallback implements ValueCallback {
    /**
     * Set only by the two constructors, to 0 or 1. Any kind other than 0 takes the show-more path.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final void onReceiveValue(Object value) {
        switch (this.kind) {
            case 0:
                AnswerAdapterNewClosure3 answerClosure = (AnswerAdapterNewClosure3) this.owner;
                String json = (String) value;
                TablePivot pivot = new Gson().fromJson(json, TablePivot.class);
                // A JavaScript result of null parses to a null pivot, and nothing is applied.
                // Malformed JSON makes Gson throw instead.
                if (pivot != null) {
                    answerClosure.adapter.pivotHandler.applyTablePivot(pivot);
                    return;
                }
                return;
            default:
                ShowMoreAnswerAdapterNewClosure3 showMoreClosure = (ShowMoreAnswerAdapterNewClosure3) this.owner;
                String json1 = (String) value;
                TablePivot pivot1 = new Gson().fromJson(json1, TablePivot.class);
                if (pivot1 != null) {
                    showMoreClosure.adapter.pivotHandler.applyTablePivot(pivot1);
                    return;
                }
                return;
        }
    }

    /**
     * Tags the callback as kind 0 so onReceiveValue casts owner back to this closure type.
     */
    public TablePivotCallback(AnswerAdapterNewClosure3 owner) {
        this.kind = 0;
        this.owner = owner;
    }

    /**
     * Tags the callback as kind 1 for the show-more closure.
     */
    public TablePivotCallback(ShowMoreAnswerAdapterNewClosure3 owner) {
        this.kind = 1;
        this.owner = owner;
    }
}
