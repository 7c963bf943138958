/*
 * Lists the projects from the application-wide userProjectsSubject. When the user picks a project
 * other than the one saved, it clears project-bound state, saves the new project's identifiers in
 * preferences and recreates the activity so that everything loads under the new project. Picking
 * the current project only closes the dialog. The subscription lasts from onCreateView to
 * onDestroyView.
 */
package ai.cuddle.fragments

import ai.cuddle.AskApplication
import ai.cuddle.adapters.ProjectChangeAdapter
import ai.cuddle.analytics.AnalyticsHelper
import ai.cuddle.databinding.DialogProjectChangeBinding
import ai.cuddle.models.auth.Project
import ai.cuddle.sift.R
import ai.cuddle.utils.Utility
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** Lists the user's projects; choosing another one switches the app to it. */
class ProjectChangeDialog : DialogFragment() {

    lateinit var binding: DialogProjectChangeBinding
    /**
     * Holds the projects subscription; it is disposed in onDestroyView.
     */
    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogProjectChangeBinding.inflate(inflater, container, false)
        binding.titleText.text = getString(R.string.ACCOUNT_SCREEN_PROJECT_CHANGE_TITLE)
        binding.projectsList.layoutManager = LinearLayoutManager(context)
        // Each emission rebuilds the adapter on the main thread. The adapter gets the list (empty
        // when projects is null) and the saved PROJECT_NAME, read with an empty default. Taps
        // arrive in onProjectSelected.
        disposable = AskApplication.userProjectsSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { userProjects ->
                binding.projectsList.adapter = ProjectChangeAdapter(
                    userProjects.projects ?: ArrayList(),
                    Utility.getStringPreference(context, "PROJECT_NAME", ""),
                    context
                ) { onProjectSelected(it) }
            }
        return binding.root
    }

    private fun onProjectSelected(project: Project) {
        // Returns without doing anything when the dialog is no longer attached.
        val context = context ?: return
        // PROJECT_NAME holds a project id, which is compared with the tapped project's id.
        if (project.id != Utility.getStringPreference(context, "PROJECT_NAME", "")) {
            AnalyticsHelper.trackMixpanelEvent("Project Changed", null)
            // The old project's data, its cached user config and its onboarding questions are
            // cleared before the new identifiers are written.
            Utility.clearProjectData()
            AskApplication.setUserConfig(null)
            AskApplication.setOnboardingQuestions(ArrayList())
            Utility.savePreference(context, "PROJECT_NAME", project.id)
            Utility.savePreference(context, "PROJECT_DISPLAY_NAME", project.name)
            Utility.savePreference(context, "ORGANIZATION_NAME", project.organizationName)
            Utility.savePreference(context, "ORGANIZATION_ID", project.organizationId.toString())
            dismiss()
            // The activity is recreated last, so it rebuilds from the preferences saved just
            // above.
            activity?.recreate()
        } else {
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Stops adapter rebuilds once the view binding is gone.
        disposable?.dispose()
        super.onDestroyView()
    }
}
