/*
 * Makes a stretch of text clickable so a tap passes the stored brand string to the supplied
 * callback. The span is drawn in the base_700 color, which is resolved through the context of the
 * header holder's productName view.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import pl.com.ralmetra.centauros.R

internal class BrandClickableSpan(
    private val onBrandClick: (String) -> Unit,
    private val brand: String,
    private val holder: ProductRecyclerViewAdapter.ProductHeaderViewHolder
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onBrandClick(brand)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Calling super first keeps the default link styling, such as the underline. Only the text
        // color is replaced afterwards.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(holder.binding.productName.context, R.color.base_700)
    }
}
