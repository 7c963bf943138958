/*
 * Reacts to a string flag on behalf of ShowMoreAskPresenter as an RxJava Consumer. A "true" in any
 * letter case starts presenter.fetchExploreGroup when source equals the diagnostic fragment
 * constant, and shows the query at once otherwise. Any other string shows the query with its first
 * flag false and ends loading.
 */
package ai.cuddle.presenter

import ai.cuddle.models.answer.Query
import io.reactivex.functions.Consumer

class SourceCheckConsumer : Consumer<Any?> {
    val caseInteger: Int
    val source: String
    val presenter: ShowMoreAskPresenter
    val query: Query

    constructor(source: String, presenter: ShowMoreAskPresenter, query: Query, caseInteger: Int) {
        this.source = source
        this.presenter = presenter
        this.query = query
        this.caseInteger = caseInteger
    }

    override fun accept(t: Any?) {
        when (caseInteger) {
            0 -> {
                // t must be a String; null or another type throws on the cast.
                val result = t as String
                if (result.equals("true", true)) {
                    // On this true path loading is not turned off; only the non-true path below
                    // does so.
                    if ("SHOW_MORE_EXP_DIAGNOSTIC_FRAGMENT" == source) {
                        presenter.fetchExploreGroup(query)
                    } else {
                        presenter.view.showQuery(true, query, false)
                    }
                } else {
                    presenter.view.showQuery(false, query, false)
                    presenter.view.setLoading(false)
                }
            }

            else -> {
                // Repeats case 0 exactly, so every caseInteger gives the same behavior.
                val result = t as String
                if (result.equals("true", true)) {
                    if ("SHOW_MORE_EXP_DIAGNOSTIC_FRAGMENT" == source) {
                        presenter.fetchExploreGroup(query)
                    } else {
                        presenter.view.showQuery(true, query, false)
                    }
                } else {
                    presenter.view.showQuery(false, query, false)
                    presenter.view.setLoading(false)
                }
            }
        }
    }
}
