/*
 * Binds one apla item in the catalog list by handing the holder's apla to the aplaView inside the
 * item's layout.
 */
package pl.com.ralmetra.centauros.catalogV6.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.catalogV6.model.AplaHolder
import pl.com.ralmetra.centauros.databinding.ViewholderAplaBinding

class AplaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(aplaResponse: AplaHolder) {
        ViewholderAplaBinding.bind(itemView).aplaView.setAplaView(aplaResponse.apla)
    }
}
