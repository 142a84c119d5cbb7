/*
 * Shows a consent text in a single inflated layout, chosen and aligned through XML attributes. The
 * init block first adds the lazily inflated binding, which forces inflation, and then reads the
 * styled attributes. These pick one of seven string resources, render it as HTML with clickable
 * links, set the alignment and apply a fixed color. When the view is built from code without
 * attrs, the text is left as the layout defines it.
 */
package pl.com.ralmetra.centauros.basic.views

import android.content.Context
import android.content.res.TypedArray
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewRodoInfoBinding
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper

import timber.log.Timber

class RodoInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewRodoInfoBinding by lazy {
        // Inflated without attaching so that init can add it explicitly as the view's only child.
        ViewRodoInfoBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
        attrs?.let {
            // Declared outside try so that finally can recycle it even when a later step throws.
            var typedArray: TypedArray? = null
            try {
                typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.RodoInfoView, defStyleAttr, 0)
                binding.text.movementMethod = LinkMovementMethod.getInstance()
                binding.text.text =
                    HtmlCompatHelper.fromHtml(when (typedArray.getInt(0, -1)) {
                        0 -> context.getString(R.string.rodo_rgo_text)
                        1 -> context.getString(R.string.rodo_create_account_text)
                        2 -> context.getString(R.string.rodo_rossne_register_text)
                        3 -> context.getString(R.string.rodo_crm_register_text)
                        4 -> context.getString(R.string.rodo_rossne_nsl_text)
                        5 -> context.getString(R.string.rodo_crm_nsl_text)
                        6 -> context.getString(R.string.rodo_club_nsl_text)
                        else -> ""
                    })
                binding.text.textAlignment =
                    when (typedArray.getInt(1, 0)) {
                        1 -> TEXT_ALIGNMENT_CENTER
                        else -> TEXT_ALIGNMENT_TEXT_START
                    }
                binding.text.setTextColor(binding.root.resources.getColor(R.color.base_500, null))
            } catch (e: Exception) {
                // A failure while reading attributes or setting the text is only logged, and the
                // view keeps whatever was already set.
                Timber.w(e)
            } finally {
                typedArray?.recycle()
            }
        }
    }
}
