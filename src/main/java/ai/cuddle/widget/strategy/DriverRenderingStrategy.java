/*
 * Builds a TextView holding a subtitle with the driving attribute's name shown bold in charcoal
 * grey. The first element of the array under widgetKey in barJson supplies both the name and the
 * subtitle, and both are written back into the shared parameters. Any exception is printed and
 * null is returned.
 */
package ai.cuddle.widget.strategy;

import ai.cuddle.sift.R;
import ai.cuddle.widget.RenderParameters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverRenderingStrategy extends AbstractRenderingStrategy {
    public final RenderParameters parameters;
    public final ContextThemeWrapper themedContext;

    public DriverRenderingStrategy(RenderParameters renderParameters) {
        super(renderParameters);
        this.parameters = renderParameters;
        // The TextView uses the parameters' secondary theme, not the primary contextTheme.
        this.themedContext = renderParameters.secondaryContextTheme;
    }

    @Override
    public View createView(Context context) {
        try {
            JSONObject jsonObject = new JSONObject(barJson);
            JSONArray jsonArray = jsonObject.getJSONArray(parameters.widgetKey);
            JSONObject driverObject = (JSONObject)jsonArray.get(0);
            // "attribute" is used only when there is no "driverMeasure"
            String attributeKey = "attribute";
            // When neither key exists, driverMeasure is still chosen, so getJSONObject throws and
            // the method returns null.
            if(driverObject.has("driverMeasure")){
                attributeKey = "driverMeasure";
            }
            else if(!driverObject.has("attribute")){
                attributeKey = "driverMeasure";
            }

            String drivingAttribute = driverObject.getJSONObject(attributeKey).getString("displayName");
            // These writes change the shared RenderParameters, so other holders see the subtitle
            // as queryText and the name as themeName.
            parameters.queryText = driverObject.getString("subTitle");

            parameters.themeName = drivingAttribute;

            TextView textView = new TextView(themedContext,null,0);
            SpannableString spannable = new SpannableString(parameters.queryText);
            // Only the first occurrence is styled. Example: subtitle 'Sales rose due to Region'
            // with name 'Region' gives start 18 and stop 24; a name not in the subtitle gives -1
            // and setSpan throws.
            int start = parameters.queryText.indexOf(parameters.themeName);
            int stop = start + parameters.themeName.length();
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannable.setSpan(boldSpan, start, stop, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.charcoalGrey)), start, stop,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
            return textView;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
