/*
 * Holds a rich list row's text, image and date views, found once at construction; the card
 * container is also looked up but kept only as a local.
 */
package ai.cuddle.adapters.holders;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 0
)
public final class ExploreRichListViewHolder extends RecyclerView.ViewHolder {
   /**
    * These fields are not final, so they may be reassigned after construction.
    */
   @NotNull
   public TextView simpleListTextView;
   @NotNull
   public ImageView imageView;
   @NotNull
   public TextView dateTextView;

   /**
    * The casts throw ClassCastException if the layout holds a different view class at an id.
    */
   public ExploreRichListViewHolder(@NotNull View view) {
      super(view);
      this.simpleListTextView = (TextView)view.findViewById(R.id.simpleListText);
      this.imageView = (ImageView)view.findViewById(R.id.img);
      this.dateTextView = (TextView)view.findViewById(R.id.dateText);
      RelativeLayout nudgesParentCard = (RelativeLayout)view.findViewById(R.id.nudgesParentCard);
   }
}
