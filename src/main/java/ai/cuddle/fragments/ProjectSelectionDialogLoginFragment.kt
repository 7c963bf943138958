/*
 * Lists the projects of the signed-in result held by the LoginActivity host and hands the tapped
 * project back to it. The dialog must be shown from a LoginActivity, because the cast in
 * onCreateView throws otherwise. The project list is read once, when the view is created; with no
 * signed-in result the list is empty.
 */
package ai.cuddle.fragments

import ai.cuddle.activities.LoginActivity
import ai.cuddle.adapters.holders.ProjectSelectionLoginViewHolder
import ai.cuddle.databinding.FragmentProjectSelectionDialogLoginBinding
import ai.cuddle.sift.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Opens after sign-in when the account has several projects: the user picks the one the app opens with. */
class ProjectSelectionDialogLoginFragment : DialogFragment() {

    lateinit var binding: FragmentProjectSelectionDialogLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProjectSelectionDialogLoginBinding.inflate(inflater, container, false)
        // A hard cast, so the dialog only works when its host is a LoginActivity.
        val login = activity as LoginActivity
        val projects = login.signedIn?.projects ?: ArrayList()
        binding.backicon.setOnClickListener { dismiss() }
        binding.listView.layoutManager = LinearLayoutManager(context)
        // A one-off adapter over the list captured above; the list does not change while the
        // dialog is open, so the bound positions stay valid.
        binding.listView.adapter = object : RecyclerView.Adapter<ProjectSelectionLoginViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProjectSelectionLoginViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.project_selection_login_item, parent, false)
            )

            override fun onBindViewHolder(holder: ProjectSelectionLoginViewHolder, position: Int) {
                holder.projectNameView.text = projects[position].name
                holder.itemViewProjectLayout.setOnClickListener {
                    // The dialog closes before the activity receives the chosen project.
                    dismiss()
                    login.onProjectSelected(projects[position])
                }
            }

            override fun getItemCount() = projects.size
        }
        return binding.root
    }
}
