/*
 * Renders a string as a CODE_128 barcode in a fixed 800 by 180 px bitmap, which is built once when
 * the view is constructed and afterwards only drawn. onMeasure asks for the bitmap's size, and
 * onDraw centres the bitmap in whatever size the parent grants, so a narrower view crops it
 * equally on both sides.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx

class BarcodeView(context: Context, private val data: String) : View(context) {

    private val barcodeWidth = 800
    private val barcodeHeight = 180
    private val sideMarginPx = 16.dpToPx

    /**
     * Declared after the size fields because property initializers run in declaration order; data
     * never changes, so the bitmap is never rebuilt.
     */
    private var barcodeBitmap: Bitmap? = generateBarcode(data, barcodeWidth, barcodeHeight, sideMarginPx)


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        barcodeBitmap?.let {
            val x = (width - it.width) / 2f
            val y = (height - it.height) / 2f
            canvas.drawBitmap(it, x, y, null)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize(barcodeWidth, widthMeasureSpec)
        val height = resolveSize(barcodeHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    private fun generateBarcode(
        content: String,
        fullWidth: Int,
        height: Int,
        sideMarginPx: Int
    ): Bitmap? {
        val writer = MultiFormatWriter()
        // The bars fill only the space between two white side margins; for example, a 48 px margin
        // leaves 704 px for the bars.
        val barcodeContentWidth = fullWidth - 2 * sideMarginPx

        val bitMatrix = writer.encode(
            content,
            BarcodeFormat.CODE_128,
            barcodeContentWidth , height
        )

        // Tworzymy bitmap o pełnej szerokości (razem z marginesami)
        val bitmap = Bitmap.createBitmap(fullWidth, height, Bitmap.Config.ARGB_8888)

        val whiteColor = context.getColor(R.color.base_00_elevation_always)
        val blackColor = context.getColor(R.color.base_700_always)

        for (x in 0 until fullWidth) {
            for (y in 0 until height) {
                val color = when {
                    // Margin columns are forced to white, and every other column reads the matrix
                    // shifted left by the margin, so matrix column 0 lands at x = margin.
                    x < sideMarginPx || x >= fullWidth - sideMarginPx -> whiteColor
                    bitMatrix.get(x - sideMarginPx, y) -> blackColor
                    else -> whiteColor
                }
                bitmap.setPixel(x, y, color)
            }
        }
        return bitmap
    }
}
