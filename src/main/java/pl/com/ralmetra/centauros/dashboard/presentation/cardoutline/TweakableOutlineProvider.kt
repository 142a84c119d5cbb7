/*
 * Builds the outline from the view background's bounds, scaled about its centre by scaleX and
 * scaleY, moved down by yShift, and given rounded corners.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.cardoutline

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class TweakableOutlineProvider(
    val cornerRadius: Float = 0.0f,
    var scaleX: Float = 1.0f,
    var scaleY: Float = 1.0f,
    var yShift: Int = 0
) : ViewOutlineProvider() {
    /**
     * One Rect is reused across calls instead of allocating one each time.
     */
    private val rectangle = Rect()

    override fun getOutline(view: View?, outline: Outline?) {
        view?.background?.copyBounds(rectangle)
        rectangle.scale(scaleX, scaleY)
        rectangle.offset(0, yShift)
        outline?.setRoundRect(rectangle, cornerRadius)
    }
}
