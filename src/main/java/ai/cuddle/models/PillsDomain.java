/*
 * Answer-domain subtype that carries pill data: a period flag, a nested list of further pills, a
 * query, info text, a custom title and meta. Values arrive through setters after construction. The
 * three-argument constructor passes the document id, question id and position to AnswerDomain.
 */
package ai.cuddle.models;

import ai.cuddle.models.answer.Query;
import ai.cuddle.models.meta.Meta;

import java.util.List;

public class PillsDomain extends AnswerDomain {

    public boolean isPeriodPill = false;

    /**
     * Starts as null rather than empty, so readers must null-check before iterating. Each element
     * is itself a PillsDomain, so these lists can nest.
     */
    public List<PillsDomain> answerList = null;

    public Query pillsQuery;

    public String info;

    public String customTitle;

    public Meta pillsMeta;

    public PillsDomain(String documentId, String questionId, int position) {
        super(documentId, questionId, position);
    }

    public List<PillsDomain> getAnswerList() {
        return this.answerList;
    }

    public String getCustomTitle() {
        return this.customTitle;
    }

    @Override
    public String getInfo() {
        return this.info;
    }

    public Meta getPillsMeta() {
        return this.pillsMeta;
    }

    public Query getPillsQuery() {
        return this.pillsQuery;
    }

    public boolean isPeriodPill() {
        return this.isPeriodPill;
    }

    public void setAnswerList(List<PillsDomain> answerList) {
        this.answerList = answerList;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    @Override
    public void setInfo(String info) {
        this.info = info;
    }

    public void setPeriodPill(boolean isPeriodPill) {
        this.isPeriodPill = isPeriodPill;
    }

    public void setPillsMeta(Meta pillsMeta) {
        this.pillsMeta = pillsMeta;
    }

    public void setPillsQuery(Query pillsQuery) {
        this.pillsQuery = pillsQuery;
    }

    /**
     * Takes no ids, so Java runs AnswerDomain's no-arg constructor here instead of the
     * three-argument one.
     */
    public PillsDomain() {
    }

}
