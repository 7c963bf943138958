/*
 * Bottom sheet that lists queryOptions as radio-button rows and reports the chosen index back to
 * dropDownView. The caller sets dropDownView, title and queryOptions before the sheet is shown,
 * and PillsOptionAdapter reads them when it binds rows. The row whose position equals
 * dropDownView.selectedPosition is shown checked. Tapping a row or its radio button calls
 * selectPill, which tints the button, passes the position to onOptionSelected and dismisses the
 * sheet.
 */
package ai.cuddle.fragments

import ai.cuddle.custom.explore.ExploreDropDownView
import ai.cuddle.databinding.FragmentPillsBottomSheetDialogBinding
import ai.cuddle.databinding.ItemPillsOptionBinding
import ai.cuddle.models.answer.explore.QueryVO
import ai.cuddle.sift.R
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DropDownBottomSheetDialogFragment() : BottomSheetDialogFragment() {

    lateinit var binding: FragmentPillsBottomSheetDialogBinding

    var dropDownView: ExploreDropDownView? = null
    var title: String? = null
    /**
     * Rows are drawn from this list by index, and that same index is what onOptionSelected
     * receives.
     */
    var queryOptions: ArrayList<QueryVO> = ArrayList()

    companion object {
    }

    interface OnPillOptionClickedListener {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it has to run here rather
        // than after the view exists.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentPillsBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.optionList.layoutManager = LinearLayoutManager(context)
        binding.optionList.adapter = PillsOptionAdapter()

        // The title row is hidden when title is null or empty, and shows the text otherwise.
        title?.let {
            if (it.isNotEmpty()) {
                binding.title.text = title
            } else {
                binding.title.visibility = View.GONE
            }
        } ?: run {
            binding.title.visibility = View.GONE
        }
    }

    inner class ViewHolder(binding: ItemPillsOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val pillName = binding.textPillName
        val pillContainer = binding.optionLayout
        val radioButton = binding.radioButton

        init {
            pillContainer.setOnClickListener(BottomSheetClickListener.dropDown)
        }
    }

    inner class PillsOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = queryOptions.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ViewHolder(
                ItemPillsOptionBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder

            // Checked state comes only from dropDownView.selectedPosition. With no dropDownView
            // every row is unchecked, and each bind resets recycled rows.
            if (dropDownView != null && dropDownView?.selectedPosition == position) {
                viewHolder.radioButton.isChecked = true
                viewHolder.radioButton.isSelected = true
                tintRadio(viewHolder)
            } else {
                viewHolder.radioButton.isChecked = false
                viewHolder.radioButton.isSelected = false
                // Unselected rows use the text_04 tint, which replaces any blue that tintRadio
                // left on a recycled holder.
                viewHolder.radioButton.buttonTintList = ColorStateList.valueOf(resources.getColor(
                    R.color.text_04))
            }

            viewHolder.pillContainer.visibility = View.VISIBLE
            viewHolder.pillName.text = queryOptions.get(position).query?.label;

            // The position is captured at bind time and passed unchanged to selectPill.
            viewHolder.radioButton.setOnClickListener { selectPill(viewHolder, position) }
            // This replaces the container listener set in the ViewHolder's init, so a bound row
            // always reports its own position.
            viewHolder.pillContainer.setOnClickListener { selectPill(viewHolder, position) }
         }

        fun selectPill(holder: ViewHolder , position: Int) {
            tintRadio(holder)
            // Access the radio button from the holder
            val radioButton = holder.radioButton

            // Toggle the radio button selection
            radioButton.isChecked = !radioButton.isChecked
            radioButton.isSelected = !radioButton.isSelected

            // dismiss follows at once, so the sheet closes after every pick, including re-picking
            // the row that is already selected.
            dropDownView?.onOptionSelected( position);
            dismiss()
        }

        /**
         * Blue marks the picked button. The resources lookup requires the fragment to be attached.
         */
        fun tintRadio(holder: ViewHolder) {
            // Tint the drawable with the desired color
            holder.radioButton.buttonTintList = ColorStateList.valueOf(
                resources.getColor(
                    R.color.deep_sky_blue
                )
            );
        }
    }
}

/** The pills drop-down sheet under the name its dismiss action uses. */
typealias PillsBottomSheetDialogFragment = DropDownBottomSheetDialogFragment
