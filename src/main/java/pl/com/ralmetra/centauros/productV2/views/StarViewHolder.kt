/*
 * Binds a removable star-count chip that shows the count with a Polish noun form and reports that
 * count to the listener when the close button is pressed.
 */
package pl.com.ralmetra.centauros.productV2.views

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ItemOpinionStarBinding

class StarViewHolder(
    val binding: ItemOpinionStarBinding,
    val listener: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(star: Int) {
        binding.name.text = "$star ${getString(star)}"
        binding.close.setOnClickListener {
            listener(star)
        }
    }

    /**
     * A count of 1 gets the singular form, anything below 5 (including 0 and negatives) the second
     * form, and 5 or more the third.
     */
    fun getString(count: Int): String {
        return if (count == 1) "gwiazdka" else if (count < 5) "gwiazdki" else "gwiazdek"
    }

    companion object {
        fun create(parent: ViewGroup, listener: (Int) -> Unit): StarViewHolder {
            val binding = ItemOpinionStarBinding.bind(parent.inflateLayout(R.layout.item_opinion_star))
            return StarViewHolder(binding, listener)
        }
    }
}
