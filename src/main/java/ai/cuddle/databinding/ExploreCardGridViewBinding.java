package ai.cuddle.databinding;

import ai.cuddle.redesigncomponents.CuddleButtonLayout;
import ai.cuddle.redesigncomponents.UIInteractiveLoader;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nex3z.flowlayout.FlowLayout;

public final class ExploreCardGridViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CuddleButtonLayout actionButtonLayout;

  @NonNull
  public final FlowLayout tagFlowLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final UIInteractiveLoader loader;

  public ExploreCardGridViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FlowLayout tagFlowLayout,
      @NonNull LinearLayout dataQualityLayout, @NonNull TextView headerText,
      @NonNull UIInteractiveLoader loader, @NonNull LinearLayout bottomLayout,
      @NonNull CuddleButtonLayout actionButtonLayout, @NonNull TextView questionText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.loader = loader;
    this.actionButtonLayout = actionButtonLayout;
  }
}
