/*
 * Encodes a string as a 500 by 500 px QR code with a logo stamped over its centre, building the
 * bitmap once in init and then only drawing it. onMeasure asks for that size, and onDraw centres
 * the bitmap in the size the parent grants.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import pl.com.ralmetra.centauros.R

class QRCodeWithLogoView(context: Context, private val data: String) : View(context) {

    private val barcodeWidth = 500
    private val barcodeHeight = 500

    private var qrBitmap: Bitmap? = null

    init {
        // The non-null assertion makes construction throw if the logo resource cannot be decoded.
        val logo = BitmapFactory.decodeResource(resources, R.drawable.ic_logo_with_shadow)!!
        qrBitmap = generateQRCodeWithLogo(data, barcodeWidth, barcodeHeight, logo)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize(barcodeWidth, widthMeasureSpec)
        val height = resolveSize(barcodeHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        qrBitmap?.let {
            val x = (width - it.width) / 2f
            val y = (height - it.height) / 2f
            canvas.drawBitmap(it, x, y, null)
        }
    }

    private fun generateQRCodeWithLogo(
        content: String,
        width: Int,
        height: Int,
        logoBitmap: Bitmap
    ): Bitmap {
        // UTF-8 lets non-ASCII content be encoded, the margin keeps a one-module quiet zone, and
        // level H is the highest QR error-correction level, which leaves the most redundancy for
        // the modules the logo covers.
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to 1,
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H
        )

        val writer = MultiFormatWriter()
        val bitMatrix: BitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints)

        // createBitmap returns a mutable bitmap, which both setPixel and the Canvas used to draw
        // the logo require.
        val qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                val color = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                qrBitmap.setPixel(x, y, color)
            }
        }

        // Skaluj logo
        val scaledLogo = Bitmap.createScaledBitmap(
            logoBitmap,
            (width * 0.3f).toInt(),
            (height * 0.3f).toInt(),
            true
        )

        // Nałóż logo na środek
        val canvas = Canvas(qrBitmap)

        // The logo is scaled to 30% of each side, so on 500 px it is 150 by 150 px, left = top =
        // (500 - 150) / 2 = 175, and it covers 9% of the code.
        val left = (width - scaledLogo.width) / 2f
        val top = (height - scaledLogo.height) / 2f
        canvas.drawBitmap(scaledLogo, left, top, null)

        return qrBitmap
    }
}
