/*
 * Feeds a fixed list of pictures to ProductImageViewHolder, one page per picture, and forwards
 * each tap as the tapped position to onImageClick. With the default arguments, taps do nothing and
 * images are not zoomable.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import pl.com.ralmetra.centauros.databinding.ProductImageSliderItemBinding
import pl.com.ralmetra.centauros.productV2.model.Picture

class ProductImageSliderAdapter(
    private val context: Context,
    private val imageList: ArrayList<Picture>,
    private val onImageClick: (Int) -> Unit = {},
    private val isZoomable: Boolean = false
) : RecyclerView.Adapter<ProductImageViewHolder>() {

    override fun getItemCount(): Int = imageList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageViewHolder {
        val binding = ProductImageSliderItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ProductImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductImageViewHolder, position: Int) {
        val picture = imageList[position]
        // The position is captured when the row is bound, so a tap reports the index that was
        // bound into this holder.
        holder.bind(picture, isZoomable) { onImageClick(position) }
    }
}
