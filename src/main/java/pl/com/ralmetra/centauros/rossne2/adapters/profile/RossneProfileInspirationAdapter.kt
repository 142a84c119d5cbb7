/*
 * Feeds a RecyclerView with inspiration cards that repeat without end. The adapter reports
 * Int.MAX_VALUE items and maps each position onto the stored list by modulo, so scrolling wraps
 * around to the start. submitList copies new items in and redraws everything only when their count
 * or contentId order differs. Each bound holder receives the shared listener, which reports clicks
 * by content id.
 */
package pl.com.ralmetra.centauros.rossne2.adapters.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.ViewholderRossneProfileInspirationBinding
import pl.com.ralmetra.centauros.rossne2.model.RossneInspiration
import pl.com.ralmetra.centauros.rossne2.viewHolders.profile.RossneInspirationItemViewHolder

class RossneProfileInspirationAdapter(
    val listener: RossneProfileInspirationListener
): RecyclerView.Adapter< RossneInspirationItemViewHolder>() {
    interface RossneProfileInspirationListener{
        fun onClick(contentId: Int)
    }

    private val inspirationList = mutableListOf<RossneInspiration>()
    var matchParentProductSize = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RossneInspirationItemViewHolder = ViewholderRossneProfileInspirationBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).run { RossneInspirationItemViewHolder(this) }

    override fun onBindViewHolder(holder: RossneInspirationItemViewHolder, position: Int) {
        if (inspirationList.size > 0)
            // With 3 items, position 7 binds item 1 (7 % 3 = 1). The size check prevents a
            // division by zero while the list is empty.
            holder.bind(inspirationList[position%inspirationList.size], listener)
    }

    fun submitList(items: List<RossneInspiration>) {
        // Items are compared only by contentId, position by position. A change in any other field
        // of an unchanged id sequence does not redraw the list.
        var needUpdate = inspirationList.size != items.size

        if (!needUpdate) {
            inspirationList.forEachIndexed { index, inspiration ->
                if (inspiration.contentId != items[index].contentId) {
                    needUpdate = true
                }
            }
        }

        if (needUpdate) {
            inspirationList.clear()
            inspirationList.addAll(items)

            notifyDataSetChanged()
        }
    }

    /**
     * The count never depends on the list, so the adapter still reports items when the list is
     * empty; the guard in onBindViewHolder handles that case.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE
}
