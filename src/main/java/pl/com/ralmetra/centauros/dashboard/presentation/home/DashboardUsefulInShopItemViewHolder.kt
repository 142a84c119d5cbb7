/*
 * Binds one capsule tile: sizes its text to the widest word, optionally sizes the tile from the
 * list width, sets text, icon and counter badge, and wires clicks. Each bind makes its own copy of
 * the dashboard element carrying the clicked capsule and the tile placement, so the shared element
 * the adapter holds is not changed per tile.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.model.UsefulInShopCapsule
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardUsefulInShopItemBinding
import timber.log.Timber

class DashboardUsefulInShopItemViewHolder(
    val binding: ViewholderDashboardUsefulInShopItemBinding,
    val tilePlacement: String
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: UsefulInShopCapsule,
        onItemClick: (DashboardElement) -> Unit,
        listWidth: Int,
        dashboardElement: UsefulInShopDashboardElement
    ) {
        // WiFi capsules show a fixed HTML label instead of the capsule name; the same string is
        // used for measuring and display.
        val widestWord = if (item.tileActionType == UsefulInShopCapsule.CapsuleType.WiFi)
            "WiFi Examplemart <a href=''>Połącz się<a/>"
        else
            item.name
        // Tile text is as wide as its widest single word
        val maxWidth = widestWord.split(" ").map {
            // Measured with the text view's own paint, so the result is in pixels for its current
            // font and size.
            binding.tileText.paint.measureText(it)
        }
            .max()!!

        binding.root.tag=item.tileActionType.name
        // Width is only the longest word, so multi-word names wrap to one word per line rather
        // than widening the tile.
        binding.tileText.width = maxWidth.toInt()

        if (listWidth > 0) {
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            // Each tile gets the list width divided by 3.5: a 1050 px list gives 300 px tiles.
            params.width = (listWidth / 3.5).toInt()
            Timber.i("calculateElementsWidth bind measuredWidth $listWidth")
            binding.root.layoutParams = params
        }

        binding.tileText.setHtmlText(widestWord)
        binding.tileImage.setImageResource(item.capsuleIconResource)
        // Both the image and the whole tile send the same per-tile copy to onItemClick.
        dashboardElement.copy().apply {
            clickedCapsule = item
            this.tilePlacement = this@DashboardUsefulInShopItemViewHolder.tilePlacement
        }.also { element ->
            binding.tileImage.setOnClickListener {
                onItemClick(element)

            }
            binding.root.setOnClickListener { view ->
                onItemClick(element)
            }
        }
        val count = item.count
        // A count of zero or less hides the badge; rebinding a recycled holder therefore clears a
        // badge left by an earlier item.
        if (count > 0) {
            binding.iconCounter.show()
            binding.iconCounter.text = count.toString()
        } else
            binding.iconCounter.hide()


    }
}
