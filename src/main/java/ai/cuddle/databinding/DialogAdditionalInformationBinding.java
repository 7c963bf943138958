/*
 * Inflates the additional-information dialog layout and binds its eight child views under a
 * LinearLayout root. inflate always delegates to bind, so both ways of building the binding run
 * the same lookups. bind checks each child in a fixed order and either returns a binding with
 * every field set or throws an exception naming the first view it could not find.
 */
package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.UIInteractiveLoader;
import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAdditionalInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView interpretationInfo;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final UIInteractiveLoader loader;

  @NonNull
  public final TextView periodInfo;

  @NonNull
  public final TextView dataThroughInfo;

  private DialogAdditionalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView header,
      @NonNull TextView interpretationInfo, @NonNull RecyclerView list,
      @NonNull LinearLayout listContainer, @NonNull UIInteractiveLoader loader,
      @NonNull TextView periodInfo, @NonNull TextView dataThroughInfo) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.header = header;
    this.interpretationInfo = interpretationInfo;
    this.list = list;
    this.listContainer = listContainer;
    this.loader = loader;
    this.periodInfo = periodInfo;
    this.dataThroughInfo = dataThroughInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdditionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses the parent only for layout parameters. The addView
    // call below then attaches the root once, only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_additional_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdditionalInformationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the view that
    // was missing.
    int id;
    // A break from this labelled block skips the return and falls through to the exception, so
    // every missing view shares one error path.
    missingId: {
      id = R.id.closeImage;
      // findChildViewById searches below the root and returns null when no view has the id, and
      // that null triggers the break.
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.interpretationInfo;
      TextView interpretationInfo = ViewBindings.findChildViewById(rootView, id);
      if (interpretationInfo == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      UIInteractiveLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.periodInfo;
      TextView periodInfo = ViewBindings.findChildViewById(rootView, id);
      if (periodInfo == null) {
        break missingId;
      }

      id = R.id.dataThroughInfo;
      TextView dataThroughInfo = ViewBindings.findChildViewById(rootView, id);
      if (dataThroughInfo == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeeded. The cast assumes the layout's top
      // view is a LinearLayout.
      return new DialogAdditionalInformationBinding((LinearLayout) rootView, closeImage, header,
          interpretationInfo, list, listContainer, loader, periodInfo, dataThroughInfo);
    }
    // For example, if closeImage and header are found but interpretationInfo is not, id still
    // holds R.id.interpretationInfo, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout without a required id crashes with its resource name
    // instead of producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
