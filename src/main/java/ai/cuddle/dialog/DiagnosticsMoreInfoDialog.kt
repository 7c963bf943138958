/*
 * Shows a title and a list of strings, both taken from newInstance arguments, in a RecyclerView
 * backed by the nested MoreInfoAdapter. onCreateView creates the adapter and sends close and
 * action taps to DiagnosticsMoreInfoClickListener with codes 0 and 1. It then runs
 * ListRefreshAction synchronously with the list, or with an empty list when the argument is
 * missing. diagnostics defaults to a no-op, so it can be invoked without a null check.
 */
package ai.cuddle.dialog

import ai.cuddle.databinding.DialogDiagnosticsMoreInfoBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Why an insight was sent: the facts behind it, and a way to act on it ([diagnostics] hears the choice). */
class DiagnosticsMoreInfoDialog : DialogFragment() {

    fun interface OnMoreInfoResult {
        fun onResult(accepted: Boolean)
    }

    /** The facts, one line each. */
    class MoreInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The list is star-projected, so it accepts any element type; each element is shown
         * through toString, and a null element shows as empty text.
         */
        var infos: List<*> = emptyList<Any>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            // These are raw pixels, not density-independent units.
            text.setPadding(0, 12, 0, 12)
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // TextView.
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = infos[position]?.toString()
        }

        override fun getItemCount(): Int = infos.size
    }

    lateinit var binding: DialogDiagnosticsMoreInfoBinding
    /**
     * The default does nothing, so a result is ignored until a caller sets a handler.
     */
    var diagnostics: OnMoreInfoResult = OnMoreInfoResult {}
    var moreInfoAdapter: MoreInfoAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDiagnosticsMoreInfoBinding.inflate(inflater, container, false)
        binding.titleText.text = arguments?.getString(ARG_TITLE)
        moreInfoAdapter = MoreInfoAdapter()
        binding.firstList.layoutManager = LinearLayoutManager(context)
        binding.firstList.adapter = moreInfoAdapter
        binding.closeButton.setOnClickListener(DiagnosticsMoreInfoClickListener(this, 0))
        binding.actionButton.setOnClickListener(DiagnosticsMoreInfoClickListener(this, 1))
        ListRefreshAction(this, arguments?.getStringArrayList(ARG_INFOS) ?: ArrayList<String>()).run()
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "TITLE"
        private const val ARG_INFOS = "INFOS"

        fun newInstance(title: String?, infos: ArrayList<String>): DiagnosticsMoreInfoDialog {
            val dialog = DiagnosticsMoreInfoDialog()
            dialog.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putStringArrayList(ARG_INFOS, infos)
            }
            return dialog
        }
    }
}
