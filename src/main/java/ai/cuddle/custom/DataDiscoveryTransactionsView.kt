/*
 * Shows up to PREVIEW_COUNT transactions in a vertical list with a see-all link, or an empty view
 * when there are none. bind may be called again, since each call replaces the adapter and sets the
 * visibility of both the empty view and the link.
 */
package ai.cuddle.custom

import ai.cuddle.ActionClickListener2
import ai.cuddle.adapters.DataDiscoveryAllTransactionsAdapter
import ai.cuddle.databinding.DataDiscoveryTransactionsViewBinding
import ai.cuddle.fragments.callbacks.IDataDiscoveryCallbacks
import ai.cuddle.models.datadiscovery.Transaction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The business objects (transactions) the user can ask about, under the Ask screen: the first few,
 * and "see all" for the whole list.
 */
class DataDiscoveryTransactionsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated into this layout with attach set to true, so its views become this view's children.
     */
    val binding: DataDiscoveryTransactionsViewBinding =
        DataDiscoveryTransactionsViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        binding.transactionList.layoutManager = LinearLayoutManager(context)
    }

    fun bind(transactions: List<Transaction>, callback: IDataDiscoveryCallbacks) {
        if (transactions.isEmpty()) {
            // Dropping the adapter clears any rows left from an earlier bind.
            binding.transactionList.adapter = null
            binding.emptyView.visibility = View.VISIBLE
            binding.seeAllText.visibility = View.GONE
            return
        }
        binding.emptyView.visibility = View.GONE
        binding.transactionList.adapter =
            DataDiscoveryAllTransactionsAdapter(transactions.take(PREVIEW_COUNT), context, callback, false)
        // Example: 5 transactions show the first 3 and the link is given all 5, while exactly 3
        // transactions hide the link.
        if (transactions.size > PREVIEW_COUNT) {
            binding.seeAllText.visibility = View.VISIBLE
            binding.seeAllText.setOnClickListener(ActionClickListener2(transactions, this, callback))
        } else {
            binding.seeAllText.visibility = View.GONE
        }
    }

    companion object {
        const val PREVIEW_COUNT = 3
    }
}
