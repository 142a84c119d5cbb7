/*
 * Shows one carousel slide. bind loads a picture URL with Glide into the card's image and makes a
 * tap on the card notify the shared carousel listener.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.shop.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager

import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.presentation.shop.views.carousel.CarouselListener
import pl.com.ralmetra.centauros.databinding.ItemProductFavoriteCarouselBinding

class ProductsCarouselViewHolder(
    private val glide: RequestManager,
    private val listener: CarouselListener?,
    view: View
) :
    RecyclerView.ViewHolder(view) {

    /**
     * Created on first access, which is the first bind call.
     */
    val binding by lazy { ItemProductFavoriteCarouselBinding.bind(view) }

    fun bind(pictureUrl: String) {
        glide.load(ImageUtils.fixUrl(pictureUrl))
            .fitCenter()
            .centerInside()
            .into(binding.productImage)
        // With a null listener the tap does nothing, and the callback gets no position, so every
        // slide reports the same event.
        binding.cardView.setOnClickListener { listener?.onClickCarouselSlider() }
    }
}
