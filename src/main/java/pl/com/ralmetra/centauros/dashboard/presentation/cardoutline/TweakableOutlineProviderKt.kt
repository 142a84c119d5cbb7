@file:JvmName("TweakableOutlineProviderKt")

package pl.com.ralmetra.centauros.dashboard.presentation.cardoutline

import android.graphics.Rect

/**
 * Scales Rect rectangle of the view according to parameters, keeping it centered
 * @param scaleX ratio of width, for example 0.8 will return Rect 80% of the view's width
 * @param scaleY ratio of height, for example 0.7 will return Rect 70% of the view's height
 */
@Suppress("MagicNumber")
internal fun Rect.scale(scaleX: Float, scaleY: Float) {
    val w = this.width() * scaleX
    val h = this.height() * scaleY
    // Half the removed size comes off each side. For example, width 100 at 0.8 gives w 80 and
    // shiftX 10, so the edges move to left+10 and right-10.
    val shiftX = (this.width() - w) / 2
    val shiftY = (this.height() - h) / 2
    // toInt truncates, so an edge can lose a fraction of a pixel.
    this.set(
        (this.left + shiftX).toInt(),
        (this.top + shiftY).toInt(),
        (this.right - shiftX).toInt(),
        (this.bottom - shiftY).toInt()
    )
}
