/*
 * Splits tracks into two view types by whether track.error is set: failed rows show the answer's
 * title, and answer cards get a show-more listener. getItemViewType and onBindViewHolder make the
 * same choice, so each holder meets a matching track.
 */
package ai.cuddle.adapters

import ai.cuddle.adapters.holders.TrackboardFailedViewHolder
import ai.cuddle.adapters.holders.TracksViewHolderNew
import ai.cuddle.models.tracks.Tracks
import ai.cuddle.sift.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A board's tracked answers as a list: an answer card ([TracksViewHolderNew]) per answer, and a
 * failed row ([TrackboardFailedViewHolder]) for an answer whose download failed.
 */
class TracksAdapterNew(var tracks: List<Tracks>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type ids; getItemViewType and onCreateViewHolder must agree on them.
         */
        const val TYPE_ANSWER = 0
        const val TYPE_FAILED = 1
    }

    /**
     * Any non-null error marks a failed download, whatever its content.
     */
    override fun getItemViewType(position: Int): Int =
        if (tracks[position].error != null) TYPE_FAILED else TYPE_ANSWER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_FAILED) {
            TrackboardFailedViewHolder(inflater.inflate(R.layout.trackboard_failed_item, parent, false))
        } else {
            TracksViewHolderNew(inflater.inflate(R.layout.tracked_answer_card_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val track = tracks[position]
        if (holder is TrackboardFailedViewHolder) {
            // A custom title wins over the query label.
            holder.itemDownloadFailedNameView.text = track.customTitle ?: track.query?.label
        } else if (holder is TracksViewHolderNew) {
            // TracksClickListener gets the adapter and the code 0, and each bind replaces the
            // listener on the recycled card.
            holder.showMorePanel.setOnClickListener(TracksClickListener(this, 0))
        }
    }

    override fun getItemCount(): Int = tracks.size
}
