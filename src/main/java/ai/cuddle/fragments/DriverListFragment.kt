/*
 * Shows the fragment's AnalysisResponse list as a vertical scrolling list by handing it to a
 * DriversAdapter once the view exists.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.adapters.DriversAdapter
import ai.cuddle.databinding.FragmentDriverListBinding
import ai.cuddle.models.analysis.AnalysisResponse
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

class DriverListFragment : Fragment() {
    private lateinit var binding: FragmentDriverListBinding
    companion object {
    }
    /**
     * Read only in onViewCreated, so callers must assign it before the view is created; if left
     * empty, the list shows no rows.
     */
    var analyisResponseList :List<AnalysisResponse> = listOf()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false returns the root without adding it to container, because the fragment
        // manager attaches it.
        binding = FragmentDriverListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = AskApplication.context
        // The adapter gets the application context, while the layout manager below uses the
        // fragment's own context.
        var adapter = DriversAdapter(context, analyisResponseList)
        binding.driversList.layoutManager = LinearLayoutManager(
            this.context, LinearLayoutManager.VERTICAL,
            false
        )
        binding.driversList.adapter = adapter
        adapter.notifyDataSetChanged()
    }
}
