/*
 * Draws a divider drawable under each visible RecyclerView row, spanning the padded width, with
 * options to skip it under the first or last adapter item. Drawing happens in onDrawOver, so
 * dividers paint above item views and no space is reserved for them.
 */
package pl.com.ralmetra.centauros.basic.utils

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R

class ListDividerDecoration(
    context: Context,
    private val skipFirst: Boolean = false,
    private val skipLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val drawable = ContextCompat.getDrawable(context, R.drawable.list_divider)!!

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight

        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top: Int = child.bottom + params.bottomMargin
            val bottom: Int = top + drawable.intrinsicHeight

            val position = parent.getChildAdapterPosition(child)

            if (canDividerBeDrawn(position, parent.layoutManager!!.itemCount)) {
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(c)
            }
        }
    }

    private fun canDividerBeDrawn(
        adapterPosition: Int,
        count: Int
    ) = when (adapterPosition) {
        // E.g. count 5: position 0 depends on skipFirst, positions 1–3 always draw, position 4
        // depends on skipLast. A child with no adapter position (-1) gets no divider.
        0 -> !skipFirst
        in 1 until count - 1 -> true
        else -> adapterPosition >= count - 1 && !skipLast
    }
}
