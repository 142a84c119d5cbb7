/*
 * Shows one numbered paragraph whose body is parsed as HTML. The binding is built lazily and added
 * in init.
 */
package pl.com.ralmetra.centauros.coupon.voucher.views

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewWhatsNowSingleParagraphBinding

class WhatsNowSingleParagraphView(context: Context): FrameLayout(context) {
    val binding: ViewWhatsNowSingleParagraphBinding by lazy {
        ViewWhatsNowSingleParagraphBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    /**
     * The number gets a trailing period, so index 3 shows "3.".
     */
    fun setParagraph(index: Int, paragraphText: String) {
        binding.paragraphNumberText.text = "$index."
        binding.paragraphContentText.text = Html.fromHtml(paragraphText)
    }
}
