/*
 * Builds a cart quantity control with a count label. While the quantity is zero it shows an add
 * button. Once the quantity is one or more it shows a plus button, along with a bin (at exactly
 * one) or a minus button (above one). Button clicks only forward events to a BasketViewListener
 * and never change the quantity themselves. The owner must therefore call setQuantity after
 * handling each action, which rebuilds the buttons and the count. Both constructors inflate the
 * layout through init before the lazy binding is first read.
 */
package pl.com.ralmetra.centauros.basic.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.CartView2Binding

class BasketView : LinearLayout {

    /**
     * The class has no primary constructor, so the property initializers declared below run before
     * this body. This means quantity is already 0 when init builds the buttons.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    private var listener: BasketViewListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private var quantity = 0

    /**
     * The binding is lazy because getChildAt(0), the layout's root, exists only after init has
     * inflated the layout.
     */
    val binding by lazy {
        CartView2Binding.bind(getChildAt(0))
    }
    /**
     * The minus and bin buttons share this listener, so both report the same removal event.
     */
    private val removeProductListener = OnClickListener { listener?.onClickRemove() }

    fun init() {
        inflate(context, R.layout.cart_view2, this)
        setButtons()
        setClickListeners()
    }

    private fun setClickListeners() {
        // An empty listener makes the container clickable, so taps on it are consumed here instead
        // of reaching the parent.
        binding.cartViewContainer.setOnClickListener {}
        // Add hides every action button and shows a progress indicator. They stay that way until
        // setQuantity calls setButtons, which hides the progress again.
        binding.cartAdd.setOnClickListener {
            binding.addCartProgress.visibility = View.VISIBLE
            binding.cartAdd.visibility = View.GONE
            binding.cartPlus.visibility = View.GONE
            binding.cartBin.visibility = View.GONE
            binding.cartMinus.visibility = View.GONE
            listener?.onClickAdd()
        }
        binding.cartPlus.setOnClickListener { listener?.onClickAdd() }
        binding.cartMinus.setOnClickListener(removeProductListener)
        // Returning true consumes the long press, so a plain click is not also delivered.
        binding.cartMinus.setOnLongClickListener {
            listener?.onLongClickRemove()
            true
        }

        binding.cartBin.setOnClickListener(removeProductListener)
    }

    private fun setButtons() {
        binding.removeCartProgress.visibility = View.GONE
        binding.addCartProgress.visibility = View.GONE
        setAddToCartIcons()
        setRemoveToCartIcons()
    }

    private fun setAddToCartIcons() {
        if (quantity == 0) {
            binding.cartAdd.visibility = View.VISIBLE
            binding.cartPlus.visibility = View.GONE
        } else {
            binding.cartAdd.visibility = View.GONE
            binding.cartPlus.visibility = View.VISIBLE
        }
    }

    /**
     * Worked cases: quantity 0 shows neither button, 1 shows the bin, and 3 shows minus. Any other
     * value, including a negative one, falls into the else branch and shows minus.
     */
    private fun setRemoveToCartIcons() {
        when (quantity) {
            0 -> {
                binding.cartBin.visibility = View.GONE
                binding.cartMinus.visibility = View.GONE
            }
            1 -> {
                binding.cartBin.visibility = View.VISIBLE
                binding.cartMinus.visibility = View.GONE
            }
            else -> {
                binding.cartBin.visibility = View.GONE
                binding.cartMinus.visibility = View.VISIBLE
            }
        }
    }

    fun getListener() = listener

    fun setListener(listener: BasketViewListener?) {
        this.listener = listener
    }

    fun getQuantity() = quantity

    /**
     * This is the only place quantity changes. It also resets both progress indicators through
     * setButtons.
     */
    fun setQuantity(quantity: Int) {
        this.quantity = quantity
        setButtons()
        binding.cartCountView.text = quantity.toString()
    }

    interface BasketViewListener {
        fun onClickAdd()
        fun onClickRemove()
        fun onLongClickRemove()
    }
}
