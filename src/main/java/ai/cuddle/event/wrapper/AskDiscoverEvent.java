/*
 * Bundles the inputs for an ask-discovery step: an attribute, two PillsDomain values, a source
 * string and a webview height. Callers fill it through setters. Only firstAnswer has a getter, so
 * the other values are read straight from the public fields.
 */
package ai.cuddle.event.wrapper;

import ai.cuddle.models.PeriodPillsForAsk;
import ai.cuddle.models.PillsDomain;
import ai.cuddle.models.answer.Attribute;

public class AskDiscoverEvent {
    public Attribute attribute;
    public PillsDomain firstAnswer;
    /**
     * No setter assigns this field, so it stays null unless written directly.
     */
    public PeriodPillsForAsk periodPillsForAsk;
    public PillsDomain pillsDomain;
    public String source;
    /**
     * Defaults to 0.0 until setWebviewHeight is called.
     */
    public double webviewHeight;

    public PillsDomain getFirstAnswer() {
        return this.firstAnswer;
    }

    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    public void setFirstAnswer(PillsDomain firstAnswer) {
        this.firstAnswer = firstAnswer;
    }

    public void setPillsDomain(PillsDomain pillsDomain) {
        this.pillsDomain = pillsDomain;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setWebviewHeight(double webviewHeight) {
        this.webviewHeight = webviewHeight;
    }
}
