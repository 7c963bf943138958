/*
 * Binds the guides_panel layout: a LinearLayout root with a single inner LinearLayout. inflate
 * builds the tree and calls bind, which resolves that inner layout by id.
 */
package ai.cuddle.databinding;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.View;

import android.view.LayoutInflater;

import ai.cuddle.sift.R;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GuidesPanelBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a plain LinearLayout with no adapter, so each entry has to be added to it as a child
   * view by the owner.
   */
  @NonNull
  public final LinearLayout guidesListView;

  public GuidesPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout guidesListView) {
    this.rootView = rootView;
    this.guidesListView = guidesListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidesPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, which gives an unattached panel whose layout
    // parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidesPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the panel root and not the parent. The attach below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.guides_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidesPanelBinding bind(@NonNull View rootView) {
    return new GuidesPanelBinding((LinearLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.guidesListView));
  }
}
