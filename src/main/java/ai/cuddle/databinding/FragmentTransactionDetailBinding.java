/*
 * Binds the fragment_transaction_detail layout. Its LinearLayout root contains a CoordinatorLayout
 * with a collapsing app bar, tabs, a ViewPager, a search field, a transaction RecyclerView and
 * several text views. All lookups happen inside inflate, so the only way in is to inflate a fresh
 * tree. getRoot returns the LinearLayout root for the owner to display.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTransactionDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Kept so the owner can reach the coordinator that hosts the app bar and the scrolling content.
   * Scroll-linked behaviour between those children is handled by the coordinator, not by this
   * class.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView backicon;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The sixteen arguments are positional, and the TextView and LinearLayout ones sit close
   * together. A swapped pair compiles and binds, but puts the wrong widget into a field.
   */
  public FragmentTransactionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView backicon,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView headerText,
      @NonNull EditText searchField, @NonNull RecyclerView transactionList,
      @NonNull TextView shareText, @NonNull TextView labelText, @NonNull ViewPager viewPager,
      @NonNull TextView statusText, @NonNull LinearLayout bodyLayout,
      @NonNull LinearLayout headerLayout, @NonNull TabLayout tabLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.backicon = backicon;
    this.searchField = searchField;
    this.transactionList = transactionList;
    this.shareText = shareText;
    this.viewPager = viewPager;
    this.statusText = statusText;
    this.bodyLayout = bodyLayout;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that root is the inflated LinearLayout and not the parent. That
    // matters because the next statements cast root and search under it.
    View root = inflater.inflate(R.layout.fragment_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The generic findViewById takes each target type from the matching constructor parameter, so
    // a widget whose class differs fails with a ClassCastException. An absent id passes null
    // straight through.
    return new FragmentTransactionDetailBinding((LinearLayout) root,
        root.findViewById(R.id.coordinatorLayout), root.findViewById(R.id.backicon),
        root.findViewById(R.id.collapsingToolbar), root.findViewById(R.id.headerText),
        root.findViewById(R.id.searchField), root.findViewById(R.id.transactionList),
        root.findViewById(R.id.shareText), root.findViewById(R.id.labelText), root.findViewById(R.id.viewPager),
        root.findViewById(R.id.statusText), root.findViewById(R.id.bodyLayout),
        root.findViewById(R.id.headerLayout), root.findViewById(R.id.tabLayout),
        root.findViewById(R.id.appBarLayout), root.findViewById(R.id.titleText));
  }
}
