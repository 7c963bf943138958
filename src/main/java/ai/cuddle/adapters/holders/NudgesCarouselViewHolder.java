/*
 * Caches a nudge card's text, logo, container and show-more views, found once at construction so
 * binding code can update them without further lookups.
 */
package ai.cuddle.adapters.holders;

import ai.cuddle.custom.explore.ExploreShowMoreView;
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
public final class NudgesCarouselViewHolder extends RecyclerView.ViewHolder {
   /**
    * Only tagTextView is final; the other fields can be reassigned after construction.
    */
   @NotNull
   public TextView nudgesContentView;
   @NotNull
   public TextView nudgeTypeView;
   @NotNull
   public ImageView nudgesLogoView;
   @NotNull
   public TextView nudgesDateView;
   @NotNull
   public RelativeLayout nudgesRelativeLayout;
   @NotNull
   public ExploreShowMoreView showMoreView;
   @NotNull
   public final TextView tagTextView;

   public NudgesCarouselViewHolder(@NotNull View view) {
      super(view);
      this.nudgesContentView = (TextView)view.findViewById(R.id.nudgesContent);
      this.nudgeTypeView = (TextView)view.findViewById(R.id.nudgeType);
      this.nudgesLogoView = (ImageView)view.findViewById(R.id.nudgesLogo);
      this.nudgesDateView = (TextView)view.findViewById(R.id.nudgesDate);
      this.nudgesRelativeLayout = (RelativeLayout)view.findViewById(R.id.nudgesRelativeLayout);
      // The layout must use ExploreShowMoreView at itemShowMore, or this cast throws
      // ClassCastException.
      this.showMoreView = (ExploreShowMoreView)view.findViewById(R.id.itemShowMore);
      this.tagTextView = (TextView)view.findViewById(R.id.tagText);
   }
}
