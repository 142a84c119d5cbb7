/*
 * Binds one colour tag row: its name, its selection state, and a swatch recoloured with the tag's
 * vertical gradient. bind reads the swatch image already in the view, paints the gradient over
 * that image's opaque pixels, and puts the result back. It then sets the click handler and
 * switches the name between bold and normal. Apart from the views themselves, the holder keeps no
 * state between binds.
 */
package pl.com.ralmetra.centauros.filterV6.adapters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.databinding.HolderTagColorBinding
import pl.com.ralmetra.centauros.filterV6.model.FilterItem
import pl.com.ralmetra.centauros.filterV6.model.TagItem

class FilterColorSelectableViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Lazy, so the binding is created once per holder, on the first bind.
     */
    val binding by lazy { HolderTagColorBinding.bind(itemView) }

    fun bind(item: TagItem, isSelected: Boolean, listener: (FilterItem) -> Unit) {

        binding.tagColorName.text = item.name.capitalize()
        binding.tagColorName.isSelected = isSelected
        binding.tagColorSelector.isSelected = isSelected

        // On a recycled holder this is the gradient bitmap from the previous bind. Because the new
        // gradient follows only that bitmap's alpha, the swatch shape is kept.
        val drawable = binding.tagColor.drawable as Drawable
        val bitmap = drawable.toBitmap()
        // A missing start or end colour falls back to white, so a tag with neither colour draws a
        // plain white swatch.
        val updatedBitmap = addGradient(
            bitmap, item.gradientStartColor ?: "#ffffff",
            item.gradientEndColor ?: "#ffffff")
        binding.tagColor.setImageDrawable(BitmapDrawable(binding.root.resources, updatedBitmap))

        binding.root.setOnClickListener {
            listener(item)
        }
        changeTypeface(isSelected)
    }

    private fun changeTypeface(isSelected: Boolean) {
        if (isSelected) {
            binding.tagColorName.setTypeface(null, Typeface.BOLD)
        } else {
            binding.tagColorName.setTypeface(null, Typeface.NORMAL)
        }
    }

    private fun addGradient(originalBitmap: Bitmap, gradientStartColor: String, gradientEndColor: String): Bitmap {
        val width: Int = originalBitmap.width
        val height: Int = originalBitmap.height

        val startColor = gradientStartColor.saveParseColor()
        val endColor = gradientEndColor.saveParseColor()

        // ARGB_8888 keeps the alpha channel that the SRC_IN step depends on.
        val updatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(updatedBitmap)

        canvas.drawBitmap(originalBitmap, 0f, 0f, null)

        val paint = Paint()
        // The gradient runs from the start colour at the top edge to the end colour at the bottom.
        // CLAMP fills anything beyond those edges with the edge colours.
        paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
        // SRC_IN keeps the gradient only where the original pixels are opaque, taking their alpha,
        // so transparent corners stay transparent.
        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        return updatedBitmap
    }
}
