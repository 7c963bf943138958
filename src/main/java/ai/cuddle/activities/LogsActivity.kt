/*
 * Shows the messages held by LoggerUtility as a vertical list with dividers between rows. onCreate
 * creates the LoggerUtility instance if none exists, copies its messages into a new ArrayList and
 * hands that copy to LogAdapter, which binds each entry into a row held by ViewHolder. Because the
 * list is a copy, messages logged after the screen opens appear only when the activity is created
 * again.
 */
package ai.cuddle.activities

import ai.cuddle.common.utils.LoggerUtility
import ai.cuddle.databinding.ActivityLogsBinding
import ai.cuddle.databinding.LogItemLayoutBinding
import ai.cuddle.sift.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LogsActivity : AppCompatActivity() {

    lateinit var binding: ActivityLogsBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
      binding = ActivityLogsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Creating the instance when it is absent lets the !! on the next line pass on the first
        // open.
        if (LoggerUtility.instance == null) LoggerUtility.instance = LoggerUtility()
        val messages = LoggerUtility.instance!!.messages
        // Takes a snapshot, so later logging does not change the list the adapter is reading.
        val logMessages = ArrayList<LoggerUtility.LogMessage>(
         messages
        )
        val adapter = LogAdapter(logMessages)
        binding.logsRecyclerView.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.logsRecyclerView.addItemDecoration(DividerItemDecoration(this,DividerItemDecoration.VERTICAL))
        binding.logsRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * The row count is the size of the snapshot; an empty log gives an empty list.
     */
    internal class LogAdapter(private val logMessages: List<LoggerUtility.LogMessage>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return logMessages.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflaterHelper.inflateLayout(parent, R.layout.log_item_layout,parent,false)
          // bind wraps the inflated row so the holder reaches messageText and timestampText as
          // fields.
          val binding = LogItemLayoutBinding.bind(inflater)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder returns only ViewHolder and there is a
            // single view type.
            val viewHolder = holder as ViewHolder
            val logMessage = logMessages[position]
            viewHolder.binding.messageText.text = logMessage.tag
            viewHolder.binding.timestampText.text = logMessage.message
        }
    }

     /**
      * Keeps the row binding so onBindViewHolder sets text without a findViewById lookup per row.
      */
     class ViewHolder(val binding: LogItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
