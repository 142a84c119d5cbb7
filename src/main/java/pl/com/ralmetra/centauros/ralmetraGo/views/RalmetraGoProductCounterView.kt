/*
 * Quantity stepper for one cart item, kept between 1 and the item's stock limit. setView loads the
 * quantity and limit and installs the callbacks. The click handlers set up in init change the
 * local counter, rewrite its text, toggle the plus and minus enabled states, and pass productId to
 * the matching callback. Callbacks set to null are skipped, so clicks before setView only change
 * the counter.
 */
package pl.com.ralmetra.centauros.ralmetraGo.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.com.ralmetra.centauros.databinding.ViewRgoProductCounterBinding
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoCartItem

class RalmetraGoProductCounterView: ConstraintLayout {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    val binding by lazy { ViewRgoProductCounterBinding.inflate(LayoutInflater.from(context)) }

    private var onPlusClick: ((Int) -> Unit)? = null
    private var onMinusClick: ((Int) -> Unit)? = null
    private var onDelete: ((Int) -> Unit)? = null

    private var productId = 0

    /**
     * Both start at 1 until setView copies the product's quantity and stock.
     */
    private var _counter: Int = 1
    private var _maxStock: Int = 1

    init {
        addView(binding.root)
        with(binding) {

            plus.setOnClickListener {
                // With a stock of 3, a tap at 2 moves to 3 and reports it, and plus stays enabled.
                // A further tap only disables plus and reports nothing.
                if (_counter < _maxStock) {
                    _counter++
                    updateCounter(this)
                    if (minus.enableState.not()) {
                        minus.enableState = true
                    }
                    onPlusClick?.invoke(productId)
                } else {
                    plus.enableState = false
                }
            }

            minus.setOnClickListener {
                // At 1 the counter is left unchanged, minus is disabled and onDelete is called
                // instead of onMinusClick.
                if (_counter > 1) {
                    _counter--
                    updateCounter(this)
                    if (plus.enableState.not()) {
                        plus.enableState = true
                    }
                    onMinusClick?.invoke(productId)
                } else {
                    // Going below one removes the product
                    minus.enableState = false
                    onDelete?.invoke(productId)
                }
            }

        }
    }

    fun setView(product: RalmetraGoCartItem, plusClick: (Int) -> Unit, minusClick: (Int) -> Unit, delete: (Int) -> Unit) {
        with(binding) {
            _counter = product.quantity
            _maxStock = product.maxProductStock

            onPlusClick = plusClick
            onMinusClick = minusClick
            onDelete = delete

            // setView only ever disables plus and never re-enables either button, so a reused view
            // keeps its earlier enabled states.
            if (_maxStock == _counter) {
                plus.enableState = false
            }

            updateCounter(this)
        }
    }

    /**
     * Writes the counter as plain text, so the shown number always mirrors _counter.
     */
    private fun updateCounter(binding: ViewRgoProductCounterBinding) {
        with(binding) {
            counter.text = "$_counter"
        }
    }

}
