/*
 * Wraps a grid answer card; it looks up the title and text views but keeps them only as
 * constructor locals, so no field exposes them to binding code.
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
public final class ExploreGridViewHolder extends RecyclerView.ViewHolder {
   public ExploreGridViewHolder(@NotNull View view) {
      super(view);
      TextView answerTitleTextView = (TextView)view.findViewById(R.id.answerTitle);
      TextView answerTextView = (TextView)view.findViewById(R.id.answerText);
   }
}
