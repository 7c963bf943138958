/*
 * Shows a bottom sheet of business objects, each a row with a title above a nested list of its
 * alternatives. The elements come from the "elements" argument that newInstance puts in, so a
 * re-created sheet gets them back. The listener comes from the field or, failing that, the parent
 * fragment or activity. BusinessObjectParentAdapter builds the rows in code and reads
 * expandedPositions on each bind to decide whether a row's child list shows. Clicks on titles and
 * alternatives are passed to listener classes together with the fragment, position and adapter.
 */
package ai.cuddle.fragments

import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.databinding.BusinessObjectInterpretationChildItemBinding
import ai.cuddle.models.query.interpretation.elements.BusinessObjectElement
import ai.cuddle.sift.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lists the business objects of a question's interpretation; a click on one opens its
 * alternatives, a click on an alternative tells the listener to ask the question with it instead.
 */
class BusinessObjectInterpretationListDialogFragment : BottomSheetDialogFragment() {

    /** Told of the alternative business object picked. */
    interface OnInterpretationChangeListener {
        fun onInterpretationChanged(item: BusinessObjectElement)
    }

    /**
     * Replaced in onCreateView by the list in the arguments when one is there; newInstance sets
     * both.
     */
    var elements: List<BusinessObjectElement> = listOf()
    var interpretationChangeListener: OnInterpretationChangeListener? = null
    /**
     * Row positions whose alternatives are shown; since they are indexes, they assume the order of
     * elements does not change.
     */
    val expandedPositions: MutableSet<Int> = mutableSetOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        elements = arguments?.getSerializable("elements") as? List<BusinessObjectElement> ?: elements
        return inflater.inflate(R.layout.business_object_interpretation_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A listener set from outside wins; otherwise the parent fragment, else the activity, is
        // used if it implements the interface, and it stays null if none does.
        if (interpretationChangeListener == null) {
            interpretationChangeListener = (parentFragment ?: activity) as? OnInterpretationChangeListener
        }
        view.findViewById<ImageView>(R.id.dialogCloseIcon).setOnClickListener(DispatchingClickListener(this))
        val list = view.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = BusinessObjectParentAdapter()
    }

    /**
     * Each row is one vertical LinearLayout holding the title and then the child list.
     */
    inner class ParentViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = TextView(itemView.context)
        val childList: RecyclerView = RecyclerView(itemView.context)

        init {
            itemView.orientation = LinearLayout.VERTICAL
            // The same padding is applied on all four sides of the title.
            val padding = resources.getDimensionPixelSize(R.dimen.bo_interpretation_item_padding)
            titleView.setPadding(padding, padding, padding, padding)
            titleView.setTextAppearance(R.style.BigDefaultBold)
            itemView.addView(titleView)
            childList.layoutManager = LinearLayoutManager(itemView.context)
            itemView.addView(childList)
        }
    }

    inner class BusinessObjectParentAdapter : RecyclerView.Adapter<ParentViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
            val row = LinearLayout(parent.context)
            // Rows fill the list's width and wrap their height.
            row.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
            return ParentViewHolder(row)
        }

        override fun onBindViewHolder(holder: ParentViewHolder, position: Int) {
            val element = elements[position]
            // The attribute type label is preferred; the element's label is used only when it is
            // null.
            holder.titleView.text = element.attributeTypeLabel ?: element.label
            // The click listener gets this fragment, the row position, this adapter and action
            // code 0.
            holder.titleView.setOnClickListener(BusinessObjectClickListener(this@BusinessObjectInterpretationListDialogFragment, position, this, 0))
            // Null alternatives become an empty list, so that row's child list shows nothing.
            val alternatives = element.alternatives ?: listOf()
            holder.childList.adapter = BusinessObjectChildAdapter(alternatives)
            // Visibility is set again on every bind, so a recycled row does not keep the previous
            // row's state.
            holder.childList.visibility = if (expandedPositions.contains(position)) View.VISIBLE else View.GONE
        }

        override fun getItemCount(): Int = elements.size
    }

    inner class ChildViewHolder(val binding: BusinessObjectInterpretationChildItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class BusinessObjectChildAdapter(val items: List<BusinessObjectElement>) :
        RecyclerView.Adapter<ChildViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
            return ChildViewHolder(
                BusinessObjectInterpretationChildItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
            holder.binding.attributeName.text = items[position].label
            // Each alternative row gets this fragment, its position, its holder and its adapter.
            holder.binding.root.setOnClickListener(
                ListItemClickListener(this@BusinessObjectInterpretationListDialogFragment, position, holder, this)
            )
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        @JvmStatic
        fun newInstance(elements: List<BusinessObjectElement>): BusinessObjectInterpretationListDialogFragment {
            val fragment = BusinessObjectInterpretationListDialogFragment()
            fragment.elements = elements
            // Copied into an ArrayList because putSerializable needs a Serializable value, which a
            // plain List type does not guarantee.
            fragment.arguments = Bundle().apply { putSerializable("elements", ArrayList(elements)) }
            return fragment
        }
    }
}
