/*
 * The fragment reads its "query" argument, records the start time and asks the repository for the
 * analysis in a coroutine tied to the view. The result goes through two LiveData: success goes to
 * analysis, and any other result sets failed to true. Each is watched by an
 * AnalysisResponseObserver (index 0 and 1), which draws the screen. On success the main activity's
 * driver bottom view also gets the drivers. show() stacks a new instance over the Ask tab.
 */
package ai.cuddle.fragments

import ai.cuddle.AbstractMainActivity
import ai.cuddle.AskApplication
import ai.cuddle.data.Result
import ai.cuddle.databinding.FragmentAnalysisBinding
import ai.cuddle.models.analysis.Analysis
import ai.cuddle.models.answer.Query
import ai.cuddle.models.curatedanalysis.Error
import ai.cuddle.sift.R
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The driver analysis of a question (argument "query"): runs it on the backend and shows its main
 * answer and one card per further analysis (AnalysisResponseObserver draws them).
 */
class AnalysisFragment : Fragment() {

    /**
     * Nullable and cleared in onDestroyView, so every user must check it, as showError does.
     */
    var binding: FragmentAnalysisBinding? = null
    var countDownTimer: CountDownTimer? = null
    var progressDialog: Dialog? = null
    /**
     * Set just before the request is made.
     */
    var startTime: Long = 0L
    var endTime: Long = 0L
    var fromScreen: String? = null
    var cardArguments: Bundle? = null
    var cardListener: View.OnClickListener? = null

    /**
     * Typed Any? and set with value, which needs the main thread; lifecycleScope runs on the main
     * dispatcher.
     */
    private val analysis = MutableLiveData<Any?>()
    private val failed = MutableLiveData<Any?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAnalysisBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromScreen = arguments?.getString("From")
        cardArguments = arguments
        // a driver's card opens the analysis of the question narrowed to the business object that drove it
        cardListener = View.OnClickListener { card ->
            (card.tag as? Analysis)?.query?.let { show(parentFragmentManager, it, "Driver Analysis") }
        }
        // Observing with viewLifecycleOwner stops delivery once the view is gone, so a late result
        // never reaches a null binding.
        analysis.observe(viewLifecycleOwner, AnalysisResponseObserver(this, 0))
        failed.observe(viewLifecycleOwner, AnalysisResponseObserver(this, 1))
        val query = arguments?.getSerializable("query") as? Query
        // A missing query, or one that isn't a Query, shows the generic failure text and requests
        // nothing.
        if (query == null) {
            showError(null)
            return
        }
        startTime = Date().time
        // The coroutine is cancelled with the view, so a fetch still running at that point never
        // sets either LiveData.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every result other than Success counts as failure; no error detail reaches the
            // observer.
            when (val result = AskApplication.repository.fetchAnalysis(query)) {
                is Result.Success -> {
                    analysis.value = result.data
                    (activity as? AbstractMainActivity)?.mainBinding?.driverAnalysisBottomView?.showDrivers(query.label ?: "", result.data)
                }
                else -> failed.value = true
            }
        }
    }

    fun showError(error: Error?) {
        val binding = binding ?: return
        binding.progressLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.actionButton.hide()
        binding.errorText.visibility = View.VISIBLE
        // Uses the error's display message first, then its raw message, then the generic text.
        // showError(null) always shows the generic text.
        binding.errorText.text = error?.displayMessage ?: error?.message ?: getString(R.string.ANALYSIS_FAILED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any running countdown stops before the binding is dropped.
        countDownTimer?.cancel()
        binding = null
    }

    companion object {
        /** Opens the driver analysis of the query over the Ask tab. */
        fun show(fragmentManager: FragmentManager, query: Query, from: String) {
            val fragment = AnalysisFragment()
            // "From" is read back into fromScreen; a driver card passes "Driver Analysis".
            fragment.arguments = bundleOf("query" to query, "From" to from)
            // add, not replace, keeps the screen underneath, and the back stack entry lets back
            // close this analysis.
            fragmentManager.beginTransaction()
                .add(R.id.askFragmentLayout, fragment, "ANALYSIS_FRAGMENT")
                .addToBackStack(null)
                .commit()
        }
    }
}
