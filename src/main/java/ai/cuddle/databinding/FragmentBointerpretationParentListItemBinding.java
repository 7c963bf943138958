/*
 * Holds a parent list item: a LinearLayout root with a header layout, a title text, a separator
 * view and a nested RecyclerView. The class has no inflate or bind method, so the caller must find
 * all four children and pass them to the constructor, which stores each as given.
 */
package ai.cuddle.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentBointerpretationParentListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  public FragmentBointerpretationParentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull LinearLayout headerLayout,
      @NonNull View separatorView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.headerLayout = headerLayout;
    this.separatorView = separatorView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
