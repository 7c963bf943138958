/*
 * Holds a project row's name, selection radio button and card layout, found once so binding can
 * set the name and checked state directly.
 */
package ai.cuddle.adapters.holders;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 0
)
public final class ProjectChangeViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   public final TextView projectNameView;
   /**
    * The holder sets no listener or checked value, so the button shows only what binding code
    * assigns.
    */
   @NotNull
   public final RadioButton selectedRadioButton;
   @NotNull
   public final RelativeLayout cardLayout;

   /**
    * Each cast throws if the layout puts a different view class at its id.
    */
   public ProjectChangeViewHolder(@NotNull View view) {
      super(view);
      this.projectNameView = (TextView)view.findViewById(R.id.projectNameFromProfile);
      this.selectedRadioButton = (RadioButton)view.findViewById(R.id.selected);
      this.cardLayout = (RelativeLayout)view.findViewById(R.id.cardLayout);
   }
}
