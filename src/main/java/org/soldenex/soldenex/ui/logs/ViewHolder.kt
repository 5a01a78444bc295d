/*
 * Holds a row view for UploadQueueAdapter without caching any child views.
 */
package org.soldenex.soldenex.ui.logs

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
