/*
 * Binds the fragment_measureinterpretation_list_dialog layout, a LinearLayout root with a title, a
 * search bar, a count, a text field and a list. bind resolves all six child views before it builds
 * the object, so a binding exists only when every one of them is present. inflate just creates the
 * tree and delegates to bind.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMeasureinterpretationListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView searchCount;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView title;

  private FragmentMeasureinterpretationListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetText, @NonNull RecyclerView list,
      @NonNull LinearLayout searchBar, @NonNull TextView searchCount,
      @NonNull EditText searchEditText, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheetText = bottomSheetText;
    this.list = list;
    this.searchBar = searchBar;
    this.searchCount = searchCount;
    this.searchEditText = searchEditText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureinterpretationListDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the returned view is the layout root.
    // If attachToParent is true the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_measureinterpretation_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureinterpretationListDialogBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a lookup fails and breaks out of
    // the labelled block, id still names the missing view.
    int id;
    // The lookups run in order, and the block is left at the first missing view. For example, if
    // bottomSheetText is found but list is absent, the break skips the remaining four lookups and
    // id still equals R.id.list.
    missingId: {
      id = R.id.bottomSheetText;
      TextView bottomSheetText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchCount;
      TextView searchCount = ViewBindings.findChildViewById(rootView, id);
      if (searchCount == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The root cast requires a
      // LinearLayout.
      return new FragmentMeasureinterpretationListDialogBinding((LinearLayout) rootView,
          bottomSheetText, list, searchBar, searchCount, searchEditText, title);
    }
    // The id is turned into its full resource name so that the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
