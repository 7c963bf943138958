/*
 * Holds a project list row's name text and the row's layout, found once at construction so the
 * adapter can reach both without further lookups.
 */
package ai.cuddle.adapters.holders;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 0
)
public final class ProjectSelectionLoginViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   public final TextView projectNameView;
   @NotNull
   public final RelativeLayout itemViewProjectLayout;

   public ProjectSelectionLoginViewHolder(@NotNull View view) {
      super(view);
      this.projectNameView = (TextView)view.findViewById(R.id.projectName);
      this.itemViewProjectLayout = (RelativeLayout)view.findViewById(R.id.item_view_project);
   }
}
