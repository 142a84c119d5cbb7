/*
 * Feeds a horizontal list of shop capsules into view holders, passing each one the click callback,
 * the shared list width and the owning dashboard element. The owner must set onItemClick and
 * dashboardElement before the first bind, since both are lateinit and read in onBindViewHolder.
 * listWidth can only grow, so tiles keep the widest width measured so far.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home

import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.dashboard.domain.model.UsefulInShopCapsule
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.UsefulInShopDashboardElement
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardUsefulInShopItemBinding

class DashboardUsefulInShopItemAdapter(private val tilePlacement: String) :
    ListAdapter<UsefulInShopCapsule, DashboardUsefulInShopItemViewHolder>(DIFF_CALLBACK) {

    /**
     * Setter ignores smaller values: assigning 800 then 600 leaves 800; the initial 0 means no
     * width is known, and holders then keep their layout width.
     */
    var listWidth = 0
        set(value) {
            if (value > field) {
                field = value
            }
        }
    lateinit var onItemClick: (DashboardElement) -> Unit
    lateinit var dashboardElement: UsefulInShopDashboardElement

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardUsefulInShopItemViewHolder {
        return DashboardUsefulInShopItemViewHolder(
            binding = ViewholderDashboardUsefulInShopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            tilePlacement = tilePlacement
        )
    }

    /**
     * Every bind gets the current listWidth, so a wider value set later applies only to holders
     * bound after it.
     */
    override fun onBindViewHolder(holder: DashboardUsefulInShopItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClick, listWidth, dashboardElement)
    }

    companion object {
        /**
         * Rows are compared by equality, for identity and content alike.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UsefulInShopCapsule>() {
            override fun areItemsTheSame(oldItem: UsefulInShopCapsule, newItem: UsefulInShopCapsule): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: UsefulInShopCapsule, newItem: UsefulInShopCapsule): Boolean = oldItem == newItem
        }
    }
}
