/*
 * Binds the fragment_track_fragment_new layout, a ConstraintLayout screen. It holds a
 * swipe-to-refresh area with a RecyclerView, a nested scroll container, an empty state with image,
 * text and reload button, a filter bar, a title row with share and menu icons, a bottom navigation
 * strip and a custom UIInteractiveLoader. inflate builds the tree and calls bind. bind finds every
 * id, casts it and passes the views by position to the constructor, whose public final fields the
 * owning screen then uses.
 */
package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.UIInteractiveLoader;
import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentTrackFragmentNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backicon;

  @NonNull
  public final Button trackdatareloadButton;

  @NonNull
  public final TextView emptytextView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final NestedScrollView orderedpageScroll;

  @NonNull
  public final UIInteractiveLoader uiinteractiveloaderView;

  @NonNull
  public final ImageView filterView;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final RelativeLayout menuLayout;

  /**
   * The RecyclerView is exposed directly, so its layout manager and adapter are set by the owner
   * and not by this binding.
   */
  @NonNull
  public final RecyclerView trackview;

  /**
   * Exposed so the owner can register a refresh listener and clear the refreshing flag when its
   * reload finishes.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout projectOrder;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final LinearLayout bottomnavigationView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout tracksContainer;

  /**
   * Twenty-three views are passed by position. ImageView, TextView, RelativeLayout and
   * LinearLayout arguments sit next to one another. A reordering here must be copied exactly into
   * bind, or views are silently swapped between fields of the same type.
   */
  public FragmentTrackFragmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backicon, @NonNull Button trackdatareloadButton,
      @NonNull TextView emptytextView, @NonNull ImageView emptyImage,
      @NonNull NestedScrollView orderedpageScroll,
      @NonNull UIInteractiveLoader uiinteractiveloaderView, @NonNull ImageView filterView,
      @NonNull TextView filterText, @NonNull LinearLayout noNetworklayout,
      @NonNull RelativeLayout filterLayout, @NonNull RelativeLayout menuLayout,
      @NonNull RecyclerView trackview, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout projectOrder, @NonNull TextView titleText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView shareText,
      @NonNull LinearLayout bottomnavigationView, @NonNull ImageView menuIcon,
      @NonNull ImageView shareIcon, @NonNull TextView footerText, @NonNull LinearLayout tracksContainer) {
    this.rootView = rootView;
    this.backicon = backicon;
    this.trackdatareloadButton = trackdatareloadButton;
    this.emptytextView = emptytextView;
    this.emptyImage = emptyImage;
    this.orderedpageScroll = orderedpageScroll;
    this.uiinteractiveloaderView = uiinteractiveloaderView;
    this.filterView = filterView;
    this.filterText = filterText;
    this.filterLayout = filterLayout;
    this.menuLayout = menuLayout;
    this.trackview = trackview;
    this.refreshLayout = refreshLayout;
    this.projectOrder = projectOrder;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.shareText = shareText;
    this.bottomnavigationView = bottomnavigationView;
    this.menuIcon = menuIcon;
    this.shareIcon = shareIcon;
    this.footerText = footerText;
    this.tracksContainer = tracksContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike some sibling bindings, parent has no nullability annotation, but it is handled the same
   * way. Null is accepted as long as attachToParent is false, and attaching with a null parent
   * cannot work.
   */
  @NonNull
  public static FragmentTrackFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the inflated root and not the parent. The
    // optional attach is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_track_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackFragmentNewBinding bind(@NonNull View rootView) {
    // Each view is found with findViewById under the root and checked by a cast. A widget class
    // that no longer matches the cast target throws a ClassCastException here. The order of the
    // lookups must follow the constructor's parameters.
    return new FragmentTrackFragmentNewBinding((ConstraintLayout) rootView,
        (ImageView) rootView.findViewById(R.id.backicon),
        (Button) rootView.findViewById(R.id.trackdatareloadButton),
        (TextView) rootView.findViewById(R.id.emptytextView),
        (ImageView) rootView.findViewById(R.id.emptyImage),
        (NestedScrollView) rootView.findViewById(R.id.orderedpageScroll),
        (UIInteractiveLoader) rootView.findViewById(R.id.uiinteractiveloaderView),
        (ImageView) rootView.findViewById(R.id.filterView),
        (TextView) rootView.findViewById(R.id.filterText),
        (LinearLayout) rootView.findViewById(R.id.noNetworklayout),
        (RelativeLayout) rootView.findViewById(R.id.filterLayout),
        (RelativeLayout) rootView.findViewById(R.id.menuLayout),
        (RecyclerView) rootView.findViewById(R.id.trackview),
        (SwipeRefreshLayout) rootView.findViewById(R.id.refreshLayout),
        (ConstraintLayout) rootView.findViewById(R.id.projectOrder),
        (TextView) rootView.findViewById(R.id.titleText),
        (RelativeLayout) rootView.findViewById(R.id.titleLayout),
        (TextView) rootView.findViewById(R.id.shareText),
        (LinearLayout) rootView.findViewById(R.id.bottomnavigationView),
        (ImageView) rootView.findViewById(R.id.menuIcon),
        (ImageView) rootView.findViewById(R.id.shareIcon),
        (TextView) rootView.findViewById(R.id.footerText),
        (LinearLayout) rootView.findViewById(R.id.tracksContainer));
  }
}
