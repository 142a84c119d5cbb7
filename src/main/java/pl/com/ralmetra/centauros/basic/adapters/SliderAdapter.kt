/*
 * Backs a horizontal product slider: each item is bound into a SliderProductViewHolderV2 and given
 * a width of the screen width divided by 1.8. The list lives in one mutable ArrayList that
 * binding, measuring and updateItems all read and write. fixHorizontalRecyclerViewHeight reuses
 * the same bind path to find the tallest item. Call it after the items are in place, because it
 * measures only the current list.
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
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.viewHolders.SliderProductViewHolderV2
import pl.com.ralmetra.centauros.productV2.diffUtil.ProductSliderDiffUtils
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

/**
 * Type parameter T lets subclasses work with a specific SliderProduct subtype; the listener can be
 * swapped later because it is a var.
 */
open class SliderAdapter<T : SliderProduct>(
    val context: Context,
    var sliderListener: SliderListener? = null,
    val favoriteHelper: FavoriteHelper
) : RecyclerView.Adapter<SliderProductViewHolderV2<T>>() {

    /**
     * The backing list that every adapter method reads; updateItems replaces its contents in
     * place.
     */
    private var sliderProducts: ArrayList<T> = ArrayList()

    constructor(
        context: Context,
        sliderProducts: ArrayList<T>?,
        sliderListener: SliderListener,
        favoriteHelper: FavoriteHelper
    ) : this(context, sliderListener, favoriteHelper) {
        // A null list keeps the empty default, so getItemCount returns 0 instead of failing.
        if (sliderProducts != null) {
            this.sliderProducts = sliderProducts
        }
    }

    /**
     * Lets subclasses read the current items without being able to replace the list reference.
     */
    protected val products get() = sliderProducts

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SliderProductViewHolderV2<T> {
        // The listener is cast to SliderProductListener, so a non-null listener that does not also
        // implement that interface makes this throw ClassCastException.
        return SliderProductViewHolderV2(
            LayoutInflater.from(context).inflate(R.layout.holder_product_v7_slider, parent, false),
            sliderListener as SliderProductListener?, favoriteHelper
        )
    }

    override fun getItemCount(): Int {
        return sliderProducts.size
    }

    /**
     * Returns the full display width in pixels, read through the window manager's default display.
     */
    fun getWidthX(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }


    override fun onBindViewHolder(
        holder: SliderProductViewHolderV2<T>,
        position: Int
    ) {
        holder.bind(sliderProducts[position])
        // Each card is sized relative to the screen, for example a 1080-pixel-wide screen gives
        // 1080 / 1.8 = 600 pixels.
        val width = (getWidthX() / 1.8).toInt()
        holder.setWidth(width)
    }

    // Measures every item and sets the list height to the tallest one
    fun fixHorizontalRecyclerViewHeight(recyclerView: RecyclerView) {
        // A single throwaway holder of view type 0 is reused to bind and measure every position in
        // turn, and it is never attached to the list.
        val sliderViewHolder = createViewHolder(recyclerView, 0) as SliderProductViewHolderV2<T>
        val heights = products.indices.map {
            onBindViewHolder(sliderViewHolder, it)
            // Width is fixed to whatever the item's layout params hold after binding, and height
            // is left unconstrained so measuredHeight shows the content's natural height.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                sliderViewHolder.itemView.layoutParams.width,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            sliderViewHolder.itemView.measure(widthSpec, heightSpec)
            sliderViewHolder.itemView.measuredHeight
        }
        // With no items there is nothing to measure, so the list height is left as it was.
        val maxHeight = heights.maxOrNull() ?: return
        val layoutParams = recyclerView.layoutParams
        layoutParams.height = maxHeight
        // Setting the layout params back makes the view request a new layout with the new height.
        recyclerView.layoutParams = layoutParams
    }

    fun updateItems(sliderList: List<T>, animate: Boolean = false) {
        if (animate) {
            // Diffs a snapshot of the old items against the new ones and sends move, insert and
            // remove notifications instead of a full refresh.
            DiffUtil.calculateDiff(
                ProductSliderDiffUtils(sliderProducts.toList(), sliderList)
            ).dispatchUpdatesTo(this)
            sliderProducts.clear()
            sliderProducts.addAll(sliderList)
        } else {
            sliderProducts.clear()
            sliderProducts.addAll(sliderList)
            // Without animation every visible item is simply rebound.
            notifyDataSetChanged()
        }
    }
}
