/*
 * Binds one item row of the answer options list dialog: a RelativeLayout root with an image, a
 * ConstraintLayout under id loaded_view, a LinearLayout under id loading_view_options and two text
 * views. There is no separate bind method, so inflate both creates the row and resolves all five
 * children in one pass. Every child is required, and the first missing one stops construction with
 * a NullPointerException.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Layout used for `fragment_answeroptions_list_dialog_item`.
 */
public final class FragmentAnsweroptionsListDialogItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout loadedView;

  @NonNull
  public final LinearLayout loadingViewOptions;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  public FragmentAnsweroptionsListDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout loadedView,
      @NonNull LinearLayout loadingViewOptions, @NonNull TextView subtitle, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.loadedView = loadedView;
    this.loadingViewOptions = loadingViewOptions;
    this.subtitle = subtitle;
    this.text = text;
  }

  @NonNull
  public static FragmentAnsweroptionsListDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. The row is added before the checks
    // below, so a failed check leaves it attached to parent.
    View root = inflater.inflate(R.layout.fragment_answeroptions_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the lookup in progress; breaking out of missingId skips construction and reports
    // that id. Example: with image present and loaded_view absent, id stays R.id.loaded_view and
    // the message ends with its resource name. These ids use underscores, unlike the field names
    // they fill.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loaded_view;
      ConstraintLayout loadedView = ViewBindings.findChildViewById(root, id);
      if (loadedView == null) {
        break missingId;
      }

      id = R.id.loading_view_options;
      LinearLayout loadingViewOptions = ViewBindings.findChildViewById(root, id);
      if (loadingViewOptions == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout, and it runs only
      // after all five children are found.
      return new FragmentAnsweroptionsListDialogItemBinding((RelativeLayout) root, image,
          loadedView, loadingViewOptions, subtitle, text);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
