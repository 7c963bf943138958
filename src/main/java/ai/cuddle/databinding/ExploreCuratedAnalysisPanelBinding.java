/*
 * Binds the curated analysis panel, a LinearLayout root holding two MaterialButtons and a
 * LinearLayout stored as curatedAnalysisOpenBoBtn. The fragment ask binding calls bind on the
 * panel view it finds, so that view must contain all three children. Each lookup is required, and
 * the first that fails aborts binding with a NullPointerException naming the missing id. If the
 * given view is not a LinearLayout, the cast fails with ClassCastException before any child is
 * searched.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ExploreCuratedAnalysisPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton autoAnalysisButton;

  @NonNull
  public final LinearLayout curatedAnalysisOpenBoBtn;

  @NonNull
  public final MaterialButton exploreButton;

  public ExploreCuratedAnalysisPanelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelLayout, @NonNull MaterialButton autoAnalysisButton,
      @NonNull LinearLayout curatedAnalysisOpenBoBtn, @NonNull MaterialButton exploreButton) {
    this.rootView = rootView;
    this.autoAnalysisButton = autoAnalysisButton;
    this.curatedAnalysisOpenBoBtn = curatedAnalysisOpenBoBtn;
    this.exploreButton = exploreButton;
  }

  @NonNull
  public static ExploreCuratedAnalysisPanelBinding bind(@NonNull View rootView) {
    // The root view doubles as the panel layout.
    LinearLayout panelLayout = (LinearLayout) rootView;
    // id always holds the last id tried, so breaking out of the labeled block reports exactly the
    // lookup that failed, and lookups after it are never attempted. Example: if autoAnalysisButton
    // is found but curatedAnalysisOpenBoBtn is not, id is left at R.id.curatedAnalysisOpenBoBtn,
    // and its full resource name, of the form package:id/name, ends the exception message.
    int id;
    missingId: {
      id = R.id.autoAnalysisButton;
      MaterialButton autoAnalysisButton = ViewBindings.findChildViewById(rootView, id);
      if (autoAnalysisButton == null) {
        break missingId;
      }

      id = R.id.curatedAnalysisOpenBoBtn;
      LinearLayout curatedAnalysisOpenBoBtn = ViewBindings.findChildViewById(rootView, id);
      if (curatedAnalysisOpenBoBtn == null) {
        break missingId;
      }

      id = R.id.exploreButton;
      MaterialButton exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      return new ExploreCuratedAnalysisPanelBinding(panelLayout, panelLayout, autoAnalysisButton,
          curatedAnalysisOpenBoBtn, exploreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
