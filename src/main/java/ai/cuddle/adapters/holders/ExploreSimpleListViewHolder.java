/*
 * Keeps the single text view of a simple list row, looked up once at construction.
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
public final class ExploreSimpleListViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   public TextView simpleListTextView;

   /**
    * The cast fails when the holder is created if simpleListText is not a TextView in the inflated
    * layout.
    */
   public ExploreSimpleListViewHolder(@NotNull View view) {
      super(view);
      this.simpleListTextView = (TextView)view.findViewById(R.id.simpleListText);
   }
}
