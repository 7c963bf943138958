/*
 * Binds the guide_view layout, a ConstraintLayout row with a title, an image and a date text
 * positioned against a vertical guideline. inflate builds the tree and calls bind, which finds the
 * four children by id and passes them to the constructor. getRoot returns the row's root, for
 * example for adding it to a container.
 */
package ai.cuddle.databinding;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.View;

import android.view.LayoutInflater;

import ai.cuddle.sift.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class GuideViewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView dateText;

  /**
   * The Guideline argument is only a constraint anchor within ConstraintLayout and draws nothing.
   * The two TextView arguments, titleText and dateText, are separated by other types, so swapping
   * them still compiles.
   */
  public GuideViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull Guideline verticalGuideline, @NonNull ImageView img,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.img = img;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the row comes back unattached and its
    // layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideViewBinding bind(@NonNull View rootView) {
    // Each view is found under the root and cast. A class mismatch throws a ClassCastException
    // here, and an absent id passes null to the constructor.
    return new GuideViewBinding((ConstraintLayout) rootView,
        (TextView) rootView.findViewById(R.id.titleText),
        (Guideline) rootView.findViewById(R.id.verticalGuideline),
        (ImageView) rootView.findViewById(R.id.img),
        (TextView) rootView.findViewById(R.id.dateText));
  }
}
