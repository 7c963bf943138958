/*
 * Holds a carousel card's title, chart container, shimmer layout and no-data panel, found once so
 * binding can set text and visibility directly.
 */
package ai.cuddle.adapters.holders;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 0
)
public final class ExploreCarousalViewHolder extends RecyclerView.ViewHolder {
   /**
    * Unlike most holders here, these fields are not final, so they can be reassigned after
    * construction.
    */
   @NotNull
   public TextView exploreAnswerTitleView;
   @NotNull
   public RelativeLayout chartLayout;
   @NotNull
   public ShimmerFrameLayout chartShimmerLayout;
   @NotNull
   public RelativeLayout noDataFoundPanel;

   /**
    * Each cast throws ClassCastException if the layout puts a different view class at that id.
    */
   public ExploreCarousalViewHolder(@NotNull View view) {
      super(view);
      this.exploreAnswerTitleView = (TextView)view.findViewById(R.id.exploreAnswerTitle);
      this.chartLayout = (RelativeLayout)view.findViewById(R.id.chart);
      this.chartShimmerLayout = (ShimmerFrameLayout)view.findViewById(R.id.chartShimmerLayout);
      this.noDataFoundPanel = (RelativeLayout)view.findViewById(R.id.noDataFoundPanel);
   }
}
