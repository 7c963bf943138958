/*
 * Creates and configures the WebView that the chart strategies render into, and bridges height
 * reports from page JavaScript back to the app. createView sets up the view, starts loading url
 * and then calls the subclass's configureWebView to attach the load and layout hooks. Subclasses
 * share webView, context, fullHeight and url with this class and the WebViewResizer inner class.
 */
package ai.cuddle.widget.strategy;

import ai.cuddle.activities.ActionRunnable;
import ai.cuddle.widget.RenderParameters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public abstract class WebViewRenderingStrategy extends AbstractRenderingStrategy {
    public String url = "";
    /**
     * This is the runtime subclass's simple name, such as TrendRenderingStrategy, so the
     * subclasses' log lines carry their own name.
     */
    public final String tag = getClass().getSimpleName();

    public WebView webView;
    public boolean fullHeight = true;
    public Context context;

    /**
     * fullHeight is a plain public field, so callers can still change it before configureWebView
     * reads it.
     */
    public WebViewRenderingStrategy(RenderParameters renderParameters, boolean fullHeight) {
        super(renderParameters);
        this.fullHeight = fullHeight;
    }

    public abstract void configureWebView() throws Exception;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View createView(Context context) throws Exception {
        webView = new WebView(context);
        this.context = context;
        webView.setPadding(0, 0, 0, 0);
        webView.getSettings().setJavaScriptEnabled(true);
        // -1 is WebSettings.LOAD_DEFAULT, the standard cache behaviour.
        webView.getSettings().setCacheMode(-1);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setBlockNetworkLoads(false);
        webView.getSettings().setCacheMode(-1);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setSupportZoom(false);
        // loadUrl only starts an asynchronous load, so the WebViewClient that configureWebView
        // sets later in this same call is in place before the page finishes.
        webView.loadUrl(url);
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // This switch is static, so it enables remote debugging for every WebView in the
            // process, and only in debuggable builds.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        configureWebView();
        webView.setBackgroundColor(Color.TRANSPARENT);
        return webView;
    }

    public class WebViewResizer {
        /**
         * This gives whoever receives the resizer a reference to the enclosing strategy instance.
         */
        public final WebViewRenderingStrategy owner = WebViewRenderingStrategy.this;

        @JavascriptInterface
        public void processHeight(final String height) {
            // the resize has to run on the UI thread
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, height));
        }
    }
}
