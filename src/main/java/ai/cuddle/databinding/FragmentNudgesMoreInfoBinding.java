/*
 * Gives typed access to the views of the fragment_nudges_more_info layout. inflate builds the tree
 * under a LinearLayout root and passes it to bind. The private constructor resolves the buttons,
 * labels, header and footer action areas, progress bar, list and Lottie animation views by id. The
 * binding holds references only, and callers set text, visibility and animation through the public
 * fields.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/** View binding of layout/fragment_nudges_more_info.xml. */
public final class FragmentNudgesMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout headerActionLayout;

  @NonNull
  public final TextView headerActionText;

  /**
   * Unlike loader, this field and the other three numbered loaders are Lottie animation views
   * rather than ProgressBars, so they take Lottie's animation calls.
   */
  @NonNull
  public final LottieAnimationView secondLoader;

  @NonNull
  public final LottieAnimationView thirdLoader;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView nudgesList;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout footerActionLayout;

  @NonNull
  public final TextView footerActionText;

  @NonNull
  public final LottieAnimationView fourthLoader;

  @NonNull
  public final LottieAnimationView fifthLoader;

  /**
   * Each id lookup runs once against the root and its descendants and keeps the first match, so
   * the fields keep pointing into this tree.
   */
  private FragmentNudgesMoreInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.backButton = rootView.findViewById(R.id.backButton);
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.secondLabel = rootView.findViewById(R.id.secondLabel);
    this.countText = rootView.findViewById(R.id.countText);
    this.headerActionLayout = rootView.findViewById(R.id.headerActionLayout);
    this.headerActionText = rootView.findViewById(R.id.headerActionText);
    this.secondLoader = rootView.findViewById(R.id.secondLoader);
    this.thirdLoader = rootView.findViewById(R.id.thirdLoader);
    this.loader = rootView.findViewById(R.id.loader);
    this.nudgesList = rootView.findViewById(R.id.nudgesList);
    this.footerText = rootView.findViewById(R.id.footerText);
    this.footerActionLayout = rootView.findViewById(R.id.footerActionLayout);
    this.footerActionText = rootView.findViewById(R.id.footerActionText);
    this.fourthLoader = rootView.findViewById(R.id.fourthLoader);
    this.fifthLoader = rootView.findViewById(R.id.fifthLoader);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNudgesMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNudgesMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned rather than parent. If attachToParent
    // is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nudges_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNudgesMoreInfoBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new FragmentNudgesMoreInfoBinding((LinearLayout) rootView);
  }
}
