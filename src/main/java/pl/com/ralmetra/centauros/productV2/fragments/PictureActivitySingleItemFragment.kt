/*
 * Shows one product picture, zoomable, from a URL passed in the fragment arguments. newInstance
 * stores the URL in a Bundle, and onCreate reads it back. After the view is inflated, Picasso
 * downloads the bitmap, which is handed to the subsampling image view. The progress bar is hidden
 * once the image is set.
 */
package pl.com.ralmetra.centauros.productV2.fragments

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.davemorrissey.labs.subscaleview.ImageSource
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import pl.com.ralmetra.centauros.databinding.FragmentPictureActivitySingleItemBinding

/**
 * Bundle key shared by newInstance and onCreate.
 */
private const val PICTURE_URL = "pictureUrl"

class PictureActivitySingleItemFragment : Fragment() {
    /**
     * Stays null when the fragment has no arguments or no URL under the key.
     */
    private var pictureUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pictureUrl = it.getString(PICTURE_URL)
        }
    }

    /**
     * Assigned in onCreateView; the Picasso callback relies on it being set before the load
     * completes.
     */
    lateinit var binding: FragmentPictureActivitySingleItemBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPictureActivitySingleItemBinding.inflate(inflater, container,false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads into a Target rather than an ImageView, because the picture goes into a
        // subsampling view as an ImageSource.
        Picasso.get().load(pictureUrl).into(object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // A null bitmap is skipped, and the progress bar stays visible.
                bitmap?.let {
                    try {
                        binding.productPicture.setImage(ImageSource.bitmap(it))
                        binding.pictureLoadingProgressBar.visibility = View.GONE
                    }catch (e : Exception){

                    }

                }
            }
            // On failure nothing is changed, so the progress bar keeps showing.
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
        })
    }
    companion object {
        @JvmStatic
        fun newInstance(pictureUrl: String) =
            PictureActivitySingleItemFragment().apply {
                arguments = Bundle().apply {
                    putString(PICTURE_URL, pictureUrl)
                }
            }
    }
}
