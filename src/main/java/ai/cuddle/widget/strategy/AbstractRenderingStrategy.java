/*
 * Base for widget renderers: keeps two input strings and optional render parameters, and leaves
 * building the Android view to each subclass's createView.
 */
package ai.cuddle.widget.strategy;

import ai.cuddle.widget.RenderParameters;

import android.content.Context;
import android.view.View;

public abstract class AbstractRenderingStrategy {

    public String barJson;
    public String visualizationJson;
    public RenderParameters renderParameters;
    public AbstractRenderingStrategy(String barJson, String visualizationJson) {
        this.barJson = barJson;
        this.visualizationJson = visualizationJson;
    }

    /**
     * queryText becomes barJson and sourceName becomes visualizationJson, so subclasses read the
     * same fields whichever constructor ran.
     */
    public AbstractRenderingStrategy(RenderParameters renderParameters){
        this.renderParameters = renderParameters;
        barJson = renderParameters.queryText ;
        visualizationJson = renderParameters.sourceName;
    }

    public abstract View createView(Context context) throws Exception;
}
