/*
 * Gives typed access to the views of a dialog layout: a header with a close icon, a title, a
 * search field with a clear icon, a list, a confirm button and two loading views. inflate builds
 * the tree from R.layout.timezone_settings_dialog and hands its root to bind. bind finds thirteen
 * children by id and passes them, with the root, to the public constructor in its parameter order.
 * getRoot returns the RelativeLayout root.
 */
package ai.cuddle.databinding;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import ai.cuddle.sift.R;

import ai.cuddle.redesigncomponents.UIInteractiveLoader;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TimezoneSettingsDialogBinding implements ViewBinding {
  /**
   * A Lottie animation view, held alongside the separate UIInteractiveLoader field, loaderView.
   */
  @NonNull
  public final LottieAnimationView loadingIndicator;


  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as this program's UIInteractiveLoader, so the view with id loaderView must be that class
   * or a subclass, or the cast in bind throws.
   */
  @NonNull
  public final UIInteractiveLoader loaderView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView timeZoneClearBtn;

  @NonNull
  public final RecyclerView timezoneList;

  @NonNull
  public final TextView titleText;

  /**
   * Many parameters share a type, such as the two ImageViews and the several RelativeLayouts, so
   * arguments passed in swapped order still compile. Callers must follow the order exactly as bind
   * does.
   */
  public TimezoneSettingsDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull RelativeLayout timezoneDialogHeader, @NonNull View divider,
      @NonNull LinearLayout contentLayout, @NonNull View separatorSearchInput,
      @NonNull UIInteractiveLoader loaderView, @NonNull Button confirmButton,
      @NonNull EditText searchInput, @NonNull ImageView timeZoneClearBtn,
      @NonNull RecyclerView timezoneList, @NonNull TextView titleText,
      @NonNull RelativeLayout loaderViewWrapper, @NonNull LottieAnimationView loadingIndicator) {
    this.loadingIndicator = loadingIndicator;
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.loaderView = loaderView;
    this.searchInput = searchInput;
    this.timeZoneClearBtn = timeZoneClearBtn;
    this.timezoneList = timezoneList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimezoneSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimezoneSettingsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the dialog's own RelativeLayout.
    // The parent's layout params still apply. The addView below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.timezone_settings_dialog, parent, false);
    if (attachToParent) {
      // This branch calls addView on parent directly, so a true attachToParent needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimezoneSettingsDialogBinding bind(@NonNull View rootView) {
    // Each lookup is cast to its widget type before the constructor runs. The divider and
    // separator are cast only to View, so any widget class is accepted there.
    return new TimezoneSettingsDialogBinding((RelativeLayout) rootView,
        (ImageView) rootView.findViewById(R.id.closeBtn),
        (RelativeLayout) rootView.findViewById(R.id.timezoneDialogHeader),
        (View) rootView.findViewById(R.id.divider),
        (LinearLayout) rootView.findViewById(R.id.contentLayout),
        (View) rootView.findViewById(R.id.separatorSearchInput),
        (UIInteractiveLoader) rootView.findViewById(R.id.loaderView),
        (Button) rootView.findViewById(R.id.confirmButton),
        (EditText) rootView.findViewById(R.id.searchInput),
        (ImageView) rootView.findViewById(R.id.timeZoneClearBtn),
        (RecyclerView) rootView.findViewById(R.id.timezoneList),
        (TextView) rootView.findViewById(R.id.titleText),
        (RelativeLayout) rootView.findViewById(R.id.loaderViewWrapper),
        (LottieAnimationView) rootView.findViewById(R.id.loadingIndicator));
  }
}
