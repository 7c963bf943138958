/*
 * Gives typed access to the views of the fragment_diagnostic layout. inflate builds the view tree
 * and hands its root to bind, which casts it to ConstraintLayout. The private constructor then
 * looks up each child by id a single time. Callers reach the refresh container, list, loader,
 * empty-state groups and buttons through the public fields, and the tree root through getRoot.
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of layout/fragment_diagnostic.xml. */
public final class FragmentDiagnosticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout alertsContainer;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar loader;

  /**
   * These three fields are ConstraintLayout groups, which apply their visibility to every view
   * they reference, so one call shows or hides a whole empty-state block.
   */
  @NonNull
  public final Group emptyStateGroup;

  @NonNull
  public final Group emptyNudgeGroup;

  @NonNull
  public final Group emptyMessageGroup;

  @NonNull
  public final TextView emptyTitleText;

  @NonNull
  public final Button askButton;

  @NonNull
  public final TextView askQuestionText;

  @NonNull
  public final Button emptyActionButton;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final TextView learnMoreText;

  @NonNull
  public final TextView actionButton;

  /**
   * Each lookup searches the root and its descendants for the id and keeps the first match, so
   * every field points into the tree that was passed to bind.
   */
  private FragmentDiagnosticBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
    this.alertsContainer = rootView.findViewById(R.id.alertsContainer);
    this.listView = rootView.findViewById(R.id.listView);
    this.loader = rootView.findViewById(R.id.loader);
    this.emptyStateGroup = rootView.findViewById(R.id.emptyStateGroup);
    this.emptyNudgeGroup = rootView.findViewById(R.id.emptyNudgeGroup);
    this.emptyMessageGroup = rootView.findViewById(R.id.emptyMessageGroup);
    this.emptyTitleText = rootView.findViewById(R.id.emptyTitleText);
    this.askButton = rootView.findViewById(R.id.askButton);
    this.askQuestionText = rootView.findViewById(R.id.askQuestionText);
    this.emptyActionButton = rootView.findViewById(R.id.emptyActionButton);
    this.learnMoreButton = rootView.findViewById(R.id.learnMoreButton);
    this.learnMoreText = rootView.findViewById(R.id.learnMoreText);
    this.actionButton = rootView.findViewById(R.id.actionButton);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosticBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root rather than the parent.
    // When attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diagnostic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosticBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given view is not a ConstraintLayout.
    return new FragmentDiagnosticBinding((ConstraintLayout) rootView);
  }
}
