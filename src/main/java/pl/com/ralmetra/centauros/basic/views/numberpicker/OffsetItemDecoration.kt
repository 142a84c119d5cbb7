package pl.com.ralmetra.centauros.basic.views.numberpicker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the list's first item at the top and its last item at the bottom by offset pixels, so the
 * snap helper can bring either end to the picker's centre line.
 */
class OffsetItemDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.top = offset
        }
        if (position == state.itemCount - 1) {
            outRect.bottom = offset
        }
    }
}
