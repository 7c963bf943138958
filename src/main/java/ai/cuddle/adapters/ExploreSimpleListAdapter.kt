/*
 * Shows each query's label as a simple list row. A tap posts an ExploreAnswerClickEvent on the
 * default EventBus, so whatever subscribes to that event acts on the answer, not this adapter.
 */
package ai.cuddle.adapters

import ai.cuddle.adapters.holders.ExploreSimpleListViewHolder
import ai.cuddle.event.wrapper.ExploreAnswerClickEvent
import ai.cuddle.models.answer.explore.QueryVO
import ai.cuddle.sift.R

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus

/** The questions of an explore simple list; a click opens the question's answer. */
class ExploreSimpleListAdapter(
    val context: Context,
    queries: List<QueryVO>?,
    val source: String,
    val groupType: String
) : RecyclerView.Adapter<ExploreSimpleListViewHolder>() {

    /**
     * Copies the given list into a new ArrayList, so null becomes an empty list and changes to
     * answerList leave the caller's list alone.
     */
    var answerList: MutableList<QueryVO> = ArrayList(queries ?: listOf())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreSimpleListViewHolder {
        return ExploreSimpleListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.explore_simple_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ExploreSimpleListViewHolder, position: Int) {
        val queryVO = answerList[position]
        holder.simpleListTextView.text = queryVO.query?.label
        holder.itemView.setOnClickListener {
            // The query is read at tap time from the bound item; a null query posts nothing.
            val query = queryVO.query
            if (query != null) {
                // Carries the query, the group type and the whole QueryVO; the last argument is
                // always null here.
                EventBus.getDefault().post(ExploreAnswerClickEvent(query, groupType, queryVO, null))
            }
        }
    }

    override fun getItemCount(): Int = answerList.size
}
