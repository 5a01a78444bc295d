/*
 * Shows each string of a list as one RecyclerView row, inflating the upload_queue_log layout per
 * holder and putting the string at that position into its queueLog text.
 */
package org.soldenex.soldenex.ui.logs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.soldenex.soldenex.R
import org.soldenex.soldenex.databinding.UploadQueueLogBinding

class UploadQueueAdapter(private val logs: List<String>) :
    RecyclerView.Adapter<ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val uploadQueueView = inflater.inflate(R.layout.upload_queue_log, parent, false)
        return ViewHolder(uploadQueueView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A binding is made from the item view on every bind, since the ViewHolder keeps no
        // binding of its own.
        val binding = UploadQueueLogBinding.bind(holder.itemView)
        binding.queueLog.text = logs[position]
    }

    override fun getItemCount(): Int {
        return logs.size
    }
}
