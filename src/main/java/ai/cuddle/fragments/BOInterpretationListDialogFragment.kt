/*
 * Shows a bottom sheet listing business-object elements of one attribute type and reports the one
 * the user taps to a host. The host listener is resolved on attach, from the parent fragment or
 * else the activity context, and the list is first drawn from the elements field in onViewCreated.
 * Each edit in the search field runs a repository search on an IO coroutine, turns every hit into
 * a BusinessObjectElement, and on the main thread swaps both the elements field and the adapter. A
 * row click reads its element back from that field, hands it to the listener, hides the keyboard
 * and dismisses the sheet.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.StringBuilderFactory
import ai.cuddle.activities.InteractiveTextColorizer
import ai.cuddle.custom.DividerDecorator
import ai.cuddle.data.Result
import ai.cuddle.databinding.FragmentMeasureinterpretationListDialogBinding
import ai.cuddle.databinding.FragmentMeasureinterpretationListDialogItemBinding
import ai.cuddle.models.query.interpretation.BOSearch.BOSearchResult
import ai.cuddle.models.query.interpretation.elements.BusinessObjectElement
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BOInterpretationListDialogFragment : BottomSheetDialogFragment() {
    
    private lateinit var binding: FragmentMeasureinterpretationListDialogBinding
    /**
     * Shared by the title, the search, the adapter and the click listener; the first element
     * supplies the title label and the attribute type searched, and search hits replace the whole
     * list.
     */
    private var elements: List<BusinessObjectElement>? = null
    private val repository = AskApplication.repository
    /**
     * Cleared in onDetach so the sheet stops holding its host once detached.
     */
    private var listener: onBOInterpretationChange? = null
    
    companion object {
        private const val DEFAULT_POSITION = 0
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface makes this cast throw ClassCastException,
        // because the value being cast is non-null.
        listener = if (parentFragment != null)
            parentFragment as onBOInterpretationChange?
        else
            context as onBOInterpretationChange?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentMeasureinterpretationListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Show the bottom sheet fully expanded
        val bottomSheetBehavior = BottomSheetBehavior.from(view?.parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.visibility = View.VISIBLE
        binding.bottomSheetText.text = AskApplication.context.getString(
            R.string.ASK_SCREEN_CHANGE_TOPIC_BO_SCREEN_FOOTER_MESSGAE_DEFAULT
        )
        // The title reads "Select " plus the first element's type label.
        binding.title.text = StringBuilderFactory.newBuilder("Select ")
            .append(elements?.get(0)?.attributeTypeLabel)
            .toString()
        binding.list.layoutManager = LinearLayoutManager(context)
        // The first adapter is non-compact, so row 0 is drawn as the current choice.
        binding.list.adapter = MeasureInterpretationAdapter(elements, false)
        binding.list.addItemDecoration(DividerDecorator(context))
        binding.searchCount.visibility = View.GONE
        // The search bar and footer appear only for five or more elements; with four they keep
        // their layout visibility.
        if ((elements?.size ?: 0) >= 5) {
            binding.searchBar.visibility = View.VISIBLE
            binding.bottomSheetText.visibility = View.VISIBLE
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(searchString: Editable) {
                // Every edit launches its own coroutine, and none is cancelled when the next edit
                // arrives.
                CoroutineScope(IO).launch {
                    // When the first element or its attributeType is null no search runs, the
                    // subject is null, and the else branch does nothing, as it does for any result
                    // that is not Success.
                    when (val result = elements?.get(0)
                        ?.attributeType?.let {
                            repository.searchBoInterpretation(searchString.toString(), it, DEFAULT_POSITION)
                        }) {
                        is Result.Success<*> -> {
                            val response = result.data as BOSearchResult
                            // This local list shadows the field and is only published to the field
                            // on the main thread.
                            val elements: MutableList<BusinessObjectElement> = ArrayList()
                            response.result?.let {
                                for (boResultTerm in it) {
                                    val element = BusinessObjectElement()
                                    element.attributeType = boResultTerm.type
                                    element.attributeTypeLabel = boResultTerm.typeLabel
                                    element.label = boResultTerm.label
                                    // Both label and token take the hit's label, while entity
                                    // repeats the type label.
                                    element.token = boResultTerm.label
                                    element.entity = boResultTerm.typeLabel
                                    elements.add(element)
                                }
                            }
                            // A search with zero hits leaves the previous list, count and footer
                            // as they were.
                            if (elements.size > 0) {
                                // Views and the shared field are only changed on the main thread.
                                withContext(Main) {
                                    this@BOInterpretationListDialogFragment.elements = elements
                                    binding.list.adapter =
                                        MeasureInterpretationAdapter(elements, true)
                                    binding.list.addItemDecoration(
                                        DividerDecorator(context)
                                    )
                                    binding.list.adapter?.notifyDataSetChanged()
                                    binding.searchCount.visibility = View.VISIBLE
                                    // Exactly one hit shows "1 result", exactly five hide the
                                    // count and show the footer again, and any other count such as
                                    // 3 shows "3 results".
                                    if (elements.size == 1) {
                                        binding.searchCount.text = StringBuilderFactory.newBuilder("")
                                            .append(elements.size)
                                            .append(" result")
                                            .toString()
                                        binding.bottomSheetText.visibility = View.GONE
                                    } else if (elements.size == 5) {
                                        binding.searchCount.visibility = View.GONE
                                        binding.bottomSheetText.visibility = View.VISIBLE
                                    } else {
                                        binding.searchCount.text = StringBuilderFactory.newBuilder("")
                                            .append(elements.size)
                                            .append(" results")
                                            .toString()
                                        binding.bottomSheetText.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        })
    }

    /**
     * With compact false, row 0 gets the highlight colour and an arrow; with compact true, as
     * after a search, every row is drawn plainly.
     */
    inner class MeasureInterpretationAdapter(val items: List<BusinessObjectElement>?, private val compact: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            return ViewHolder(
                FragmentMeasureinterpretationListDialogItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder
            viewHolder.textView.text = items?.get(position)?.label
            if (position == 0 && !compact) {
                // When theme tokens exist the arrow is tinted with their iconInteractive colour by
                // MULTIPLY; otherwise the fixed accent colour and blue arrow drawable are used.
                if (AskApplication.getTokens2() != null) {
                    InteractiveTextColorizer.applyInteractiveTextColor(viewHolder.textView)
                    val unwrappedDrawable =
                        ContextCompat.getDrawable(AskApplication.context, R.drawable.ic_arrow)
                    unwrappedDrawable?.setColorFilter(
                        Utility.parseColor(AskApplication.getTokens2()!!.iconInteractive),
                        PorterDuff.Mode.MULTIPLY
                    )
                    viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        unwrappedDrawable,
                        null
                    )

                } else {
                    viewHolder.textView.setTextColor(
                        ContextCompat.getColor(
                            AskApplication.context,
                            R.color.colorAccent
                        )
                    )
                    viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            AskApplication.context, R.drawable.ic_arrow_blue
                        ), null
                    )
                }
            } else {
                // Rows are recycled, so the colour and drawable are reset here; otherwise a view
                // first bound at position 0 would keep its arrow elsewhere.
                viewHolder.textView.setTextColor(
                    ContextCompat.getColor(
                        AskApplication.context,
                        R.color.ink
                    )
                )
                viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }
    }

    inner class ViewHolder(binding: FragmentMeasureinterpretationListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.text

        init {
            // The listener keeps this holder so the tapped position is read at click time, not at
            // creation.
            textView.setOnClickListener(ItemClickListener(this@BOInterpretationListDialogFragment, this))
        }
    }

    /**
     * A nested class rather than inner, so it reaches the fragment's private elements and listener
     * through the passed reference.
     */
    private class ItemClickListener(private val fragment: BOInterpretationListDialogFragment,private  val viewHolder: ViewHolder) : View.OnClickListener {
        override fun onClick(view: View) {
            var item: BusinessObjectElement? = null
            // With one element index 0 is taken whatever was tapped; with more, the holder's
            // current adapter position indexes the fragment's elements, which match the adapter's
            // items after a search. With none or a null list the listener receives null.
            if (fragment.elements?.size == 1) {
                item = fragment.elements!!.get(DEFAULT_POSITION)
            } else if (fragment.elements?.size ?: 0 > 1) {
                item = fragment.elements!!.get(viewHolder.bindingAdapterPosition)
            }
            fragment.listener?.onBusinessObjectSelected(item)
            // The keyboard opened by the search field is hidden before the sheet is dismissed.
            Utility.hideKeyboard(fragment.context, view.windowToken)
            fragment.dismiss()
        }
    }

    /**
     * Implemented by the parent fragment or activity hosting this sheet to receive the selected
     * element.
     */
    interface onBOInterpretationChange {
        fun onBusinessObjectSelected(item: BusinessObjectElement?)
    }
}
