/*
 * Wraps an already inflated list-item layout. bind() casts the given root to LinearLayout and
 * looks up an item panel and a title by id. No inflate method exists here, so callers inflate the
 * layout themselves and pass its root in.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CuratedAnalysisBoDialogListItemsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemListPanel;

  @NonNull
  public final TextView titleText;

  public CuratedAnalysisBoDialogListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemListPanel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemListPanel = itemListPanel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuratedAnalysisBoDialogListItemsBinding bind(@NonNull View rootView) {
    // The findViewById results are cast and stored as found, with no presence check, so a missing
    // id leaves a null field.
    return new CuratedAnalysisBoDialogListItemsBinding((LinearLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.itemListPanel),
        (TextView) rootView.findViewById(R.id.titleText));
  }
}
