/*
 * Fetches the additional information for a Query and shows it in a list, with tappable lines that
 * open short explanations. onViewCreated takes the query, preferring a value set on the field
 * before showing over the "query" argument. It then wires the RecyclerView and four
 * InfoClickListener instances with codes 0 to 3. With no query it runs ListRefreshAction on an
 * empty list and stops there. Otherwise it calls IAskService on the io scheduler, handles the
 * results on the main thread, and hands the collected items to ListRefreshAction on completion or
 * error. The subscription is kept in disposable until onDestroyView disposes it.
 */
package ai.cuddle.dialog

import ai.cuddle.adapters.AdditionalInfoAdater
import ai.cuddle.databinding.DialogAdditionalInformationBinding
import ai.cuddle.models.AdditionalInfo
import ai.cuddle.models.answer.Query
import ai.cuddle.service.IAskService
import ai.cuddle.utils.Utility
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

/**
 * An answer's additional information: what its period, data date and interpretation mean, and the
 * glossary of the entities of its question (argument "query").
 */
class AdditionalInformationDialog : DialogFragment() {

    lateinit var binding: DialogAdditionalInformationBinding
    var adapter: AdditionalInfoAdater? = null
    var query: Query? = null
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAdditionalInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A query set on the field before showing wins, and `as?` leaves it null when the argument
        // is missing or is not a Query.
        if (query == null) query = arguments?.getSerializable("query") as? Query
        adapter = AdditionalInfoAdater(null)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.closeImage.setOnClickListener(InfoClickListener(this, 0))
        binding.periodInfo.setOnClickListener(InfoClickListener(this, 1))
        binding.dataThroughInfo.setOnClickListener(InfoClickListener(this, 2))
        binding.interpretationInfo.setOnClickListener(InfoClickListener(this, 3))
        // The mutable property is copied to a local so that the null check smart-casts it for the
        // request below.
        val query = query
        if (query == null) {
            ListRefreshAction(this, emptyList<AdditionalInfo>()).run()
            return
        }
        // One list is shared by all three handlers: each emission appends its values, and the same
        // list goes to ListRefreshAction, so items received before an error are still passed on.
        val infos = ArrayList<AdditionalInfo>()
        // The fourth argument is the onSubscribe consumer, and emptyConsumer ignores the
        // Disposable it gets; the returned Disposable is stored instead.
        disposable = Utility.getApiClient().create(IAskService::class.java).getAdditionalInfo(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> infos.addAll(result.values) },
                { error -> error.printStackTrace(); ListRefreshAction(this, infos).run() },
                ListRefreshAction(this, infos),
                Functions.emptyConsumer()
            )
    }

    /** Shows the explanation in a small popup under the tapped line. */
    fun showInfo(anchor: View, message: String) {
        val text = TextView(anchor.context)
        text.text = message
        // These are raw pixels, not density-independent units.
        text.setPadding(24, 16, 24, 16)
        text.setBackgroundColor(0xFFFFFFFF.toInt())
        // The last argument makes the popup focusable, so it takes key input such as back.
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.showAsDropDown(anchor, 0, 0, Gravity.START)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops a pending request from running its handlers against a view that no
        // longer exists.
        disposable?.dispose()
    }
}
