/*
 * Shows a fixed horizontal carousel of four information cards with a circle page indicator under
 * it. The adapter is built lazily, and building it also attaches the layout manager, adapter and
 * scroll listener to the RecyclerView, so the first bind performs that wiring once. Each bind
 * submits the static card list, sets the indicator's item count and points the indicator at the
 * card currently visible. While the user scrolls, the listener moves the indicator along with the
 * cards.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewHolderGiftCardTopInformationBinding
import pl.com.ralmetra.centauros.giftcard.redesign.adapter.InformationAdapter
import pl.com.ralmetra.centauros.giftcard.redesign.model.InfoCard

class TopInformationViewHolder(val binding: ViewHolderGiftCardTopInformationBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Lazy creation runs the RecyclerView setup only once per holder, even though bind may be
     * called many times.
     */
    val cardInfoAdapter by lazy {
        InformationAdapter().apply {
            val linearLayoutManager = LinearLayoutManager(
                itemView.context, LinearLayoutManager.HORIZONTAL, false
            )
            binding.recyclerView.layoutManager = linearLayoutManager
            binding.recyclerView.adapter = this

            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The value is -1 when no card fits fully inside the RecyclerView, for example
                    // halfway between two cards.
                    var position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

                    // Scrolling forward (or no fully visible first item) tracks the last fully visible card
                    val endHasBeenReached = dx > 0 || position == -1
                    // Example: with cards 0 and 1 both fully visible, a forward scroll with dx =
                    // 12 picks card 1, while a backward scroll with dx = -12 keeps card 0.
                    position = if (endHasBeenReached) {
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() != -1) {
                            linearLayoutManager.findLastCompletelyVisibleItemPosition()
                        } else {
                            -1
                        }
                    } else {
                        position
                    }
                    // When no card is fully visible, the indicator keeps its previous position
                    // instead of jumping.
                    if (position != -1) {
                        binding.circleIndicator.setCurrentPosition(
                            position
                        )
                    }
                }
            })
        }
    }

    val infoList: List<InfoCard> = listOf(
        InfoCard(
            "Wygodna forma prezentu",
            "Możliwość wyboru produktów z\u00a0całego asortymentu drogerii",
            R.drawable.ic_gift_card_info_1
        ),
        InfoCard(
            "Elegancki upominek",
            "Idealny na każdą okazję, zarówno dla niej jak i\u00a0dla niego",
            R.drawable.ic_gift_card_info_2
        ),
        InfoCard(
            "Wygoda dla rodziców\u00a0i\u00a0dziec",
            "Bezpieczne kieszonkowe na\u00a0kosmetyki dla dzieci",
            R.drawable.ic_gift_card_info_3
        ),
        InfoCard(
            "Benefit dla pracowników",
            "Wygodna forma motywowania pracowników",
            R.drawable.ic_gift_card_info_4
        )
    )


    fun bind() {
        // notifyDataSetChanged runs in the commit callback, after the list has been applied.
        cardInfoAdapter.submitList(infoList) {
            cardInfoAdapter.notifyDataSetChanged()
        }
        // The count comes from infoList, so adding or removing a card keeps the indicator's dot
        // count in step.
        binding.circleIndicator.setItemCount(infoList.size)
        // Every bind syncs the indicator with the card the carousel currently shows.
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
        // Before the first layout no card is visible, both lookups return -1, and coerceAtLeast(0)
        // makes the indicator start at card 0.
        val firstVisible = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
        binding.circleIndicator.setCurrentPosition(
            if (firstVisible != -1) firstVisible
            else (layoutManager?.findFirstVisibleItemPosition() ?: 0).coerceAtLeast(0)
        )
    }

    companion object {
        /**
         * Needs no listener, because the cards are static and this holder handles no taps.
         */
        fun create(parent: ViewGroup): TopInformationViewHolder {
            return TopInformationViewHolder(
                ViewHolderGiftCardTopInformationBinding.bind(
                    parent.inflateLayout(R.layout.view_holder_gift_card_top_information)
                )
            )
        }
    }
}
