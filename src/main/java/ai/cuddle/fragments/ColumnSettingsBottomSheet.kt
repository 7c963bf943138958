/*
 * Column-settings bottom sheet with two modes that showSearch switches between: the option list
 * built by ColumnSettingsAdapter, and a search pane with the column's value labels as checkboxes,
 * a search box and a save button. The sheet starts in option mode. An EventBus DummyData1 event
 * switches it to the search pane, while a DummyData event reports a chosen option to callback at
 * once. The sheet is registered with the default EventBus only between onStart and onStop, so
 * non-sticky events posted while it is stopped never reach it. save rebuilds the column's Search
 * from the checked labels and the box's text, reports it and closes the sheet.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.EditorActionListener
import ai.cuddle.adapters.ColumnSettingsAdapter
import ai.cuddle.databinding.FragmentColumnSettingsBinding
import ai.cuddle.fragments.callbacks.IGlobalCallback
import ai.cuddle.models.tableSettings.TablePivot
import ai.cuddle.models.tableSettings.columnSettings.ColumnSettings
import ai.cuddle.models.tableSettings.columnSettings.Search
import ai.cuddle.utils.Utility
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckedTextView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Settings of one table column ([ColumnSettingsAdapter] lists the options): a chosen sort, pivot or
 * reset goes to the [IGlobalCallback] host at once; search opens the column's values, with a search
 * box, and saving hands the values kept.
 */
class ColumnSettingsBottomSheet : BottomSheetDialogFragment() {

    /** A value row of the search. */
    class ViewHolder(val text: CheckedTextView) : RecyclerView.ViewHolder(text) {
        companion object {
            @JvmField
            val flags = 0
        }
    }

    /** The column's values; the checked ones are kept. */
    inner class ValuesAdapter(var labels: List<String>, val checked: MutableSet<String>) : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val text = CheckedTextView(parent.context)
            // 12 dp is converted to pixels and used on every side.
            val padding = Utility.dpToPx(12)
            text.setPadding(padding, padding, padding, padding)
            return ViewHolder(text)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val label = labels[position]
            holder.text.text = label
            // Checked state is keyed by label, so two values with the same label share one
            // checkbox state.
            holder.text.isChecked = label in checked
            // The drawable follows the isChecked value set just above, so a rebind after a toggle
            // updates the box.
            holder.text.setCheckMarkDrawable(
                if (holder.text.isChecked) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background
            )
            holder.text.setOnClickListener {
                // remove returns false when the label was not checked, and then it is added: a
                // toggle. checked is the same set that save reads, so the change needs no copying.
                if (!checked.remove(label)) checked.add(label)
                // Rebinding this one row redraws its check mark.
                notifyItemChanged(position)
            }
        }

        override fun getItemCount(): Int = labels.size
    }

    lateinit var binding: FragmentColumnSettingsBinding
    /**
     * Set by the caller before the view is created; onCreateView reads it for the title, options
     * and values, and save writes a new search back into it.
     */
    var columnSettings: ColumnSettings = ColumnSettings()
    /**
     * The caller can set this; otherwise onAttach takes the host activity when it implements
     * IGlobalCallback. When it is null, choices and saves are dropped.
     */
    var callback: IGlobalCallback? = null
    /**
     * Null until onCreateView runs; filter returns early while it is null.
     */
    private var valuesAdapter: ValuesAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A callback set by the caller is not replaced by the host.
        if (callback == null) callback = context as? IGlobalCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentColumnSettingsBinding.inflate(inflater, container, false)
        binding.titleText.text = columnSettings.column?.label
        binding.optionsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.optionsRecyclerView.adapter = ColumnSettingsAdapter(columnSettings, this)
        // Labels of the search list with null labels dropped; a missing search or list gives an
        // empty list.
        val values = columnSettings.search?.list.orEmpty().mapNotNull { it.label }
        // Every value starts checked. For example, values [A, B] start with checked {A, B}, so
        // saving without changes keeps both.
        valuesAdapter = ValuesAdapter(values, values.toMutableSet())
        binding.columnsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.columnsRecyclerView.adapter = valuesAdapter
        binding.searchEditText.setText(columnSettings.search?.text)
        // The editor action is handed to EditorActionListener bound to this sheet.
        binding.searchEditText.setOnEditorActionListener(EditorActionListener(this))
        binding.saveButton.setOnClickListener { save() }
        // The sheet opens in option mode; the search pane stays hidden until a DummyData1 event
        // arrives.
        showSearch(false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registration is guarded so that a second start never registers the sheet twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun showSearch(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = visibility
        binding.searchEditText.visibility = visibility
        binding.columnsRecyclerView.visibility = visibility
        binding.saveButton.visibility = visibility
        // The option list is always the opposite of the search pane, so only one mode is visible
        // at a time.
        binding.optionsRecyclerView.visibility = if (show) View.GONE else View.VISIBLE
    }

    /** The search option was chosen. */
    @Subscribe
    fun onSearchChosen(event: DummyData1) {
        showSearch(true)
    }

    /**
     * A sort, pivot or reset option was chosen; a reset leaves the column neither sorted nor searched, a pivot
     * applies the table settings the column's pivot carries, or shows why it can't.
     */
    @Subscribe
    fun onOptionChosen(event: DummyData) {
        val pivot = event.columnSettings.pivot
        when {
            // Every index other than 3 is reported at once. Index 4 reports a new ColumnSettings
            // that holds only the column, dropping sort and search; every other index reports the
            // event's settings as they are.
            event.index != 3 -> callback?.onColumnSettingsChanged(if (event.index == 4) ColumnSettings(event.columnSettings.column) else event.columnSettings)
            // For index 3, a pivot error is shown as a long toast and nothing is applied.
            pivot?.error != null -> Toast.makeText(AskApplication.context, pivot.error?.message, Toast.LENGTH_LONG).show()
            else -> pivot?.settings?.let { callback?.onPivotApplied(TablePivot(it)) }
        }
    }

    /** Keeps the values whose label holds [text] in view. */
    fun filter(text: String) {
        val adapter = valuesAdapter ?: return
        // Each call filters the full search list again, not the labels currently shown, so
        // widening the text brings values back. For example, with Alpha and Beta, "al" shows Alpha
        // and "" shows both. Checked state is untouched, so hidden values that are checked are
        // still kept by save.
        adapter.labels = columnSettings.search?.list.orEmpty().mapNotNull { it.label }
            .filter { it.contains(text, ignoreCase = true) }
        // The list may shrink or grow by any amount, so the whole adapter is refreshed.
        adapter.notifyDataSetChanged()
    }

    private fun save() {
        val kept = valuesAdapter?.checked.orEmpty()
        // Without a search, an empty Search stands in, so the saved list comes from its list,
        // which the filter leaves null when it is null.
        val search = columnSettings.search ?: Search()
        // The new list keeps only entries whose label is checked, in their original order; the
        // box's current text is stored as is, and disabled is carried over.
        columnSettings.search = Search(
            search.list?.filter { it.label in kept },
            binding.searchEditText.text?.toString(),
            search.disabled
        )
        // Reports the same columnSettings object, now holding the new search, then closes the
        // sheet.
        callback?.onColumnSettingsChanged(columnSettings)
        dismiss()
    }

    companion object {
        /** The search key of the sheet's search box filters the values. */
        fun onSearchEditorAction(sheet: ColumnSettingsBottomSheet, textView: TextView, actionId: Int, event: KeyEvent?) {
            // The search action, the done action or an Enter key event all apply the filter; other
            // actions are ignored.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                sheet.filter(textView.text.toString())
                // The keyboard is hidden only after an action that applied the filter.
                Utility.hideKeyboard(sheet.context, textView.windowToken)
            }
        }
    }
}
