/*
 * Feeds CardBannerItem rows to CardBannerViewHolder through a ListAdapter, which diffs each
 * submitted list with DIFF_CALLBACK. Every card it creates is sized from the display width, not
 * from the RecyclerView's width.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.crmCard

import androidx.recyclerview.widget.DiffUtil
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderCardBannerBinding

class CardCarouselAdapter(private val context: Context) : ListAdapter<CardBannerItem, CardBannerViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardBannerViewHolder {
        // Reads the display metrics through WindowManager to get the screen width in pixels.
        val wm = parent.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = DisplayMetrics()
        display.getMetrics(size)
        val width = size.widthPixels
        val height = size.heightPixels

        val binding = parent.inflateLayout(R.layout.viewholder_card_banner).apply {
            layoutParams = layoutParams.apply {
                // Each card takes 85% of the screen width, so on a 1080 px screen it is 918 px
                // wide.
                this.width = (width * 0.85).toInt()
            }
        }
        return CardBannerViewHolder(ViewholderCardBannerBinding.bind(binding))
    }

    override fun onBindViewHolder(holder: CardBannerViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun getItemCount(): Int = currentList.size

    companion object {
        /**
         * Rows are compared by equality, for identity and content alike.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CardBannerItem>() {
            // Equality covers every field, including the onClick lambda. An item with any changed
            // field therefore counts as a different item, and the diff removes and inserts it
            // rather than rebinding it in place.
            override fun areItemsTheSame(oldItem: CardBannerItem, newItem: CardBannerItem): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: CardBannerItem, newItem: CardBannerItem): Boolean = oldItem == newItem
        }
    }
}
