/*
 * Lists projects by name, each with a radio button checked for the project whose id equals
 * selectedId. Each card's click goes to ActionClickListener2 with the holder, the adapter and the
 * project.
 */
package ai.cuddle.adapters

import ai.cuddle.ActionClickListener2
import ai.cuddle.adapters.holders.ProjectChangeViewHolder
import ai.cuddle.models.auth.Project
import ai.cuddle.sift.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The user's projects, the current one checked; a tap reports the project to [onSelected]. */
class ProjectChangeAdapter(
    val projects: List<Project>,
    val selectedId: String?,
    val context: Context?,
    val onSelected: (Project) -> Unit
) : RecyclerView.Adapter<ProjectChangeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectChangeViewHolder =
        ProjectChangeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.project_change_item, parent, false))

    override fun onBindViewHolder(holder: ProjectChangeViewHolder, position: Int) {
        val project = projects[position]
        holder.projectNameView.text = project.name
        // Matching is by id rather than by name, so projects that share a name are told apart.
        holder.selectedRadioButton.isChecked = project.id == selectedId
        // Each bind attaches a new listener bound to this row's holder and project.
        holder.cardLayout.setOnClickListener(ActionClickListener2(holder, this, project))
    }

    override fun getItemCount(): Int = projects.size
}
