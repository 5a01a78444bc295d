/*
 * Shows a list of key/value pairs in a RecyclerView, one row per item. onCreateViewHolder inflates
 * the row layout, and each ViewHolder finds its title and value TextViews once. onBindViewHolder
 * then writes the item's key and value into them by position. The adapter never changes the list,
 * so getItemCount always returns its size.
 */
package org.soldenex.soldenex.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.soldenex.soldenex.R
import org.soldenex.soldenex.models.TMSummaryListItem

class TMSummaryAdapter(private val listItems: List<TMSummaryListItem>) :
    RecyclerView.Adapter<TMSummaryAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemTitle: TextView
        var itemValue: TextView

        init {
            // Both lookups happen once per holder, so rebinding a recycled row does not search the
            // view tree again.
            itemTitle = itemView.findViewById(R.id.item_title)
            itemValue = itemView.findViewById(R.id.item_value)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_tree_info_row_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val treeDetailItem = listItems[position]
        holder.itemTitle.text = treeDetailItem.key
        holder.itemValue.text = treeDetailItem.value
    }

    override fun getItemCount(): Int {
        return listItems.size
    }
}
