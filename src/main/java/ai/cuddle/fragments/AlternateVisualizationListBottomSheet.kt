/*
 * Shows a bottom sheet that lists visualization types, with an icon and a readable label on each
 * row. onCreate applies the sheet theme and onCreateView inflates the binding. onViewCreated then
 * attaches a vertical RecyclerView with dividers and an AltVisAdapter, and routes clicks on the
 * icon through a DispatchingClickListener. The adapter builds each label through
 * visualizationLabel and picks each icon by matching the uppercased type string. Row 0 is drawn in
 * the interactive colour with a trailing arrow, while every other row gets ink text and a
 * ListItemClickListener.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.activities.InteractiveTextColorizer
import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.custom.DividerDecorator
import ai.cuddle.databinding.FragmentAlternateVisualizationListDialogBinding
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AlternateVisualizationListBottomSheet : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is built, so it runs in
        // onCreate rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    /**
     * Assigned in onCreateView and read in onViewCreated; reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAlternateVisualizationListDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentAlternateVisualizationListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // With a null list, getItemCount returns 0, so this adapter binds no rows as it is
        // constructed here.
        binding.recyclerView.adapter =
            AltVisAdapter(
                null
            )

        binding.recyclerView.addItemDecoration(DividerDecorator(context))

        binding.iconImage.setOnClickListener(DispatchingClickListener(this))
    }

    inner class AltVisAdapter(
        val items: List<String>?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context), parent)

        override fun getItemCount(): Int = items?.size ?: 0

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as ViewHolder

            // The entry is lowercased and then capitalised, so "BAR" becomes "Bar" and
            // "MULTI_MEASURE_TREND" becomes "Multi_measure_trend". visualizationLabel uppercases
            // it again, so the label still resolves. An empty entry makes substring(0, 1) throw.
            var item = items!![position].lowercase()

            item = item.substring(0, 1).uppercase() + item.substring(1).lowercase()
            holder.titleView.text = visualizationLabel(item)

            // The icon is matched on the raw entry, not on the capitalised one; an unmatched type
            // leaves whatever image the view already shows.
            when (items!![position].uppercase()) {
                "TARGETED_AGAINST_TREND" -> holder.iconView.setImageResource(R.drawable.baseline_show_chart_24)
                "MULTI_MEASURE_TREND", "TREND" -> holder.iconView.setImageResource(R.drawable.baseline_show_chart_24)
                "ACHIEVEMENT_RING" -> holder.iconView.setImageResource(R.drawable.baseline_incomplete_circle_24)
                "BAR", "TARGETED_AGAINST_BAR" -> holder.iconView.setImageResource(R.drawable.baseline_bar_chart_24)
                "LIST" -> holder.iconView.setImageResource(R.drawable.baseline_view_list_24)
                "TABLE" -> holder.iconView.setImageResource(R.drawable.baseline_table_chart_24)
                "COLUMN" -> holder.iconView.setImageResource(R.drawable.baseline_equalizer_24)
            }
            // Row 0 is highlighted and gets no click listener in this branch.
            if (position == 0) {
                // When tokens exist, the icon and the trailing arrow are both tinted with
                // iconInteractive; otherwise the title uses the ui_interactive colour and a
                // chevron.
                if (AskApplication.getTokens2() != null) {
                    holder.iconView.setColorFilter(
                        Utility.parseColor(AskApplication.getTokens2()!!.iconInteractive),
                        PorterDuff.Mode.MULTIPLY
                    )
                    InteractiveTextColorizer.applyInteractiveTextColor(holder.titleView)
                    val drawable =
                        ContextCompat.getDrawable(AskApplication.context,
                            R.drawable.round_arrow_forward_24)
                    drawable?.setColorFilter(Utility.parseColor(AskApplication.getTokens2()!!.iconInteractive),
                        PorterDuff.Mode.MULTIPLY)
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    )
                } else {
                    holder.titleView.setTextColor(
                        ContextCompat.getColor(context ?: AskApplication.context,
                            R.color.ui_interactive))
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(AskApplication.context,
                            R.drawable.baseline_chevron_right_24), null
                    )
                }
            } else {
                // Text colour and compound drawables are reset here because RecyclerView may reuse
                // a row view that previously showed row 0's highlight.
                holder.titleView.setTextColor(ContextCompat.getColor(context ?: AskApplication.context,
                    R.color.ink))
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // The listener receives the capitalised item, e.g. "Bar" rather than "BAR",
                // wrapped in a Ref.ObjectRef, together with this row's position.
                holder.itemView.setOnClickListener(
                    ListItemClickListener(
                        this@AlternateVisualizationListBottomSheet,
                        this,
                        kotlin.jvm.internal.Ref.ObjectRef<String>().also { it.element = item },
                        position
                    )
                )
            }
        }
    }

    /**
     * Both views are looked up once per holder; the !! makes construction fail if the item layout
     * lacks either id.
     */
    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_alternate_vis_list_dialog_item,
            parent,
            false)) {
        val titleView: TextView = itemView.findViewById<TextView>(R.id.text)!!
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.alt_vis_image)!!
    }

    /**
     * Matching ignores case; null or unknown types give an empty label. Several types share one
     * label, e.g. ACHIEVEMENT_RING and TARGETED_AGAINST_BAR both give "Achievement".
     */
    fun visualizationLabel(visualization: String?): String {
        return when (visualization?.uppercase()) {
            "TREND", "MULTI_MEASURE_TREND" -> "Line"
            "BAR" -> "Bar"
            "COLUMN" -> "Column"
            "TARGETED_AGAINST_TREND", "ACHIEVEMENT_RING", "TARGETED_AGAINST_BAR" -> "Achievement"
            "LIST" -> "List"
            "TABLE" -> "Table"
            else -> ""
        }
    }

    companion object
}
