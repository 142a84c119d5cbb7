/*
 * Shows a voucher code as text, with a copy icon that puts the same code on the system clipboard
 * as plain text. Every constructor needs the code string and passes it to initContent, which
 * attaches the inflated layout and then fills it.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.ViewTextCodeBinding

class TextCodeView : FrameLayout {
    private val binding by lazy { ViewTextCodeBinding.inflate(LayoutInflater.from(context)) }

    constructor(context: Context, data: String) : super(context) {
        initContent(data)
    }

    constructor(context: Context, attrs: AttributeSet?, data: String) : super(context, attrs) {
        initContent(data)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, data: String) : super(context, attrs, defStyleAttr) {
        initContent(data)
    }


    private fun initContent(data: String) {
        addView(binding.root)

        setView(data)
    }

    private fun setView(text: String) {
        binding.code.text = text

        // The listener captures this call's text, so the copied value always matches what setView
        // displayed.
        binding.copyIcon.setOnClickListener {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Kod vouchera Northwind", text)
            clipboard.setPrimaryClip(clip)
        }
    }
}
