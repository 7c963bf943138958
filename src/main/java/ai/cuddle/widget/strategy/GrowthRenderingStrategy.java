/*
 * Inflates the growth alert layout and copies each non-null text field of GrowthRenderParameters
 * into one of its TextViews; fields left null keep the layout's own text. A fresh view is built on
 * every createView call and holds no link back to the parameters.
 */
package ai.cuddle.widget.strategy;

import ai.cuddle.sift.R;
import ai.cuddle.widget.GrowthRenderParameters;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class GrowthRenderingStrategy extends AbstractRenderingStrategy {
    public final GrowthRenderParameters growthParameters;

    public GrowthRenderingStrategy(GrowthRenderParameters growthParameters) {
        // The two-string base constructor leaves the inherited renderParameters null here; this
        // class reads only growthParameters.
        super(growthParameters.queryText, growthParameters.sourceName);
        this.growthParameters = growthParameters;
    }


    @Override
    public View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root the layout's root layout parameters are not kept; the caller attaches
        // and sizes the returned view.
        View renderedView = inflater.inflate(R.layout.growth_alert_layout, null, false);
        TextView titleText = (TextView)renderedView.findViewById(R.id.subTitleText);
        TextView footerTexViewLeft = (TextView)renderedView.findViewById(R.id.yearAgoValue);
        TextView subtitleTextViewLeft = (TextView)renderedView.findViewById(R.id.growthPercentBadge);
        TextView footerTextViewRight = (TextView)renderedView.findViewById(R.id.growthBadge);
        TextView subtitleTextViewRight = (TextView)renderedView.findViewById(R.id.growthPercentageText);
        TextView headerText = (TextView)renderedView.findViewById(R.id.salesForDate);
        TextView footnoteText =(TextView)renderedView.findViewById(R.id.yearAgoSubtitle);

        if (growthParameters.unitLabel != null) {
            titleText.setText(growthParameters.unitLabel);
        }
        // legendText and subtitleSpan are applied together, only when subtitleSpan is non-null.
        if(growthParameters.subtitleSpan != null){
            footerTextViewRight.setText(growthParameters.legendText);
            subtitleTextViewLeft.setText(growthParameters.subtitleSpan);
        }
        // Both Spannable fields are flattened with toString, so any spans they carry are dropped;
        // subtitleSpan, by contrast, is set with its styling.
        Spannable footnoteSpan = growthParameters.footnoteSpan;
        if(footnoteSpan != null) {
            footerTexViewLeft.setText(footnoteSpan.toString());
        }
        if(growthParameters.headerText != null ) {
            subtitleTextViewRight.setText(growthParameters.headerText);
        }
        Spannable titleSpan = growthParameters.titleSpan;
        if(titleSpan != null) {
            headerText.setText(titleSpan.toString());
        }
        if(growthParameters.footerText != null) {
            footnoteText.setText(growthParameters.footerText);
        }
        return renderedView;
    }
}
