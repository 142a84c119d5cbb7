/*
 * Shows one numbered paragraph whose lazily inflated binding is added by each constructor. setView
 * writes the number with a trailing dot and renders the paragraph as HTML.
 */
package pl.com.ralmetra.centauros.voucher.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import pl.com.ralmetra.centauros.databinding.ViewWhatsNowSingleParagraphBinding

class WhatsNowSingleParagraphView : FrameLayout {

    constructor(context: Context) : super(context) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
    }

    val binding by lazy {
        ViewWhatsNowSingleParagraphBinding.inflate(LayoutInflater.from(context), this, false)
    }

    fun setView(number: Int, paragraphText: String) {
        // Example: 3 is shown as "3.".
        binding.number.text = "$number."
        // HTML tags become styled spans, so markup appears formatted instead of as literal text.
        binding.paragraphText.text = Html.fromHtml(paragraphText)
    }
}
