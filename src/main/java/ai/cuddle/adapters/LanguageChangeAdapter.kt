/*
 * Reuses the project picker's layout and holder for languages. Each row shows a name and a radio
 * button checked when the name equals selectedName, and the card's click goes to
 * ActionClickListener2 with the holder, the adapter and the language.
 */
package ai.cuddle.adapters

import ai.cuddle.ActionClickListener2
import ai.cuddle.adapters.holders.ProjectChangeViewHolder
import ai.cuddle.models.language.Language
import ai.cuddle.sift.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The app's languages, the current one checked; a tap reports the language to [onSelected]. */
class LanguageChangeAdapter(
    val languages: List<Language>,
    val selectedName: String?,
    val context: Context?,
    val onSelected: (Language) -> Unit
) : RecyclerView.Adapter<ProjectChangeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectChangeViewHolder =
        ProjectChangeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.project_change_item, parent, false))

    override fun onBindViewHolder(holder: ProjectChangeViewHolder, position: Int) {
        val language = languages[position]
        holder.projectNameView.text = language.name
        // Matching is by name, so two languages with the same name would both be checked.
        holder.selectedRadioButton.isChecked = language.name == selectedName
        // A new listener per bind carries this row's holder and language.
        holder.cardLayout.setOnClickListener(ActionClickListener2(holder, this, language))
    }

    override fun getItemCount(): Int = languages.size
}
