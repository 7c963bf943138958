/*
 * Shows a dialog that lists an answer's analyse entry and its attributes as item views. The dialog
 * is built only through newInstance, which stores the query, attributes, source and the two
 * callbacks in fields before the dialog is shown. onViewCreated wires the close icon, the search
 * icon and the search field's editor action, then reloadItems fills contentLayout. filterItems
 * replaces that content with only the attributes and values that match a search text. Each item's
 * callback runs the caller's lambda and then dismisses. These fields are not kept in arguments, so
 * a dialog recreated by the system finds query null and closes at once.
 */
package ai.cuddle.dialog

import ai.cuddle.EditorActionListener
import ai.cuddle.custom.curatedanalysis.CuratedAnalysisBOListItemView
import ai.cuddle.databinding.CuratedAnalysisBoSelectionDialogFragmentBinding
import ai.cuddle.models.answer.Attribute
import ai.cuddle.models.answer.Query
import ai.cuddle.sift.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

/**
 * Lets the user start the curated analysis of an answer, or pick one of its business objects
 * (attributes and their values) to analyse by; the list can be searched.
 */
class CuratedAnalysisBOSelectionDialog : DialogFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView. The binding getter throws if
     * it is read outside that window.
     */
    var _binding: CuratedAnalysisBoSelectionDialogFragmentBinding? = null
    val binding: CuratedAnalysisBoSelectionDialogFragmentBinding
        get() = _binding!!

    var isSearching: Boolean = false

    private var query: Query? = null
    private var attributes: List<Attribute> = listOf()
    /**
     * Handed to the analyse and attribute item views through setSource. newInstance always
     * replaces this default.
     */
    private var source: String = "ASK_FRAGMENT"
    /**
     * The no-op defaults keep both callbacks non-null. newInstance sets the caller's lambdas.
     */
    private var onAnalyse: () -> Unit = {}
    private var onAttributeSelected: (Attribute) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CuratedAnalysisBoSelectionDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (query == null) {
            // Recreated without its arguments: nothing to choose from
            dismiss()
            return
        }
        binding.titleText.setText(R.string.curated_analysis_bo_dialog_title)
        // The second argument lets the shared click listener class tell the close icon from the
        // search icon.
        binding.dialogCloseIcon.setOnClickListener(CuratedAnalysisBOSelectionClickListener(this, 0))
        binding.searchIcon.setOnClickListener(CuratedAnalysisBOSelectionClickListener(this, 1))
        binding.searchInput.setOnEditorActionListener(EditorActionListener(this))
        // The search field starts hidden, so the first content is the full list rather than a
        // filtered one.
        binding.searchInput.visibility = View.GONE
        reloadItems()
    }

    override fun onDestroyView() {
        // Cleared before super, so any later binding access throws instead of touching a destroyed
        // view.
        _binding = null
        super.onDestroyView()
    }

    /** Shows the analyse item and every business object of the answer. */
    fun reloadItems() {
        // Cleared first, so repeated calls do not stack duplicate items.
        binding.contentLayout.removeAllViews()
        val label = query?.label
        // The label is the analyse item's text, so a query without a label shows only the
        // attributes.
        if (!label.isNullOrEmpty()) {
            val analyseItem = newItemView()
            analyseItem.setSource(source)
            analyseItem.setCallback { onAnalyse(); dismiss() }
            analyseItem.setItem(label)
            binding.contentLayout.addView(analyseItem)
        }
        addAttributeItems(attributes)
    }

    /** Shows the business objects whose name, or one of whose values, contains [text]. */
    fun filterItems(text: String) {
        binding.contentLayout.removeAllViews()
        // The match ignores case, and attributes without a label never match. For example, text
        // "reg" matches an attribute labelled "Region".
        val matching = attributes.filter { it.label?.contains(text, true) == true }
        addAttributeItems(matching)
        // Values are matched separately. Each attribute with matching values gets its own item,
        // titled with the attribute's label and holding only the matching values. An attribute can
        // therefore appear both in the name list above and here.
        for (attribute in attributes) {
            val values = attribute.businessObjects?.filter { it.label?.contains(text, true) == true }
            if (!values.isNullOrEmpty()) {
                val valueItem = newItemView()
                valueItem.setTitle(attribute.label)
                valueItem.setBoCallback { onAttributeSelected(it); dismiss() }
                // copy leaves the stored attributes whole, so a later filter or reloadItems still
                // sees every value.
                valueItem.setItem(attribute.copy(businessObjects = values))
                binding.contentLayout.addView(valueItem)
            }
        }
    }

    private fun addAttributeItems(items: List<Attribute>) {
        // An empty list adds no item at all, so a search with no name matches adds nothing here.
        if (items.isEmpty()) return
        val attributeItem = newItemView()
        attributeItem.setSource(source)
        attributeItem.setBoCallback { onAttributeSelected(it); dismiss() }
        attributeItem.setItem(items)
        binding.contentLayout.addView(attributeItem)
    }

    private fun newItemView(): CuratedAnalysisBOListItemView {
        // requireContext throws unless the fragment is attached, so this is only usable while the
        // dialog has its view.
        val itemView = CuratedAnalysisBOListItemView(requireContext(), null, 0, 0)
        itemView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return itemView
    }

    companion object {
        @JvmStatic
        fun newInstance(
            query: Query,
            attributes: List<Attribute>,
            source: String,
            onAnalyse: () -> Unit,
            onAttributeSelected: (Attribute) -> Unit
        ): CuratedAnalysisBOSelectionDialog {
            // Values go into fields rather than arguments because the lambdas cannot be put in a
            // Bundle. They are lost on recreation, which onViewCreated handles by dismissing.
            val dialog = CuratedAnalysisBOSelectionDialog()
            dialog.query = query
            dialog.attributes = attributes
            dialog.source = source
            dialog.onAnalyse = onAnalyse
            dialog.onAttributeSelected = onAttributeSelected
            return dialog
        }
    }
}
