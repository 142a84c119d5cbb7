/*
 * applyRadialGradientWithBlur gives a ViewGroup a rounded radial-gradient background plus a
 * semi-white blur layer behind its children, first removing earlier BlurView children so repeated
 * calls don't stack. applyFadeMask lays a full-size overlay over a BlurView's parent, clear at the
 * top and bottom and white in the middle.
 */
package pl.com.ralmetra.centauros.amoya.helper

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

fun View.applyRadialGradientWithBlur(
    @ColorInt startColor: Int,
    @ColorInt endColor: Int,
    cornerRadiusPx: Float = 20f,
    blurRadius: Float = 15f
) {
    val vg = this as? ViewGroup
    vg?.let {
        // Walks backwards so removing a child never shifts the indices still to be checked.
        for (i in vg.childCount - 1 downTo 0) {
            if (vg.getChildAt(i) is BlurView) {
                vg.removeViewAt(i)
            }
        }
    }
    this.background = null

    val gd = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        gradientType = GradientDrawable.RADIAL_GRADIENT
        colors = intArrayOf(startColor, endColor)
        // The center is a fraction of the bounds, so 0,0 is the top-left corner.
        setGradientCenter(0f, 0f)
        gradientRadius = 1000f
        cornerRadius = cornerRadiusPx
    }
    this.background = gd

    val maskDrawable = GradientDrawable().apply {
        shape     = GradientDrawable.RECTANGLE
        cornerRadius = cornerRadiusPx
        setColor(0x00000000)
    }

    val blurView = BlurView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Throws unless the receiver is a ViewGroup. The overlay set last wins, which is white at
        // alpha (255*0.51).toInt() = 130.
        setupWith(this@applyRadialGradientWithBlur as ViewGroup,
            RenderScriptBlur(context))
            .setBlurRadius(blurRadius)
            .setOverlayColor(Color.TRANSPARENT)
            .setBlurAutoUpdate(false)
            .setOverlayColor(Color.argb((255*0.51f).toInt(), 255, 255, 255))
        background = maskDrawable
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline   = true
    }

    (this as ViewGroup).addView(blurView, 0)
}

fun eightbitlab.com.blurview.BlurView.applyFadeMask(centreAlphaHex: Int = 0x88) {
    val colors = intArrayOf(
        0x00000000,
        (centreAlphaHex.coerceIn(0,255) shl 24) or 0x00FFFFFF,
        0x00000000
    )
    val gradient = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        colors
    )
    val parent = this.parent as? ViewGroup
    // With no parent nothing is added; because the mask is added last, it draws above every
    // sibling.
    parent?.let {
        val maskView = View(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            background = gradient
        }
        it.addView(maskView)
    }
}
