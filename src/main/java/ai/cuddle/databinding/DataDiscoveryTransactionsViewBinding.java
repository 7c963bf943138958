/*
 * Inflates the transactions view layout and holds its LinearLayout root with the transaction list,
 * the empty-state text and the see-all text. inflate looks the three children up once and hands
 * them to the public constructor, so callers afterwards read them as plain fields.
 */
package ai.cuddle.databinding;

import ai.cuddle.sift.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DataDiscoveryTransactionsViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView seeAllText;

  public DataDiscoveryTransactionsViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView transactionList, @NonNull TextView emptyView,
      @NonNull TextView seeAllText) {
    this.rootView = rootView;
    this.transactionList = transactionList;
    this.emptyView = emptyView;
    this.seeAllText = seeAllText;
  }

  @NonNull
  public static DataDiscoveryTransactionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters from that parent
    // while leaving it detached.
    View root = inflater.inflate(R.layout.data_discovery_transactions_view, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The casts assume the view types declared in the layout; a view of another type with the same
    // id fails with a ClassCastException.
    return new DataDiscoveryTransactionsViewBinding((LinearLayout) root,
        (RecyclerView) root.findViewById(R.id.transactionList),
        (TextView) root.findViewById(R.id.emptyView),
        (TextView) root.findViewById(R.id.seeAllText));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
