/*
 * Shows the display name of each Transaction taken from an untyped list, one inflated text row
 * each, and gives each row an ActionClickListener holding the adapter and the row's position.
 */
package ai.cuddle.adapters

import ai.cuddle.fragments.callbacks.IDataDiscoveryCallbacks
import ai.cuddle.models.datadiscovery.Transaction
import ai.cuddle.sift.R

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/** The business objects (transactions) of data discovery; a click asks about the one picked. */
class DataDiscoveryAllTransactionsAdapter(
    dataList: List<*>,
    val context: Context,
    val callbacks: IDataDiscoveryCallbacks,
    val isFromDetail: Boolean
) : RecyclerView.Adapter<DataDiscoveryAllTransactionsAdapter.TransactionViewHolder>() {

    /**
     * Keeps only Transaction elements, so nulls and other types drop out: a list of a Transaction,
     * a string and a null yields one row. The result is never null.
     */
    val transactions: List<Transaction>? = dataList.filterIsInstance<Transaction>()

    class TransactionViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.data_discovery_transaction_item, parent, false)
        // The layout's root must itself be a TextView, otherwise this cast throws when the first
        // row is created.
        return TransactionViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // A null displayName leaves the row blank.
        holder.nameView.text = transactions?.get(position)?.displayName
        holder.nameView.setOnClickListener(ActionClickListener(this, position))
    }

    override fun getItemCount(): Int = transactions?.size ?: 0
}
