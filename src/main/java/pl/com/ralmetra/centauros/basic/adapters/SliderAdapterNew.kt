/*
 * Same horizontal product slider adapter, but the width divisor is a constructor parameter and the
 * items are held as plain SliderProduct. The listener is typed directly as SliderProductListener,
 * so no cast is needed. The private list is copied from the constructor argument, then read by
 * binding and measuring and replaced by updateItems.
 */
package pl.com.ralmetra.centauros.basic.adapters

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.viewHolders.SliderProductViewHolderV2
import pl.com.ralmetra.centauros.productV2.diffUtil.ProductSliderDiffUtils
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

/**
 * scale divides the screen width to get each card's width; the default 1.6 turns 1080 pixels into
 * 675.
 */
open class SliderAdapterNew(
    val context: Context,
    items: ArrayList<SliderProduct>?,
    val sliderListener: SliderProductListener? = null,
    val favoriteHelper: FavoriteHelper,
    val scale: Float = 1.6f,
) : RecyclerView.Adapter<SliderProductViewHolderV2<SliderProduct>>() {

    /**
     * toMutableList copies the caller's list, so later updates do not change the list that was
     * passed in. A null argument starts empty.
     */
    private var sliderProducts: MutableList<SliderProduct> = items?.toMutableList() ?: arrayListOf()

    private fun getWidthX(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    /**
     * Only while this is true does binding override the holder's width with the scaled screen
     * width.
     */
    private var dynamicWidth = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SliderProductViewHolderV2<SliderProduct> {
        return SliderProductViewHolderV2(
            LayoutInflater.from(context).inflate(R.layout.holder_product_v7_slider, parent, false),
            sliderListener, favoriteHelper
        )
    }

    override fun getItemCount(): Int {
        return sliderProducts.size
    }

    override fun onBindViewHolder(
        holder: SliderProductViewHolderV2<SliderProduct>,
        position: Int
    ) {
        holder.bind(sliderProducts[position])

        if(dynamicWidth){
            holder.setWidth((getWidthX() / scale).toInt())
        }
    }

    // Measures every item and sets the list height to the tallest one
    fun fixHorizontalRecyclerViewHeight(recyclerView: RecyclerView) {
        // A single throwaway holder binds and measures each position; its measured heights go
        // toward the RecyclerView height.
        val sliderViewHolder = createViewHolder(recyclerView, 0) as SliderProductViewHolderV2<SliderProduct>
        val heights = sliderProducts.indices.map {
            onBindViewHolder(sliderViewHolder, it)
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                sliderViewHolder.itemView.layoutParams.width,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            sliderViewHolder.itemView.measure(widthSpec, heightSpec)
            sliderViewHolder.itemView.measuredHeight
        }
        // Returns early on an empty list, so the RecyclerView keeps its current height.
        val maxHeight = heights.maxOrNull() ?: return
        val layoutParams = recyclerView.layoutParams
        layoutParams.height = maxHeight
        recyclerView.layoutParams = layoutParams
    }

    fun updateItems(sliderList: List<SliderProduct>, animate: Boolean = false) {
        if (animate) {
            // The old contents are snapshotted with toList before the diff, so clearing the list
            // afterwards does not change what was compared.
            DiffUtil.calculateDiff(
                ProductSliderDiffUtils(sliderProducts.toList(), sliderList)
            ).dispatchUpdatesTo(this)
            sliderProducts.clear()
            sliderProducts.addAll(sliderList)
        } else {
            sliderProducts.clear()
            sliderProducts.addAll(sliderList)
            notifyDataSetChanged()
        }
    }
}
