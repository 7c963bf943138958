/*
 * Routes a view click to one of two handlers, chosen by which constructor built the instance. The
 * period constructor fills the date-frequency fields and leaves the query fields null, and the
 * query constructor does the reverse. onClick tells the two modes apart by which group is
 * non-null, so the `!!` reads inside each branch hold.
 */
package ai.cuddle.custom

import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.custom.explore.ExplorePillView
import ai.cuddle.models.AnswerDomain
import ai.cuddle.models.answer.Query
import ai.cuddle.models.answer.Response
import ai.cuddle.models.answer.explore.GroupVO
import ai.cuddle.models.answer.explore.QueryVO
import ai.cuddle.models.query.interpretation.elements.period.AbstractTemporalElement
import android.view.View
import java.util.concurrent.atomic.AtomicReference

class ClickDispatcher : View.OnClickListener {

    private var dateFrequencyText: CustomDateFrequencyText? = null
    private var pillsDomain: AnswerDomain? = null
    private var responseModel: Response? = null
    /**
     * Shared holder that is read at click time, so the callback gets whatever period was stored
     * there last, not the value present at construction.
     */
    private var selectedPeriod: AtomicReference<AbstractTemporalElement?>? = null

    private var query: Query? = null
    private var type: String? = null
    private var queryVO: QueryVO? = null
    private var groupVO: GroupVO? = null

    constructor(dateFrequencyText: CustomDateFrequencyText, pillsDomain: AnswerDomain, responseModel: Response?, selectedPeriod: AtomicReference<AbstractTemporalElement?>) {
        this.dateFrequencyText = dateFrequencyText
        this.pillsDomain = pillsDomain
        this.responseModel = responseModel
        this.selectedPeriod = selectedPeriod
    }

    constructor(query: Query, type: String, queryVO: QueryVO, groupVO: GroupVO) {
        this.query = query
        this.type = type
        this.queryVO = queryVO
        this.groupVO = groupVO
    }

    override fun onClick(view: View) {
        if (dateFrequencyText != null) {
            AnalyticsHelper.logEventWithDefaults("Dropdown_Period_Click")
            // Period cues fall back to an empty list when the response or its cues are null. The
            // frequency and unit are taken from the text view as they stand at the moment of the
            // click.
            dateFrequencyText!!.iCustomDateFrequencyCallback.onPeriodSelected(pillsDomain!!.documentId, responseModel?.cues?.periodCues ?: emptyList(), selectedPeriod!!.get(), dateFrequencyText!!.selectedFrequency, dateFrequencyText!!.selectedUnit)
        } else if (query != null) {
            ExplorePillView.handleClick(query!!, type!!, queryVO!!, groupVO!!, view)
        }
    }
}
