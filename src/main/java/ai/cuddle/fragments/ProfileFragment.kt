/*
 * Fills the account screen from stored preferences and wires each row to a ProfileActionListener
 * with its own code. Auto-analysis availability and connectivity arrive as LiveData bound to the
 * view lifecycle. Project lists and timezone settings arrive from app-wide Rx subjects on the main
 * thread, held in a CompositeDisposable that onDestroyView clears. Two coroutines in the view's
 * lifecycle scope fetch the auto-analysis status and the timezone info from the repository. The
 * host activity supplies the interaction and network callbacks, which are cast in onAttach and
 * dropped in onDetach.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.ScreenTouchListener
import ai.cuddle.activities.LogsActivity
import ai.cuddle.data.Result
import ai.cuddle.databinding.FragmentProfleBinding
import ai.cuddle.dialog.ChangePasswordDialog
import ai.cuddle.fragments.callbacks.INetworkCallback
import ai.cuddle.livedata.ConnectionLiveData
import ai.cuddle.livedata.model.ConnectionModel
import ai.cuddle.models.analysis.analysislist.Order
import ai.cuddle.models.autoAnalysis.AutoAnalysisSections
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

/**
 * The Account tab: user and project, terms and privacy, project, password, timezone and language
 * changes, biometric sign-in, auto analyses and logout. Tapping the version ten times opens the logs.
 */
class ProfileFragment : Fragment(), ChangePasswordDialog.OnPasswordChangeListener {

    /**
     * Callbacks into the host activity for work this fragment does not show itself: option
     * choices, biometric setup, back navigation, the order and section pickers and a text bottom
     * sheet.
     */
    interface OnProfileInteractionListener {
        fun onProfileOptionSelected(option: String?)
        fun onBiometricSetupRequested(fromLogin: Boolean, fromProfile: Boolean)
        fun onBackClick()
        fun onOrderSelected(order: Order, onSelected: (Order) -> Unit)
        fun showSectionsBottomSheet(sections: List<AutoAnalysisSections>, title: String, onSelected: (AutoAnalysisSections) -> Unit)
        fun showBottomSheet(title: String?, content: String?)
    }

    lateinit var binding: FragmentProfleBinding
    var interactionListener: OnProfileInteractionListener? = null
    var networkCallback: INetworkCallback? = null
    var connectionModel: ConnectionModel? = null
    var projectChangeDialog: ProjectChangeDialog? = null
    var languageChangeDialog: LanguageChangeDialog? = null
    var oldLanguage: String? = null
    /**
     * Checked after every touch on the version text. At 10 or more it is reset to 0 and the logs
     * open.
     */
    var touchCount = 0
    var lastTouchTime = 0L
    /**
     * Set from the coroutine in onViewCreated, and true only when the repository reports Success.
     */
    private val autoAnalysisAvailable = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? casts: a host that lacks an interface leaves that field null instead of throwing.
        interactionListener = context as? OnProfileInteractionListener
        networkCallback = context as? INetworkCallback
    }

    override fun onDetach() {
        // Cleared so the fragment holds no reference to the activity after detach.
        interactionListener = null
        networkCallback = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The stored language, or the localized default when none is stored. It is also kept in
        // oldLanguage.
        oldLanguage = Utility.getStringPreference(context, "LANGUAGE", getString(R.string.ACCOUNT_SCREEN_DEFAULT_LANGUAGE))
        binding.userNameText.text = Utility.getUsername(context)
        binding.organizationText.text = Utility.getStringPreference(context, "ORGANIZATION_NAME", "")
        binding.projectText.text = Utility.getStringPreference(context, "PROJECT_DISPLAY_NAME", "")
        binding.languageText.text = oldLanguage
        // The version name of this app's own package, from the package manager.
        binding.versionText.text = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        binding.termsLayout.setOnClickListener(ProfileActionListener(this, 0))
        binding.privacyLayout.setOnClickListener(ProfileActionListener(this, 1))
        binding.userLayout.setOnClickListener(ProfileActionListener(this, 3))
        binding.logoutLayout.setOnClickListener(ProfileActionListener(this, 4))
        binding.changePasswordLayout.setOnClickListener(ProfileActionListener(this, 5))
        binding.seventhRowLayout.setOnClickListener(ProfileActionListener(this, 6))
        binding.languageLayout.setOnClickListener(ProfileActionListener(this, 7))

        // The state is set before the listener is attached, so restoring it does not fire
        // ToggleCheckListener.
        binding.biometricSwitch.isChecked = Utility.getBooleanPreference(context, "IS_BIOMETRIC_ENABLED", false)
        binding.biometricSwitch.setOnCheckedChangeListener(ToggleCheckListener(this))

        val touchListener = ScreenTouchListener(this)
        // ScreenTouchListener handles the touch first and its result is returned. The lambda only
        // adds the count check: when touchCount reaches 10 it is reset to 0 and LogsActivity
        // starts.
        binding.versionText.setOnTouchListener { v, event ->
            val handled = touchListener.onTouch(v, event)
            if (touchCount >= 10) {
                touchCount = 0
                startActivity(Intent(context, LogsActivity::class.java))
            }
            handled
        }

        // Both observers share one class and differ by code, 0 for auto-analysis and 1 for
        // connectivity. Both stop with the view.
        autoAnalysisAvailable.observe(viewLifecycleOwner, ProfileFragmentObserver(this, 0))
        ConnectionLiveData(context).observe(viewLifecycleOwner, ProfileFragmentObserver(this, 1))
        viewLifecycleOwner.lifecycleScope.launch {
            // Any non-Success result, failures included, posts false. lifecycleScope runs on the
            // main dispatcher, so value can be set directly.
            autoAnalysisAvailable.value = AskApplication.repository.fetchAutoAnalysisStatus() is Result.Success
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val settings = AskApplication.repository.timeZoneInfo(Utility.getUserId(context))
            // Only a Success replaces the app-wide timezone settings; a failure leaves them as
            // they are.
            if (settings is Result.Success) AskApplication.setTimezoneSettings(settings.data)
        }
        // observeOn moves emissions to the main thread, so the consumers may touch views.
        disposables.add(
            AskApplication.userProjectsSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileFragmentConsumer(this, 0))
        )
        disposables.add(
            AskApplication.timezoneSettingsSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileFragmentConsumer(this, 1))
        )
    }

    /** Opens [url], the page named [title], in the browser. */
    fun openWebPage(url: String, title: String) {
        try {
            // ACTION_VIEW with no app to handle it throws. The catch shows the page title in a
            // toast instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
        }
    }

    /** The first project became the default one: show it. */
    fun onDefaultProjectSaved() {
        // Returns when the fragment is no longer attached; otherwise it re-reads both names from
        // preferences.
        if (!isAdded) return
        binding.projectText.text = Utility.getStringPreference(context, "PROJECT_DISPLAY_NAME", "")
        binding.organizationText.text = Utility.getStringPreference(context, "ORGANIZATION_NAME", "")
    }

    override fun onPasswordChanged() {
        // Skips the toast when the fragment has no context.
        Toast.makeText(context ?: return, getString(R.string.CHANGE_PASSWORD_SCREEN_SUCCESS_MESSAGE), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        // Disposes both subject subscriptions but leaves the composite usable for a new view.
        disposables.clear()
        super.onDestroyView()
    }
}
