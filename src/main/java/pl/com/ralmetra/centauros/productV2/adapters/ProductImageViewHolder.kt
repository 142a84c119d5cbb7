/*
 * Loads one picture into a zoom-capable image view and wires taps to a callback in one of two
 * ways, depending on whether zooming is allowed. resetScale returns the image to its unzoomed size
 * with animation.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import android.view.GestureDetector
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import pl.com.ralmetra.centauros.databinding.ProductImageSliderItemBinding
import pl.com.ralmetra.centauros.productV2.model.Picture

class ProductImageViewHolder(
    val binding: ProductImageSliderItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(picture: Picture, isZoomable: Boolean, onClick: () -> Unit) {
        if (!isZoomable) {
            // The gesture detector turns a completed single tap into onClick, because every raw
            // touch event is consumed below.
            val gestureDetector = GestureDetector(itemView.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    onClick()
                    return true
                }
            })

            binding.image.apply {
                setZoomable(false)
                setOnTouchListener { view, motionEvent ->
                    gestureDetector.onTouchEvent(motionEvent)
                    // Returning true consumes every touch, so the view's own touch handling never
                    // runs on this image.
                    true
                }
            }
        } else {
            // Если изображение можно зумировать, используем стандартный обработчик нажатия
            binding.image.setOnClickListener {
                onClick()
            }
        }

        // Glide loads the large image of the picture into the view asynchronously, tied to the
        // root view.
        Glide.with(binding.root)
            .load(picture.large)
            .into(binding.image)

        binding.image.contentDescription = picture.alt
    }

    fun resetScale() {
        binding.image.setScale(1f, true)
    }
}
