package ai.cuddle.databinding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AnalysisCardViewBinding implements ViewBinding {
    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final LinearLayout valuesRow;

    @NonNull
    public final TextView valueText;

    public AnalysisCardViewBinding(@NonNull CardView cardRoot,
                                   @NonNull CardView innerCardRoot,
                                   @NonNull TextView titleText,
                                   @NonNull RelativeLayout contentLayout,
                                   @NonNull LinearLayout valuesRow,
                                   @NonNull HorizontalScrollView scrollView,
                                   @NonNull TextView valueText) {
        this.cardRoot = cardRoot;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.valuesRow = valuesRow;
        this.valueText = valueText;
    }

  @Override
  @NonNull
  public CardView getRoot() {
    return cardRoot;
  }
}
