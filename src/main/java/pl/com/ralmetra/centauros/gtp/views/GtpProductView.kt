package pl.com.ralmetra.centauros.gtp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import pl.com.ralmetra.centauros.databinding.ViewGtpGameProductBinding
import pl.com.ralmetra.centauros.gtp.model.GtpProduct

/**
 * One product of a "guess the price" game: its image, name and description (its price is the one the player guesses).
 */
class GtpProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ViewGtpGameProductBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindView(product: GtpProduct) {
        binding.productName.text = product.title
        binding.productDetails.text = product.description
        Glide.with(this).load(product.imageUrl).into(binding.image)
    }
}
