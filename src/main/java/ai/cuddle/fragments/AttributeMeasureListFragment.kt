/*
 * Shows a scrolling list of either attributes or measures for one transaction, fetched from the
 * API service. The caller must set callType, transactionName and clickListener before the view is
 * created, because onViewCreated calls fetchAttributesOrMeasures, which reads all three. The fetch
 * shows the loader and requests the list with the user ID from shared preferences. On success it
 * builds the matching adapter around clickListener and hides the loader. On error it hides the
 * loader and shows a snackbar that stays until dismissed.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.adapters.AttributesListAdapter
import ai.cuddle.adapters.DispatchingClickListener
import ai.cuddle.adapters.MeasureListAdapter
import ai.cuddle.databinding.FragmentColumnListBinding
import ai.cuddle.enqueue
import ai.cuddle.service.IAskService
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar

class AttributeMeasureListFragment : Fragment() {

    /**
     * Assigned in onCreateView and read later by the network callbacks, so it must not be read
     * before the view is inflated.
     */
    lateinit var binding: FragmentColumnListBinding
    val apiService = Utility.getApiClient().create(IAskService::class.java)
    /**
     * Only "attributeList" and "measureList" lead to a request; any other value sends nothing and
     * leaves the loader running.
     */
    lateinit var callType:String
    lateinit var transactionName:String
    /**
     * Passed to whichever adapter is built, so both lists report taps through the same callback.
     */
    lateinit var clickListener: (attributeName: String) -> Unit

    fun fetchAttributesOrMeasures(){

        binding.loader.visibility = View.VISIBLE
        binding.loader.startLoading()

        // The request runs asynchronously; the handlers below may run after the fragment has left
        // the screen.
        if(callType.equals("attributeList")){

            var userHomeFolder = Utility.getUserIDFromSharedPrefs(
                AskApplication.context
            )
            apiService.getTransactionAttributes(
                transactionName,
                userHomeFolder
            ).enqueue {
                addHandler {
                    // A null body or a detached fragment (null context) ends the handler early,
                    // leaving the loader visible; the check keeps requireContext below from
                    // throwing.
                    if(it.body() == null || context == null){
                        return@addHandler
                    }

                    val adapter = AttributesListAdapter(it.body(), requireContext(), clickListener)
                    binding.recyclerView?.adapter = adapter
                    // The attribute list uses DISALLOW_PARENT while the measure list uses
                    // DISALLOW_PARENT_ALT.
                    binding.recyclerView?.setOnTouchListener(ParentTouchDisallowListener.DISALLOW_PARENT)
                    binding.loader?.visibility = View.GONE
                }
                onError {
                    it?.stackTrace
                    binding.loader.visibility = View.GONE
                    showLoadError("Attributes")
                }
            }

        }else{

            if(callType.equals("measureList")){

                var userHomeFolder = Utility.getUserIDFromSharedPrefs(
                    AskApplication.context
                )
                apiService.getTransactionMeasures(
                    transactionName,
                    userHomeFolder
                ).enqueue {
                    addHandler {
                        if(it.body() == null || context == null){
                            return@addHandler
                        }

                        val adapter = MeasureListAdapter(it.body(), requireContext(), clickListener)
                        binding.recyclerView?.adapter = adapter
                        binding.recyclerView?.setOnTouchListener(ParentTouchDisallowListener.DISALLOW_PARENT_ALT)
                        binding.loader?.visibility = View.GONE

                    }
                    onError {
                        it?.stackTrace
                        binding.loader.visibility = View.GONE
                        showLoadError("Measures")
                    }
                }

            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        val view = inflater.inflate(R.layout.fragment_column_list, container, false)

        val binding = FragmentColumnListBinding.bind(view)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Load the attribute or measure list for the current call type
        fetchAttributesOrMeasures()
    }

    private fun showLoadError(itemName:String ){
        // The snackbar needs the activity's container view, so nothing is shown while the fragment
        // is detached.
        if(activity == null || context == null){
            return
        }
        val errorSnackBar = Snackbar.make(activity?.findViewById<View>(R.id.container)!!, "Failed to load $itemName", Snackbar.LENGTH_INDEFINITE )
        val params = errorSnackBar.view.layoutParams as CoordinatorLayout.LayoutParams
        // The bottom margin is set to the bottom navigation's height so the snackbar sits above
        // it; the !! throws if the activity has no such view.
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin ,activity?.findViewById<BottomNavigationView>(R.id.bottomNavigation)?.height!!)
        errorSnackBar.view.layoutParams = params

        // The RETRY action is handled by a DispatchingClickListener built around this fragment.
        errorSnackBar.setAction("RETRY", DispatchingClickListener(this))
        errorSnackBar.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.snackbar_action_text_color))
        errorSnackBar.show()
    }

    companion object
}
