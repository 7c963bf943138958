/*
 * Holds the views of a dialog that shows a WebView: the RelativeLayout root, a close icon, a
 * progress bar, a title layout and a title text. Only the constructor builds this binding, so the
 * caller must find every view and pass it in. getRoot returns the root so the dialog can set it as
 * its content.
 */
package ai.cuddle.databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWebViewDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeicon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout titlelayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView webviewTitles;

  /**
   * The arguments are positional, and two RelativeLayouts sit next to each other (titlelayout and
   * webLayout). Swapping them compiles but puts the wrong view in titlelayout.
   */
  public FragmentWebViewDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeicon, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout titlelayout, @NonNull RelativeLayout webLayout,
      @NonNull WebView webView, @NonNull TextView webviewTitles) {
    this.rootView = rootView;
    this.closeicon = closeicon;
    this.progressBar = progressBar;
    this.titlelayout = titlelayout;
    this.webView = webView;
    this.webviewTitles = webviewTitles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
