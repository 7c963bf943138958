/*
 * Keeps a row's title and text views, found once at construction so the adapter can bind each item
 * directly.
 */
package ai.cuddle.adapters.holders;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 0
)
public final class AlertGeneratedForViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   public final TextView glossaryTitleView;
   @NotNull
   public final TextView glossaryTextView;

   public AlertGeneratedForViewHolder(@NotNull View view) {
      super(view);
      this.glossaryTitleView = (TextView)view.findViewById(R.id.glossaryTitle);
      this.glossaryTextView = (TextView)view.findViewById(R.id.glossaryText);
   }
}
