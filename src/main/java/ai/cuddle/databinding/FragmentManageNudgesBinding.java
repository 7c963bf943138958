/*
 * Gives typed access to the views of the fragment_manage_nudges layout, whose root is a
 * LinearLayout. inflate builds the tree and passes its root to bind, whose private constructor
 * resolves the header, progress, call-to-action, list and empty-state views by id. The binding
 * holds references only and sets no listeners or state, so callers drive the views through its
 * public fields.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout/fragment_manage_nudges.xml. */
public final class FragmentManageNudgesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout ctaView;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout nudgesLayout;

  @NonNull
  public final RecyclerView followingList;

  @NonNull
  public final TextView unfollowHeader;

  @NonNull
  public final RecyclerView unfollowingList;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView learnMoreText;

  @NonNull
  public final Button ctaButton;

  /**
   * Each lookup runs here once and returns the first view with that id among the root and its
   * descendants. Views added to the tree later do not update these fields.
   */
  private FragmentManageNudgesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.headerLayout = rootView.findViewById(R.id.headerLayout);
    this.backButton = rootView.findViewById(R.id.backButton);
    this.moreIcon = rootView.findViewById(R.id.moreIcon);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.countText = rootView.findViewById(R.id.countText);
    this.ctaView = rootView.findViewById(R.id.ctaView);
    this.ctaText = rootView.findViewById(R.id.ctaText);
    this.contentLayout = rootView.findViewById(R.id.contentLayout);
    this.nudgesLayout = rootView.findViewById(R.id.nudgesLayout);
    this.followingList = rootView.findViewById(R.id.followingList);
    this.unfollowHeader = rootView.findViewById(R.id.unfollowHeader);
    this.unfollowingList = rootView.findViewById(R.id.unfollowingList);
    this.emptyLayout = rootView.findViewById(R.id.emptyLayout);
    this.learnMoreText = rootView.findViewById(R.id.learnMoreText);
    this.ctaButton = rootView.findViewById(R.id.ctaButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageNudgesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageNudgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout root itself. If attachToParent is
    // true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_manage_nudges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageNudgesBinding bind(@NonNull View rootView) {
    // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException.
    return new FragmentManageNudgesBinding((LinearLayout) rootView);
  }
}
