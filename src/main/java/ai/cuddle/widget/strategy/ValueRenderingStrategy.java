/*
 * Shows a single value widget in a WebView and sizes the view to the content height it reports.
 * When the page finishes loading, renderWidget is called with only the bar and visualization JSON
 * and the 'barId' identifier. A layout listener then waits for a non-zero content height and
 * passes it to WebViewResizer from Java.
 */
package ai.cuddle.widget.strategy;

import ai.cuddle.common.utils.LoggerUtility;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class ValueRenderingStrategy extends WebViewRenderingStrategy {

    /**
     * The base class gets no render parameters and full height off. No url is assigned here, so
     * the inherited default is loaded unless a subclass or caller sets one.
     */
    protected ValueRenderingStrategy() {
        super(null, false);
    }

    @Override
    public void configureWebView() throws Exception {
        if (webView != null) {
            // Without full height the view starts at 150 pixels.
            webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fullHeight ? 400 : 150));
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    LoggerUtility.logInfo(null, "bar json - " + barJson);
                    LoggerUtility.logInfo(null, "Visualization json " + visualizationJson);
                    // Unlike the chart strategies, no theme or render-parameters arguments are
                    // appended.
                    view.loadUrl("javascript:renderWidget(" + barJson + ", " + visualizationJson + ",'barId')");
                    if (fullHeight) {
                        webView.loadUrl("javascript:window.WebViewResizer.processHeight(document.querySelector('body').offsetHeight);");
                    }
                }
            });
            webView.addJavascriptInterface(new WebViewResizer(), "WebViewResizer");
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (fullHeight ) {
                        webView.loadUrl("javascript:window.WebViewResizer.processHeight(document.querySelector('body').offsetHeight);");
                    }
                    // Content height is 0 until the page has laid out content. The listener
                    // therefore keeps running on every layout until a non-zero value arrives,
                    // reports it once and then removes itself.
                    if (webView.getContentHeight() != 0) {
                        LoggerUtility.logInfo(null, "Value content height " + webView.getContentHeight());
                        // The content height is converted to a string because processHeight takes
                        // the same string form that the JavaScript bridge passes.
                        new WebViewResizer().processHeight(String.valueOf(webView.getContentHeight()));
                        webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            LoggerUtility.logInfo(null, "Creating webview again");
            createView(context);
        }
    }
}
