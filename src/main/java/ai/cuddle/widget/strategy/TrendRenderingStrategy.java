/*
 * Shows a trend chart from a bundled HTML page in a WebView and passes it an optional theme and
 * extra parameters from RenderParameters. When the page finishes loading, renderWidget receives
 * the inherited bar and visualization JSON, the theme, the parameters' JSON and either the extra
 * parameters or an empty string. In full-height mode the page is asked to report its body height
 * through the WebViewResizer bridge, after the load and again on the first layout.
 */
package ai.cuddle.widget.strategy;

import ai.cuddle.StringBuilderFactory;
import ai.cuddle.common.utils.LoggerUtility;
import ai.cuddle.widget.RenderParameters;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class TrendRenderingStrategy extends WebViewRenderingStrategy {
    public TrendRenderingStrategy(RenderParameters renderParameters) {
        super(renderParameters, true);
        url = "file:///android_asset/sift-trend-chart/index.html";
    }

    @Override
    public void configureWebView() throws Exception {
        if (webView != null) {
            // The 400-pixel branch applies unless fullHeight is changed after construction,
            // because the constructor passes true.
            webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, fullHeight ? 400 : 100));
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // A null theme becomes the JavaScript empty-string literal. Otherwise
                    // themeName is inserted verbatim, so it must already be a valid JavaScript
                    // expression, for example a quoted string.
                    String theme = renderParameters.themeName == null ? "''" : renderParameters.themeName;
                    // extraParams is also inserted verbatim as the last argument. When it is null,
                    // the literal '' is passed instead, so the page always receives six arguments.
                    if (renderParameters.extraParams != null) {
                        view.loadUrl(StringBuilderFactory.newBuilder("javascript:renderWidget(").append(barJson).append(", ")
                                .append(visualizationJson).append(",'barId',").append(theme).append(",")
                                .append(renderParameters.toJson()).append(",")
                                .append(renderParameters.extraParams).append(")").toString());
                    } else {
                        view.loadUrl(StringBuilderFactory.newBuilder("javascript:renderWidget(").append(barJson).append(", ")
                                .append(visualizationJson).append(",'barId',").append(theme).append(",")
                                .append(renderParameters.toJson()).append(",'')").toString());
                    }
                    if (fullHeight) {
                        webView.loadUrl("javascript:window.WebViewResizer.processHeight(document.querySelector('body').offsetHeight);");
                    }
                }
            });
            webView.addJavascriptInterface(new WebViewResizer(), "WebViewResizer");
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself only in full-height mode. When fullHeight is
                    // false, it stays registered and does nothing on each layout.
                    if (fullHeight ) {
                        webView.loadUrl("javascript:window.WebViewResizer.processHeight(document.querySelector('body').offsetHeight);");
                        webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        } else {
            // createView assigns a fresh webView and calls configureWebView again, this time on
            // the non-null branch.
            LoggerUtility.logInfo(tag, "Creating webview again");
            createView(context);
        }
    }
}
