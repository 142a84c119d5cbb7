// Stand-in for the glidebarcode library (net.codecision.glidebarcode; no registry here serves it): teaches Glide
// to load a Barcode model. The code is drawn by ZXing's served writer into a black-on-white bitmap of the size
// Glide asks for (the target view's size). Registered through the manifest's GlideModule meta-data.
package net.codecision.glidebarcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.GlideModule
import com.bumptech.glide.signature.ObjectKey
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import net.codecision.glidebarcode.model.Barcode

@Suppress("DEPRECATION")
class BarcodeGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(Barcode::class.java, Bitmap::class.java, BarcodeModelLoader.Factory())
    }
}

class BarcodeModelLoader : ModelLoader<Barcode, Bitmap> {
    override fun buildLoadData(model: Barcode, width: Int, height: Int, options: Options): ModelLoader.LoadData<Bitmap> =
        ModelLoader.LoadData(ObjectKey(model), BarcodeFetcher(model, width, height))

    override fun handles(model: Barcode): Boolean = true

    class Factory : ModelLoaderFactory<Barcode, Bitmap> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Barcode, Bitmap> = BarcodeModelLoader()
        override fun teardown() {}
    }
}

private class BarcodeFetcher(private val barcode: Barcode, private val width: Int, private val height: Int) : DataFetcher<Bitmap> {
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        try {
            val w = if (width > 0) width else DEFAULT_WIDTH
            val h = if (height > 0) height else DEFAULT_HEIGHT
            val matrix = MultiFormatWriter().encode(barcode.contents, barcode.format, w, h, mapOf(EncodeHintType.MARGIN to 0))
            val pixels = IntArray(matrix.width * matrix.height) { i ->
                if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
            }
            callback.onDataReady(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        }
    }

    override fun cleanup() {}
    override fun cancel() {}
    override fun getDataClass(): Class<Bitmap> = Bitmap::class.java
    override fun getDataSource(): DataSource = DataSource.LOCAL

    companion object {
        private const val DEFAULT_WIDTH = 600
        private const val DEFAULT_HEIGHT = 200
    }
}
