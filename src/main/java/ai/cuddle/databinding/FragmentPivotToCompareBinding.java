/*
 * Holds the already-built views of a comparison screen: a LinearLayout root, two RecyclerViews, an
 * action button with a count label, an icon, a title and a divider. The public constructor is the
 * only way to get an instance, so whoever inflates the layout must find each view and pass it in.
 * getRoot hands the root back so the owner can attach or return it.
 */
package ai.cuddle.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPivotToCompareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView attributeList;

  @NonNull
  public final ImageView textIcon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * Callers pass thirteen views by position, and several neighbours share a type (two
   * RecyclerViews, several TextViews and LinearLayouts). Swapping two arguments of the same type
   * still compiles, but it binds the wrong view to a field, so keep the call site in step with
   * this order.
   */
  public FragmentPivotToCompareBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView attributeList, @NonNull ImageView textIcon,
      @NonNull Button actionButton, @NonNull TextView countText,
      @NonNull LinearLayout backLayout, @NonNull RelativeLayout actionLayout,
      @NonNull LinearLayout contentMainLayout, @NonNull RecyclerView listView,
      @NonNull TextView titleText, @NonNull LinearLayout headerLayout,
      @NonNull TextView subtitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.attributeList = attributeList;
    this.textIcon = textIcon;
    this.actionButton = actionButton;
    this.countText = countText;
    this.actionLayout = actionLayout;
    this.listView = listView;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
