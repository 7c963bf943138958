/*
 * The caller sets timezoneSettings, timezoneOptions and the user's current timezone. The adapter
 * draws the options with a radio on the one in selected, and row taps go through
 * DialogRowClickListener. The dialog subscribes to the application's timezone-settings stream:
 * TimezoneSettingConsumer index 0 receives settings, 1 receives the save response, and 2 receives
 * errors from either stream. save maps the chosen label back to its code and sends it, and
 * resetSaving puts the user's timezone back after a failure. Subscriptions are cleared with the
 * view.
 */
package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.adapters.holders.ProjectChangeViewHolder
import ai.cuddle.databinding.TimezoneSettingsDialogBinding
import ai.cuddle.models.TimezoneSettings
import ai.cuddle.service.IAskService
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Lists the organisation's timezones, with search; the one chosen is saved for the user. */
class TimezoneSettingDialog : DialogFragment() {

    /** The timezones; a tap chooses one ([DialogRowClickListener]). */
    inner class TimeZoneAdapter : RecyclerView.Adapter<ProjectChangeViewHolder>() {
        /**
         * The rows on show: a filtered copy of timezoneOptions, replaced on each change of the
         * search text.
         */
        var items: MutableList<String> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectChangeViewHolder =
            ProjectChangeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.project_change_item, parent, false))

        override fun onBindViewHolder(holder: ProjectChangeViewHolder, position: Int) {
            val item = items[position]
            holder.projectNameView.text = item
            // Exact, case-sensitive equality with selected decides which radio is checked.
            holder.selectedRadioButton.isChecked = item == selected
            // The listener gets the row's position in the current items, and that list changes
            // whenever the search filter does.
            holder.cardLayout.setOnClickListener(DialogRowClickListener(this@TimezoneSettingDialog, this, position))
        }

        override fun getItemCount(): Int = items.size
    }

    lateinit var binding: TimezoneSettingsDialogBinding
    var timezoneSettings: TimezoneSettings? = null
    var timezoneOptions: MutableList<String>? = null
    /** The user's timezone now. */
    var selectedTimezone: String? = null
    /** The timezone chosen in the list. */
    var selected: String? = null
    var isConfirming = false
    /**
     * Built with the dialog, so it exists before the view and keeps its items if the view is
     * recreated.
     */
    val adapter = TimeZoneAdapter()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TimezoneSettingsDialogBinding.inflate(inflater, container, false)
        binding.loadingIndicator.visibility = View.GONE
        binding.searchInput.visibility = View.GONE
        // The three buttons share one listener class, told apart by index: 0 for the title, 1 for
        // confirm and 2 for close.
        binding.titleText.setOnClickListener(TimezoneSettingDialogClickListener(this, 0))
        binding.confirmButton.setOnClickListener(TimezoneSettingDialogClickListener(this, 1))
        binding.closeBtn.setOnClickListener(TimezoneSettingDialogClickListener(this, 2))
        // Clearing the text fires afterTextChanged with an empty string, which every option
        // contains, so the full list returns.
        binding.timeZoneClearBtn.setOnClickListener { binding.searchInput.setText("") }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Until timezoneOptions is set, typing changes nothing.
                val all = timezoneOptions ?: return
                val text = s?.toString().orEmpty()
                // Substring match that ignores case: "kol" keeps "Asia/Kolkata".
                adapter.items = all.filter { it.contains(text, ignoreCase = true) }.toMutableList()
                adapter.notifyDataSetChanged()
            }
        })
        disposables.add(
            AskApplication.timezoneSettingsSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimezoneSettingConsumer(this, 0), TimezoneSettingConsumer(this, 2))
        )
        return binding.root
    }

    /** A timezone was chosen: it is saved at once. */
    fun showLoading() {
        save()
    }

    /** Saves [selected] as the user's timezone, unless it is already the user's. */
    fun save() {
        // Without settings there is no map from codes to labels, so nothing can be saved.
        val options = timezoneSettings?.options ?: return
        // Choosing nothing, or the user's own timezone again in any case, hides the loader and
        // sends no request.
        if (selected == null || selected.equals(selectedTimezone, ignoreCase = true)) {
            binding.loadingIndicator.visibility = View.GONE
            return
        }
        // options maps codes to labels, and the first entry whose label equals selected gives the
        // code to send. With no match nothing is sent and the loader stays as it was.
        val code = options.entries.firstOrNull { it.value == selected }?.key ?: return
        // Marks a save in flight and switches the confirm button to the saving text.
        isConfirming = true
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.confirmButton.text = getString(R.string.GENERAL_SAVING)
        val userId = Utility.getUserId(AskApplication.context)
        // Index 1 handles the response, index 2 an error, and DialogActionRunnable runs on
        // completion.
        disposables.add(
            Utility.getApiClient().create(IAskService::class.java)
                .updateTimezone(userId, code, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimezoneSettingConsumer(this, 1), TimezoneSettingConsumer(this, 2), DialogActionRunnable(this))
        )
    }

    /** Back to the user's timezone after a failed save. */
    fun resetSaving() {
        // selected goes back to the user's timezone and every row is redrawn, so the radio
        // follows.
        selected = selectedTimezone
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
