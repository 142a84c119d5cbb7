/*
 * Shows a card number twice, as text and as a barcode image generated from that same string.
 */
package pl.com.ralmetra.centauros.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.card.MaterialCardView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.BarcodesGenerator as BarcodeUtils

class MyCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_profile_card, this)
    }

    /**
     * Null until the first lookup, and init makes none, so the map is first built in
     * setCardNumber.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    fun setCardNumber(value: String) {
        // Generates a new bitmap on every call with the fixed arguments 400 and 120; the text and
        // the image always show the same value.
        val bitmap = BarcodeUtils.prepareBarcode(value, 400, 120)
        (findCachedView(R.id.cardBarcode) as ImageView).setImageBitmap(bitmap)
        (findCachedView(R.id.cardNumber) as TextView).text = value
    }
}
