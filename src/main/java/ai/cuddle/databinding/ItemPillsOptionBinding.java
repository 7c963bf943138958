/*
 * Binds the item_pills_option layout, whose LinearLayout root holds a radio button, an error
 * label, a name label and a sublabel. inflate builds the tree, attaches it to a parent if asked,
 * and then resolves each child itself. The root doubles as optionLayout, so both fields point at
 * the same view.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPillsOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textPillName;

  @NonNull
  public final TextView textPillSublabel;

  public ItemPillsOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionLayout, @NonNull RadioButton radioButton,
      @NonNull TextView textError, @NonNull TextView textPillName,
      @NonNull TextView textPillSublabel) {
    this.rootView = rootView;
    this.optionLayout = optionLayout;
    this.radioButton = radioButton;
    this.textError = textError;
    this.textPillName = textPillName;
    this.textPillSublabel = textPillSublabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPillsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root and not the parent. The attach on the next
    // lines needs a non-null parent whenever attachToParent is true.
    View rootView = inflater.inflate(R.layout.item_pills_option, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root itself is used as the option layout. This cast runs before any child lookup, so a
      // top element that is not a LinearLayout fails with a ClassCastException even when every
      // child exists.
      LinearLayout optionLayout = (LinearLayout) rootView;

      id = R.id.radio_button;
      // ViewBindings.findChildViewById searches below the root, not the root itself, and returns
      // null when the id is absent.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_pill_name;
      TextView textPillName = ViewBindings.findChildViewById(rootView, id);
      if (textPillName == null) {
        break missingId;
      }

      id = R.id.text_pill_sublabel;
      TextView textPillSublabel = ViewBindings.findChildViewById(rootView, id);
      if (textPillSublabel == null) {
        break missingId;
      }

      // The same view is passed as both rootView and optionLayout, so getRoot() and optionLayout
      // refer to one object. Changes made through either field affect the same layout.
      return new ItemPillsOptionBinding(optionLayout, optionLayout, radioButton, textError,
          textPillName, textPillSublabel);
    }
    // For example, if radio_button and text_error are found but text_pill_name is absent, id still
    // equals R.id.text_pill_name. The message then ends with that resource's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
