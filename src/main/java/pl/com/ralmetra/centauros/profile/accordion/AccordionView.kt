/*
 * Vertical accordion layout that creates one holder per adapter item, stacks the item views with
 * overlapping negative margins and lets a touch select one item. Setting the adapter renders:
 * holders are created and bound in position order, then attached. On touch-up the position is
 * stored, every holder is rebound and collapsed relative to it, elevation and padding are
 * recomputed, and the touched holder is expanded last.
 */
package pl.com.ralmetra.centauros.profile.accordion

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx

class AccordionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var selectedItemPosition = 0
    private val viewHolderArray: MutableList<AccordionViewHolder> = mutableListOf()

    var adapter: AccordionAdapter? = null
        set(value) {
            orientation = VERTICAL
            field = value
            render()
        }

    private fun render() {
        createTitleViews()
        addAllViews()
    }

    private fun View.setOnTouchUpListener(callback: (view: View) -> Unit) {
        // The listener consumes every event by returning true, so the click fires only through
        // callOnClick on ACTION_UP, after the selection callback.
        setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    callback(view)
                    callOnClick()
                }
            }
            true
        }
    }

    private fun createTitleViews() {
        adapter?.apply {
            val itemCount = getItemCount()
            for (i in 0 until itemCount) {
                // Positions that already have a holder are skipped without rebinding, so a later
                // render only creates holders for new trailing positions.
                val viewHolder = viewHolderArray.getOrNull(i)
                if (viewHolder != null) {
                    continue
                }
                val onCreateViewHolder = onCreateViewHolder(this@AccordionView, getItemViewType(i))
                onCreateViewHolder.itemView.apply {
                    id = View.generateViewId()
                    tag = id.toString()

                    setOnTouchUpListener {
                        selectedItemPosition = i
                        viewHolderArray.forEachIndexed { j, viewHolder ->
                            onBindView(viewHolder, j)
                            viewHolder.unExpand(j, selectedItemPosition)
                        }
                        setElevation(i, viewHolderArray)
                        // Must run after the loop, because the loop also collapses the touched
                        // holder.
                        onCreateViewHolder.expand()
                    }
                }
                onBindView(onCreateViewHolder, i)
                viewHolderArray.add(onCreateViewHolder)
            }
        }
    }

    private fun setElevation(selectedIndex: Int, list: List<AccordionViewHolder>) {
        val maxElevation = list.size.toFloat()
        list.forEachIndexed { index, _ ->
            list[index].apply {
                // Elevation falls off with distance from the selection: with 3 items and selection
                // 1, indices 0, 1 and 2 get (3-1)/10=0.2, 0.3 and 0.2, so the selected card is
                // drawn above its neighbours.
                itemView.elevation = (maxElevation - Math.abs(selectedIndex - index)) / 10
                if (index > selectedIndex) {
                    itemView.findViewById<LinearLayout>(R.id.linear)?.setPadding(0, 24.dpToPx, 0, 0)
                } else if (index == selectedIndex) {
                    itemView.findViewById<LinearLayout>(R.id.linear)?.setPadding(0, 0, 0, 0)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.linear)?.setPadding(0, 0, 0, 24.dpToPx)
                }
                // With selectedIndex -1 every index is above it and gets top padding; this clears
                // that padding for the first item only.
                if (selectedIndex == -1 && index == 0) {
                    itemView.findViewById<LinearLayout>(R.id.linear)?.setPadding(0, 0, 0, 0)
                }
            }
        }
    }

    private fun addAllViews() {
        adapter?.also {
            viewHolderArray.forEachIndexed { index, viewHolder ->
                if (viewHolder.itemView.parent !== this) addView(viewHolder.itemView)
                if (index > 0) {
                    // Views added to this LinearLayout carry its margin-capable params; the
                    // negative top margin overlaps each card with the previous one.
                    val params = viewHolder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, (-32).dpToPx, 0, 0)
                    viewHolder.itemView.layoutParams = params
                }
            }
        }
    }

    /**
     * Only recomputes elevation and padding; no holder is expanded or collapsed here.
     */
    fun setSelectedItem(index: Int) {
        selectedItemPosition = index
        setElevation(index, viewHolderArray)
    }

    abstract class AccordionViewHolder(val itemView: View) {
        abstract fun expand()
        abstract fun unExpand(innerIndex: Int, selectedItemPosition: Int)
    }
}
