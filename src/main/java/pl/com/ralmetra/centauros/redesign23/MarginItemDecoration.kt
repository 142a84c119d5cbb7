/*
 * Puts half of spaceSize on each side that faces a neighbour, so two adjacent items end up about
 * spaceSize apart while the first and last items get no outer margin. getItemOffsets reads the
 * layout manager's orientation and hands off to the vertical or horizontal helper. Layout managers
 * with no known orientation are treated as vertical.
 */
package pl.com.ralmetra.centauros.redesign23

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(private val spaceSize: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val orientation = when (val ltm = parent.layoutManager) {
            is LinearLayoutManager -> {
                ltm.orientation
            }

            is GridLayoutManager -> {
                ltm.orientation
            }

            else -> {
                changeMarginsForVerticalScroll(outRect, itemPosition, parent)
                return
            }
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            changeMarginsForVerticalScroll(outRect, itemPosition, parent)
        } else {
            changeMarginsForHorizontalScroll(outRect, itemPosition, parent)
        }
    }

    private fun changeMarginsForVerticalScroll(
        outRect: Rect,
        itemPosition: Int,
        parent: RecyclerView
    ) {
        // With spaceSize 16 and 5 items, position 0 gets bottom 8, position 4 gets top 8, and
        // positions 1 to 3 get 8 on both sides. Odd sizes round down, so 15 gives 7. A single item
        // matches the 0 branch first and only gets a bottom offset.
        when (itemPosition) {
            0 -> {
                outRect.bottom = spaceSize / 2
            }

            (parent.adapter?.itemCount ?: 0) - 1 -> {
                outRect.top = spaceSize / 2
            }

            else -> {
                outRect.top = spaceSize / 2
                outRect.bottom = spaceSize / 2
            }
        }
    }

    private fun changeMarginsForHorizontalScroll(
        outRect: Rect,
        itemPosition: Int,
        parent: RecyclerView
    ) {
        // Same rule along the horizontal axis: the first item gets only a right offset, and the
        // last item gets only a left offset.
        when (itemPosition) {
            0 -> {
                outRect.right = spaceSize / 2
            }

            (parent.adapter?.itemCount ?: 0) - 1 -> {
                outRect.left = spaceSize / 2
            }

            else -> {
                outRect.left = spaceSize / 2
                outRect.right = spaceSize / 2
            }
        }
    }
}
