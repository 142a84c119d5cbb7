/*
 * Draws the image's drawable, stretched over the whole view, into an offscreen bitmap. It then
 * paints that bitmap through a clip path whose two left corners are rounded and whose right
 * corners stay square. The path and rect fields are reused on every draw, but the bitmap is
 * created anew on each call.
 */
package pl.com.ralmetra.centauros.checkout.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundedLeftImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val path = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        // With no drawable set, the method returns before drawing anything.
        val drawable: Drawable = drawable ?: return

        val bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bm)
        drawable.setBounds(0, 0, c.width, c.height)
        drawable.draw(c)

        // The radius is half the height, so a 100 px tall view gets a 50 px radius on each left
        // corner and its left edge becomes a full semicircle.
        val cornerRadius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())

        // Inicjalizacja ścieżki
        path.reset()
        path.addRoundRect(
            rect,
            floatArrayOf(
                cornerRadius, cornerRadius, // lewy górny róg
                0.0f, 0.0f,            // prawy górny róg (bez zaokrąglenia)
                0.0f, 0.0f,           // prawy dolny róg (bez zaokrąglenia)
                cornerRadius, cornerRadius  // lewy dolny róg
            ),
            Path.Direction.CW
        )

        // The save/restore pair limits the clip to this bitmap, so later drawing on the same
        // canvas is not clipped.
        canvas.save()
        canvas.clipPath(path)
        canvas.drawBitmap(bm, 0f, 0f, null)
        canvas.restore()
    }

}
