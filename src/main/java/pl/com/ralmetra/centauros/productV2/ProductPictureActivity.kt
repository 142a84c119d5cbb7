/*
 * A full-screen gallery of product pictures. It reads the picture list and starting index from
 * extras written by `prepareIntent`. It then sets the pager adapter, binds the page indicator,
 * jumps to the index and wires the close button. If no picture list arrives, the pager and close
 * button stay unset.
 */
package pl.com.ralmetra.centauros.productV2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import pl.com.ralmetra.centauros.databinding.ActivityProductPictureBinding
import pl.com.ralmetra.centauros.productV2.adapters.ProductPictureActivityAdapter

/**
 * Keys shared by `prepareIntent` and `onCreate`, so both sides read and write the same extras.
 */
private const val PICTURES = "pictures"
private const val PICTURE_POSITION = "picturePosition"

class ProductPictureActivity : AppCompatActivity() {

    private var pictures: ArrayList<String>? = null
    /**
     * Stays 0, the first picture, when no extras arrive.
     */
    private var picturePosition = 0

    /**
     * Created lazily and first built by setContentView in `onCreate`.
     */
    val binding by lazy {
        ActivityProductPictureBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        intent.extras?.let {
            picturePosition = it.getInt(PICTURE_POSITION)
            pictures = it.getStringArrayList(PICTURES)
        }

        setView()

    }

    private fun setView() {
        // Adapter, indicator, position and close listener are set only when a picture list was
        // read.
        pictures?.let {
            binding.pager.adapter = ProductPictureActivityAdapter(supportFragmentManager, it)
            binding.productImagePagerIndicator.setViewPager(binding.pager)
            // Applied after the adapter is set, so the index refers to the pages now loaded.
            binding.pager.currentItem = picturePosition
            binding.productImageClose.setOnClickListener { finish() }

        }
    }

    companion object {

        @JvmStatic
        fun prepareIntent(context: Context, picturePosition: Int, pictures: ArrayList<String>): Intent =
            Intent(context, ProductPictureActivity::class.java).apply {
                putExtra(PICTURES, pictures)
                putExtra(PICTURE_POSITION, picturePosition)
            }

    }

}
