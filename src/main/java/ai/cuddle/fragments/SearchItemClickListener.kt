package ai.cuddle.fragments

import android.view.View

class SearchItemClickListener(
    private val adapter: TransactionDetailFragment.SearchViewAdapter,
    private val position: Int
) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        // Each click toggles this position in selectedPositions, and only this row is redrawn.
        if (adapter.selectedPositions.contains(position)) {
            adapter.selectedPositions.remove(position)
            adapter.notifyItemChanged(position)
        } else {
            adapter.selectedPositions.add(position)
            adapter.notifyItemChanged(position)
        }
    }
}
