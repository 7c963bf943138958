package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.UIInteractiveLoader;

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

  @NonNull
  public final RecyclerView trackview;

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
      @NonNull LinearLayout bottomnavigationView, @NonNull ImageView menuIcon) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
