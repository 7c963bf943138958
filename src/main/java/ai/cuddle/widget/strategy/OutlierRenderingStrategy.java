/*
 * Renders a bundled trend-chart page inside a WebView. After loading it logs both JSON strings and
 * calls renderWidget with barJson, visualizationJson, a fixed id, null for the theme and the raw
 * jsonPayload rather than the serialized parameters. Full-height mode reports the body height
 * through the WebViewResizer bridge after loading and on the first global layout.
 */
package ai.cuddle.widget.strategy;

import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.widget.RenderParameters;

import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class OutlierRenderingStrategy extends WebViewRenderingStrategy {


    public OutlierRenderingStrategy(RenderParameters renderParameters) {
        super(renderParameters, true);
        url = "file:///android_asset/sift-trend-chart/index.html";
    }

    @Override
    public void configureWebView() throws Exception {
        if (webView != null) {
            // 400 tall in full-height mode, 100 otherwise.
            webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    fullHeight ? 400 : 100));

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {
                    // The callback's webView parameter hides the field, so rendering targets the
                    // view passed in while the resize call names the outer field explicitly.
                    super.onPageFinished(webView, s);
                    LoggerUtility.logInfo(tag, "bar json - " + barJson);
                    LoggerUtility.logInfo(tag, "Visualization json " + visualizationJson);

                    // the trend chart gets no theme, so a literal null is passed
                    webView.loadUrl("javascript:renderWidget(" + barJson + ", " + visualizationJson + ",'barId',"
                            + (String) null + "," + renderParameters.jsonPayload + ")");
                    if (fullHeight) {
                        OutlierRenderingStrategy.this.webView.loadUrl("javascript:window.WebViewResizer.processHeight(document.querySelector('body').offsetHeight);");
                    }
                }
            });

            webView.addJavascriptInterface(new WebViewResizer(), "WebViewResizer");
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Pushes the height once in full-height mode, then unregisters itself.
                    if (fullHeight) {
                        webView.loadUrl("javascript:window.WebViewResizer.processHeight(document.querySelector('body').offsetHeight);");
                        webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
        else{
            // A missing WebView is rebuilt through createView with the inherited context.
            LoggerUtility.logInfo(tag, "Creating webview again");
            createView(context);
        }
    }

}
