package ai.cuddle.databinding;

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
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button applyBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final UIInteractiveLoader loaderView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView timeZoneClearBtn;

  @NonNull
  public final RecyclerView timeZoneList;

  @NonNull
  public final TextView timeZoneTitle;

  public TimezoneSettingsDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull RelativeLayout timezoneDialogHeader, @NonNull View divider,
      @NonNull LinearLayout contentLayout, @NonNull View separatorSearchInput,
      @NonNull UIInteractiveLoader loaderView, @NonNull Button applyBtn,
      @NonNull EditText searchInput, @NonNull ImageView timeZoneClearBtn,
      @NonNull RecyclerView timeZoneList, @NonNull TextView timeZoneTitle,
      @NonNull RelativeLayout loaderViewWrapper) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.closeBtn = closeBtn;
    this.contentLayout = contentLayout;
    this.loaderView = loaderView;
    this.searchInput = searchInput;
    this.timeZoneClearBtn = timeZoneClearBtn;
    this.timeZoneList = timeZoneList;
    this.timeZoneTitle = timeZoneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
