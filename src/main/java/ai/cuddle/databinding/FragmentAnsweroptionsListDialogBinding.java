/*
 * Binds the answer options list dialog layout, a FrameLayout root holding one RecyclerView named
 * list. Only inflate is offered: it builds the tree, optionally attaches it, and checks for the
 * list itself rather than through a bind method.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Layout used for `fragment_answeroptions_list_dialog`.
 */
public final class FragmentAnsweroptionsListDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  public FragmentAnsweroptionsListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @NonNull
  public static FragmentAnsweroptionsListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_answeroptions_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The single required child is checked before construction. When it is absent, the exception
    // carries the list id's resource name, and the root has already been added to parent if
    // attachToParent was true.
    RecyclerView list = ViewBindings.findChildViewById(root, R.id.list);
    if (list == null) {
      String missingId = root.getResources().getResourceName(R.id.list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentAnsweroptionsListDialogBinding((FrameLayout) root, list);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
