/*
 * Shows a row of four social and learning links, each button passing its own fixed address to the
 * caller's openLink.
 */
package pl.com.ralmetra.centauros.rossne2.views.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewRossneProfileSocialMediaBinding

class RossneProfileSocialMediaView : FrameLayout {

    /**
     * Inflated in every constructor, so it is ready before setView.
     */
    private lateinit var binding: ViewRossneProfileSocialMediaBinding

    constructor(context: Context) : super(context) {
        binding = ViewRossneProfileSocialMediaBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewRossneProfileSocialMediaBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        binding = ViewRossneProfileSocialMediaBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * This only sets click listeners, and the caller's openLink decides how an address is opened.
     * Each call replaces the four earlier listeners, and before the first call the buttons do
     * nothing here.
     */
    fun setView(
        openLink: (String) -> Unit
    ) {
        binding.facebook.setOnClickListener {
            openLink("https://www.facebook.com/groups/ExampleParentsGroup")
        }
        binding.youtube.setOnClickListener {
            openLink("https://www.youtube.com/c/ExampleChannel")
        }
        binding.podcast.setOnClickListener {
            openLink("https://www.shop.example/podcast-rodzice")
        }
        binding.academyButton.setOnClickListener {
            openLink("https://academy.example/")
        }
    }
}
