/*
 * Binds the column settings layout: a LinearLayout root with two RecyclerViews, a search field, a
 * save button, an icon, title, description and footer texts, plus a content layout and an
 * empty-state layout. Only inflate exists; it builds the tree, optionally attaches it, and
 * resolves every child in the same call. No lookup is checked, so a missing id passes null into
 * the constructor.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentColumnSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView columnsRecyclerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  public FragmentColumnSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView columnsRecyclerView, @NonNull ImageView iconImage,
      @NonNull Button saveButton, @NonNull RecyclerView optionsRecyclerView,
      @NonNull LinearLayout contentLayout, @NonNull TextView titleText,
      @NonNull EditText searchEditText, @NonNull TextView descriptionText,
      @NonNull RelativeLayout emptyStateLayout, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.columnsRecyclerView = columnsRecyclerView;
    this.iconImage = iconImage;
    this.saveButton = saveButton;
    this.optionsRecyclerView = optionsRecyclerView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.searchEditText = searchEditText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColumnSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated layout itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_column_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById is generic, so each result is cast to the matching constructor parameter's type
    // at this call, and a view of another type throws ClassCastException here. The argument order
    // must follow the constructor exactly, because several parameters share a type.
    return new FragmentColumnSettingsBinding((LinearLayout) root,
        root.findViewById(R.id.columnsRecyclerView), root.findViewById(R.id.iconImage),
        root.findViewById(R.id.saveButton), root.findViewById(R.id.optionsRecyclerView),
        root.findViewById(R.id.contentLayout), root.findViewById(R.id.titleText),
        root.findViewById(R.id.searchEditText), root.findViewById(R.id.descriptionText),
        root.findViewById(R.id.emptyStateLayout), root.findViewById(R.id.footerText));
  }
}
