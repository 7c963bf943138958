/*
 * Wraps a row whose layout holds a shimmer layout; the holder keeps no view references, so binding
 * has nothing to set.
 */
package ai.cuddle.adapters.holders;

import ai.cuddle.sift.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class AnswerEmptyViewHolder extends RecyclerView.ViewHolder {

    public AnswerEmptyViewHolder(@NonNull View itemView) {
        super(itemView);

        ShimmerFrameLayout shimmerFrameLayout = itemView.findViewById(R.id.shimmerLayout);
    }
}
