/*
 * The web view is set up once the view exists. The WebViewClient is attached before the URL loads,
 * so the first page's finish is seen. Each finished page posts an ActionRunnable holding the page
 * and this fragment to the main looper. With no "url" argument nothing loads and the client is
 * never called.
 */
package ai.cuddle.dialog

import ai.cuddle.activities.ActionRunnable
import ai.cuddle.databinding.DialogWebViewBinding
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment

/** Shows the page at the argument "url"; the page replaces the progress bar once it has loaded. */
class WebViewDialogFragment : DialogFragment() {

    lateinit var binding: DialogWebViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(page: WebView, url: String?) {
                super.onPageFinished(page, url)
                // Posted rather than run inside the callback, so the action runs on a later pass
                // of the main thread.
                Handler(Looper.getMainLooper()).post(ActionRunnable(page, this@WebViewDialogFragment))
            }
        }
        arguments?.getString("url")?.let { binding.webView.loadUrl(it) }
    }
}
