/*
 * Shows one pager item, either a product image or a YouTube video thumbnail, and forwards taps to
 * a listener. newInstance packs the url, position and isVideo flag into the arguments, and
 * onCreate reads them back under the same keys. onCreate also finds the listener, and
 * onViewCreated uses isVideo to choose how the item is drawn and what a tap reports. The binding
 * is set in onCreateView and is used afterwards by onViewCreated and onDestroy.
 */
package pl.com.ralmetra.centauros.productV2.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ImagePagerItemBinding
import pl.com.ralmetra.centauros.productV2.interfaces.ProductImagesSliderListener

class ProductPagerSingleImageFragment: Fragment() {
    lateinit var binding: ImagePagerItemBinding

    private var url: String? = null
    private var position: Int? = null
    private var isVideo: Boolean? = null
    private var productImagesSliderListener: ProductImagesSliderListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment wins over the activity; if neither implements the listener, taps do
        // nothing.
        productImagesSliderListener = parentFragment as? ProductImagesSliderListener
            ?: activity as? ProductImagesSliderListener
        arguments?.let { bundle ->
            url = bundle.getString("url")
            // getInt returns 0 for a missing key, so position is null only when the fragment has
            // no arguments at all.
            position = bundle.getInt("position")
            isVideo = bundle.getBoolean("isVideo")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImagePagerItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isVideo stays null only without arguments, and then the null branch leaves the view
        // empty.
        when (isVideo){
            false -> {
                val fixedImageUrl = ImageUtils.fixUrl(url)
                Picasso.get().load(fixedImageUrl).noFade().fit().centerInside().into(binding.productImage)
                binding.productPlayButton.visibility = View.GONE
                binding.productImage.setOnClickListener {
                    position?.let { position ->
                        productImagesSliderListener?.onClickImage(position)
                    }
                }
            }
            true -> {
                // In video mode url holds a bare YouTube video id, which is put into both the
                // thumbnail address and the watch address. If it is null, nothing is loaded and
                // the play button keeps its layout visibility.
                url?.let { videoId ->
                    val youtubeTmbUrl = "https://img.youtube.com/vi/$videoId/mqdefault.jpg"
                    // Thumbnails use centerCrop to fill the frame, while product images use
                    // centerInside so the whole picture stays visible.
                    Picasso.get().load(youtubeTmbUrl).noFade().fit().centerCrop().into(binding.productImage)
                    binding.productPlayButton.visibility = View.VISIBLE
                    binding.productImage.setOnClickListener {
                        productImagesSliderListener?.onClickVideo("https://www.youtube.com/watch?v=$videoId")
                    }
                }
            }
            null -> {}
        }
    }

    override fun onDestroy() {
        // Clears the image so the view does not keep holding the last loaded bitmap.
        binding.productImage.setImageBitmap(null)
        super.onDestroy()
    }

    companion object {
        /**
         * The keys written here must match the ones read in onCreate.
         */
        fun newInstance(pictureUrl: String, position: Int, isVideo: Boolean) =
            ProductPagerSingleImageFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isVideo", isVideo)
                    putInt("position", position)
                    putString("url", pictureUrl)
                }
            }
    }
}
