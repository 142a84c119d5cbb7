/*
 * Shows card banners in a horizontally scrolling RecyclerView above a page indicator. setItems
 * feeds the list to both the adapter and the indicator count. On each scroll, the first fully
 * visible card moves the indicator and is reported to the single selection listener, which sees
 * only scrolls that happen after it is set.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.crmCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.ViewCardCannerCarouselBinding

class CardBannerCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this view; init adds the root once and wires the carousel
     * before any items arrive.
     */
    val binding: ViewCardCannerCarouselBinding by lazy { ViewCardCannerCarouselBinding.inflate(LayoutInflater.from(context), this, false) }
    private val adapter by lazy { CardCarouselAdapter(context) }

    private var onItemSelectionListener: ((position: Int) -> Unit)? = null

    init {
        this.addView(binding.root)
        orientation = VERTICAL
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
            orientation = HORIZONTAL
            binding.carousel.layoutManager = this
            binding.carousel.adapter = adapter
            binding.carousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // For positions inside the list the modulo leaves them unchanged, so 2 of 3
                    // stays 2, while 4 of 3 items would map to 1. It runs only when the position
                    // is above 0, which means the list is not empty and the division is never by
                    // zero.
                    val itemCount = (recyclerView.adapter as CardCarouselAdapter).currentList.size
                    val firstVisibleElement = findFirstCompletelyVisibleItemPosition()
                    // A value of -1 means no card is fully visible, for example mid-swipe between
                    // two cards, so the indicator and the listener keep their last position.
                    if (firstVisibleElement > -1) {
                        val position = if (firstVisibleElement > 0) firstVisibleElement % itemCount else 0
                        binding.indicator.setCurrentPosition(position)
                        // Fires on every scroll callback that finds a fully visible card, so the
                        // same position can be reported many times in a row.
                        onItemSelectionListener?.invoke(position)
                    }
                }
            })
        }
    }

    fun setItems(list: List<CardBannerItem>) {
        orientation = HORIZONTAL
        adapter.submitList(list)
        binding.indicator.setItemCount(list.size)
    }

    fun addOnItemSelectionListener(listener: (position: Int) -> Unit) {
        onItemSelectionListener = listener
    }
}
