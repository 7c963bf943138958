/*
 * Shows barJson, taken from queryText, as plain text in a TextView, tinted green or red when the
 * legend is on and the format reads POSITIVE or NEGATIVE in any letter case.
 */
package ai.cuddle.widget.strategy;

import ai.cuddle.AskApplication;
import ai.cuddle.sift.R;
import ai.cuddle.widget.RenderParameters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

public class NumberRenderingStrategy extends AbstractRenderingStrategy {

    public final ContextThemeWrapper themedContext;

    public NumberRenderingStrategy(RenderParameters renderParameters) {
        super(renderParameters.queryText, renderParameters.sourceName);
        // The two-string base constructor does not set renderParameters, so createView needs this
        // assignment.
        this.renderParameters = renderParameters;
        this.themedContext = renderParameters.contextTheme;
    }

    @Override
    public View createView(Context context) {
        TextView view = new TextView(context);
        if(null != themedContext)
            view = new TextView(themedContext,null,0);

        if(renderParameters.showLegend){
            // format must be non-null while showLegend is true; other values keep the default
            // colour, and colours resolve through the application context.
            if(renderParameters.format.equalsIgnoreCase("POSITIVE")){
                view.setTextColor(ContextCompat.getColor(AskApplication.context, R.color.sentiment_green));
            }

            else if(renderParameters.format.equalsIgnoreCase("NEGATIVE")){
                view.setTextColor(ContextCompat.getColor(AskApplication.context, R.color.sentiment_red));
            }
        }

        view.setText(barJson);

        return view;
    }
}
