/*
 * Inflates the project-change dialog layout and binds its projects RecyclerView and title
 * TextView. inflate() is the only factory. It inflates unattached, attaches if asked, then
 * resolves both children with ViewBindings.findChildViewById. It throws a NullPointerException
 * naming the first missing id, so a binding it returns always holds both views.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogProjectChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView projectsList;

  @NonNull
  public final TextView titleText;

  public DialogProjectChangeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView projectsList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.projectsList = projectsList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_project_change, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.projects_list;
      RecyclerView projectsList = ViewBindings.findChildViewById(rootView, id);
      if (projectsList == null) {
        break missingId;
      }

      // The title is looked up under title_switch_project but stored in the titleText field, so
      // the resource id and the field name can change independently.
      id = R.id.title_switch_project;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogProjectChangeBinding((LinearLayout) rootView, projectsList, titleText);
    }
    // id still holds the failed lookup, such as projects_list when the list is absent, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
