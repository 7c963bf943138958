/*
 * Holds a FrameLayout root with a ComposeView and a WebView. bind looks both up with findViewById,
 * which also checks the root's own id, and casts without null checks, so a missing id yields a
 * null field.
 */
package ai.cuddle.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAutoAnalysisListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final WebView webView;

  public FragmentAutoAnalysisListBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoAnalysisListBinding bind(@NonNull View rootView) {
    // R is referenced by its fully qualified name because this file imports no R class.
    return new FragmentAutoAnalysisListBinding((FrameLayout) rootView,
        (ComposeView) rootView.findViewById(ai.cuddle.sift.R.id.composeView),
        (WebView) rootView.findViewById(ai.cuddle.sift.R.id.webView));
  }
}
