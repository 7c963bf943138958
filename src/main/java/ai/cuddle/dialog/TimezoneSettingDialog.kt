package ai.cuddle.dialog

import ai.cuddle.AskApplication
import ai.cuddle.adapters.TimezoneAdapter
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** Lists the organisation's timezones, with search, and saves the one chosen for the user. */
class TimezoneSettingDialog : DialogFragment() {

    lateinit var binding: TimezoneSettingsDialogBinding
    var timezoneSettings: TimezoneSettings? = null
    var timezoneOptions: MutableList<String>? = null
    var selectedTimezone: String? = null
    var pendingTimezone: String? = null
    var isSaving = false
    val adapter = TimezoneAdapter { timezone ->
        pendingTimezone = timezone
        binding.confirmButton.isEnabled = !timezone.equals(selectedTimezone, ignoreCase = true)
    }
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TimezoneSettingsDialogBinding.inflate(inflater, container, false)
        binding.loadingIndicator.visibility = View.GONE
        binding.searchInput.visibility = View.GONE
        binding.titleText.setOnClickListener(TimezoneSettingDialogClickListener(this, 0))
        binding.confirmButton.setOnClickListener(TimezoneSettingDialogClickListener(this, 1))
        binding.closeBtn.setOnClickListener(TimezoneSettingDialogClickListener(this, 2))
        binding.timeZoneClearBtn.setOnClickListener { binding.searchInput.setText("") }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val all = timezoneOptions ?: return
                val text = s?.toString().orEmpty()
                adapter.items = all.filter { it.contains(text, ignoreCase = true) }.toMutableList()
                adapter.notifyDataSetChanged()
            }
        })
        adapter.selected = selectedTimezone
        disposables.add(
            AskApplication.timezoneSettingsSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimezoneSettingConsumer(this, 0), TimezoneSettingConsumer(this, 2))
        )
        return binding.root
    }

    /** Saves [pendingTimezone] as the user's timezone. */
    fun save() {
        val options = timezoneSettings?.options ?: return
        val code = options.entries.firstOrNull { it.value == pendingTimezone }?.key ?: return
        isSaving = true
        binding.loadingIndicator.visibility = View.VISIBLE
        binding.confirmButton.text = getString(R.string.GENERAL_SAVING)
        val userId = Utility.getUserId(AskApplication.context)
        disposables.add(
            Utility.getApiClient().create(IAskService::class.java)
                .updateTimezone(userId, code, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimezoneSettingConsumer(this, 1), TimezoneSettingConsumer(this, 2))
        )
    }

    /** Back to the chosen-but-unsaved state after a failed save. */
    fun resetSaving() {
        pendingTimezone = adapter.selected
        binding.confirmButton.isEnabled = true
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
