/*
 * Binds the analysis_card_view layout, whose root is a CardView. inflate creates it and defers to
 * bind, which requires each id in turn, records the id being looked up, and throws
 * NullPointerException naming the first absent one. If every view is found, bind casts the root to
 * CardView and builds the binding. The root and the card found by id innerCardRoot are passed as
 * separate arguments, and getRoot returns the root.
 */
package ai.cuddle.databinding;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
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

    /**
     * cardRoot and innerCardRoot share the CardView type, so passing them in swapped order
     * compiles. bind passes the cast root first.
     */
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

  /**
   * attachToParent true requires a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static AnalysisCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.analysis_card_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static AnalysisCardViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.innerCardRoot;
      CardView innerCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (innerCardRoot == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.valuesRow;
      LinearLayout valuesRow = ViewBindings.findChildViewById(rootView, id);
      if (valuesRow == null) {
        break missingId;
      }

      // A HorizontalScrollView is expected under id scrollView. A view of a different class there
      // throws ClassCastException at this assignment instead of reaching the null check.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. The root cast is unchecked and throws
      // ClassCastException if the layout's root element is not a CardView.
      return new AnalysisCardViewBinding((CardView) rootView, innerCardRoot, titleText,
          contentLayout, valuesRow, scrollView, valueText);
    }
    // Example: with titleText present and contentLayout absent, id holds R.id.contentLayout here,
    // so the message ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
