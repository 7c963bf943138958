/*
 * A bottom sheet that shows a transaction's attributes and measures in two pager tabs, with a list
 * of search results below. Each tab is an AttributeMeasureListFragment set up with a call type and
 * the transaction name, and taps in it come back here through a closure. updateDetails refills the
 * results list from the activity-scoped MainViewModel's transactionFilters, observed through
 * ObserverDispatcher. The binding is set in onCreateView and nulled in onDestroyView.
 */
package ai.cuddle.fragments

import ai.cuddle.EditorActionListener
import ai.cuddle.ObserverDispatcher
import ai.cuddle.custom.CustomDataOnCuddleSearchResult
import ai.cuddle.custom.VoiceDialog
import ai.cuddle.data.viewmodels.MainViewModel
import ai.cuddle.databinding.FragmentTransactionDetailBinding
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The data a transaction (business object) holds: its attributes and measures in two tabs, each
 * one a question to ask when tapped, and the results of a search on the available data.
 * Arguments: "TRANSACTION_NAME".
 */
class TransactionDetailFragment : BottomSheetDialogFragment() {

    /**
     * Null outside the view's lifetime, so the sheet holds no views after they are destroyed.
     */
    var binding: FragmentTransactionDetailBinding? = null

    var voiceDialogCallbacks: VoiceDialog.IVoiceDialogCallbacks? = null

    /**
     * Scoped to the activity, so its filters are shared with the activity and its other fragments.
     */
    var mainViewModel: MainViewModel? = null

    var searchAdapter: SearchViewAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set from the host only when nothing was assigned before attach. A host without the
        // interface leaves it null.
        if (voiceDialogCallbacks == null) {
            voiceDialogCallbacks = context as? VoiceDialog.IVoiceDialogCallbacks
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener receives this fragment when the dialog shows.
        dialog.setOnShowListener(TransactionDetailShowListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTransactionDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        // A missing argument gives an empty title and an empty name for both tabs.
        val transactionName = arguments?.getString("TRANSACTION_NAME") ?: ""
        binding.titleText.text = transactionName
        binding.backicon.setOnClickListener { dismiss() }
        // Uses the child fragment manager because the tab fragments live inside this fragment.
        binding.viewPager.adapter = ColumnMetaPagerAdapter(childFragmentManager, transactionName)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val adapter = SearchViewAdapter()
        searchAdapter = adapter
        binding.transactionList.layoutManager = LinearLayoutManager(context)
        binding.transactionList.adapter = adapter
        binding.searchField.setOnEditorActionListener(EditorActionListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        mainViewModel?.transactionFilters?.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** The attributes and the measures of the transaction; a tapped one is asked as a question. */
    inner class ColumnMetaPagerAdapter(fragmentManager: FragmentManager, private val transactionName: String) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Two fixed pages: position 0 is attributes and position 1 is measures.
         */
        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence = if (position == 0) "Attributes" else "Measures"

        override fun getItem(position: Int): Fragment {
            val fragment = AttributeMeasureListFragment()
            // Position 0 lists attributes and any other position lists measures, both for the same
            // transaction name.
            fragment.callType = if (position == 0) "attributeList" else "measureList"
            fragment.transactionName = transactionName
            fragment.clickListener = TransactionDetailFragmentColumnMetaPagerAdapterGetItemClosure(this@TransactionDetailFragment)
            return fragment
        }
    }

    /** Results of a search on the available data; tapping one asks it. */
    inner class SearchViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Filled only by updateDetails, which replaces the whole list each time.
         */
        val items: ArrayList<CustomDataOnCuddleSearchResult> = ArrayList()

        /**
         * Positions refer to the current items, so updateDetails clears them whenever the items
         * are replaced.
         */
        val selectedPositions: MutableSet<Int> = HashSet()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = TextView(parent.context)
            // setPadding takes pixels, so the row spacing changes with screen density.
            row.setPadding(32, 24, 32, 24)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as TextView
            row.text = items[position].title
            // Drives the row's selected state from selectedPositions.
            row.isSelected = selectedPositions.contains(position)
            // A tap passes the row's item and this fragment, with code 0.
            row.setOnClickListener(SearchResultClickListener(items[position], this@TransactionDetailFragment, 0))
            row.setOnLongClickListener {
                // A long press runs SearchItemClickListener's click handling with this adapter and
                // position. Returning true consumes the event, so no normal click follows.
                SearchItemClickListener(this, position).onClick(it)
                true
            }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {

        /** Shows the filters of the available data: each one is offered as a search result to ask. */
        fun updateDetails(fragment: TransactionDetailFragment, filters: Map<*, *>) {
            // Before the view exists there is no adapter, and the filters are ignored.
            val adapter = fragment.searchAdapter ?: return
            adapter.items.clear()
            adapter.selectedPositions.clear()
            // Only the keys are used, and each key's text becomes a row title. For example, a map
            // with 3 keys gives 3 rows and "3 results".
            filters.keys.forEach { key -> adapter.items.add(CustomDataOnCuddleSearchResult(key.toString())) }
            adapter.notifyDataSetChanged()
            // An empty map clears the status text.
            fragment.binding?.statusText?.text = if (filters.isEmpty()) "" else "${filters.size} results"
        }
    }
}
