/*
 * Caches the text, image and layout views of a notification-style row, found once at construction
 * so the adapter can bind each item without repeated lookups.
 */
package ai.cuddle.adapters.holders;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class DiagnosticViewHolder extends RecyclerView.ViewHolder {

    /**
     * All fields are final and set only in the constructor, so a recycled holder always points at
     * the views of the row it was created with.
     */
    public final TextView notificationTextView;
    public final TextView unreadNotificationTextView;
    public final TextView notificationDateTextView;
    public final ImageView notificationImageView;
    public final TextView notificationTypeTextView;
    public final TextView tagTextView;
    public final RelativeLayout notificationTypeLayout;
    public final ConstraintLayout notificationRootLayout;


    /**
     * Each assignment relies on findViewById's generic return type, so a view of a different class
     * than the field throws ClassCastException here, and a missing id leaves the field null.
     */
    public DiagnosticViewHolder(View itemView) {
        super(itemView);

        notificationTextView = itemView.findViewById(R.id.notificationText);
        unreadNotificationTextView = itemView.findViewById(R.id.unreadNotificationText);
        notificationDateTextView = itemView.findViewById(R.id.notificationDateText);
        notificationImageView = itemView.findViewById(R.id.notificationImg);
        notificationTypeTextView = itemView.findViewById(R.id.notificationTypeText);
        tagTextView = itemView.findViewById(R.id.tagText);
        notificationTypeLayout = itemView.findViewById(R.id.notificationType);
        notificationRootLayout = itemView.findViewById(R.id.notification_root);
    }
}
