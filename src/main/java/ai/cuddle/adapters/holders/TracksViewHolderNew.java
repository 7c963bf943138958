/*
 * Builds a card holder that exposes only its chart container and its show-more panel. Every other
 * view it finds, including the no-data, no-access and data-too-big panels, stays a constructor
 * local. The footnotes text is configured once here, so binding does not need to reset it for each
 * item.
 */
package ai.cuddle.adapters.holders;

import ai.cuddle.sift.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class TracksViewHolderNew extends RecyclerView.ViewHolder {

    /**
     * Typed as ViewGroup, so any container class at R.id.chart fits this field.
     */
    public final ViewGroup chartView;

    public final ViewGroup showMorePanel;

    public TracksViewHolderNew(@NonNull View itemView) {
        super(itemView);

        // This lookup and the one for showMorePanel are the only ones kept; binding code reaches
        // the other card views only through itemView.
        chartView = itemView.findViewById(R.id.chart);
        ImageView moreBtn = itemView.findViewById(R.id.moreBtn);
        TextView transactionDateView = itemView.findViewById(R.id.transactionDate);
        TextView cardTitleView = itemView.findViewById(R.id.cardTitle);
        ViewGroup noDataFoundPanel = itemView.findViewById(R.id.noDataFoundPanel);
        showMorePanel = itemView.findViewById(R.id.showMorePanel);
        ImageView deleteAnswerImgView = itemView.findViewById(R.id.deleteAnswerImgView);
        CardView answerCardView = itemView.findViewById(R.id.answerCardView);

        TextView cardCustomTitleView = itemView.findViewById(R.id.cardCustomTitle);
        LinearLayout topPanel = itemView.findViewById(R.id.topPanel);

        ConstraintLayout periodCrossOverPanel = itemView.findViewById(R.id.periodCrossOverPanel);
        TextView periodCrossOverMessage = itemView.findViewById(R.id.periodCrossOverMessage);
        TextView periodCrossOverMessageTwo = itemView.findViewById(R.id.periodCrossOverMessageTwo);
        ViewGroup noAccessMessagePanel = itemView.findViewById(R.id.noAccessMessagePanel);

        ViewGroup footnotesLayout = itemView.findViewById(R.id.footnotesLayout);
        TextView footnotesText = itemView.findViewById(R.id.footnotesText);
        ViewGroup chartContainer = itemView.findViewById(R.id.chartContainer);
        // Footnotes longer than two lines are cut at the end with an ellipsis; a missing
        // footnotesText id would throw NullPointerException here when the holder is created.
        footnotesText.setMaxLines(2);
        footnotesText.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout dataBigPanel = itemView.findViewById(R.id.dataBigPanel);
        TextView dataTooBigMessageTextView = itemView.findViewById(R.id.dataTooBigMessageText);
    }
}
