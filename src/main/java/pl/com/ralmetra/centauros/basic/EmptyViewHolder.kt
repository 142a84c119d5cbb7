/*
 * RecyclerView holder that adds nothing to its view, only exposing it as view.
 */
package pl.com.ralmetra.centauros.basic

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
}
