/*
 * Holds the views of one attribute-list row, found once at construction. MeasureListAdapter also
 * binds measures through it, padding rootView, clicking on it and hiding iconView and badgeView.
 */
package ai.cuddle.adapters.holders;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A row of the data-discovery attribute list. */
public final class AttributeViewHolder extends RecyclerView.ViewHolder {
   @NonNull
   public final View rootView;
   @NonNull
   public final TextView displayNameView;
   @NonNull
   public final TextView descriptionView;
   @NonNull
   public final View separatorView;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final TextView badgeView;

   public AttributeViewHolder(@NonNull View view) {
      super(view);
      // rootView is the whole item view, so padding and clicks set on it cover the full row.
      this.rootView = view;
      // Each cast throws ClassCastException if the view under that id has another type.
      this.displayNameView = (TextView) view.findViewById(R.id.displayName);
      this.descriptionView = (TextView) view.findViewById(R.id.descriptionText);
      this.separatorView = view.findViewById(R.id.separator);
      this.iconView = (ImageView) view.findViewById(R.id.iconImage);
      this.badgeView = (TextView) view.findViewById(R.id.badgeText);
   }
}
