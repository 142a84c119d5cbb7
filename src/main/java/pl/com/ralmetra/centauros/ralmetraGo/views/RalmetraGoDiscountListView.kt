/*
 * Shows a discount summary in one of three forms: hidden when there are no discounts, a single
 * inline line for one discount, or a total with a list that expands and collapses. setDiscountList
 * draws the view and stores the list. A tap on the root redraws that stored list using the current
 * isExpanded value, then flips the flag and calls onClickExtend. Title and text size change only
 * when they are passed, so later calls keep earlier values.
 */
package pl.com.ralmetra.centauros.ralmetraGo.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import pl.com.ralmetra.centauros.basket.adapters.ProductPromotionAdapter
import pl.com.ralmetra.centauros.basket.model.Promotion
import pl.com.ralmetra.centauros.databinding.ViewRalmetraGoDiscountListBinding
import pl.com.ralmetra.centauros.ralmetraGo.model.DiscountList

class RalmetraGoDiscountListView: FrameLayout {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * Inflated without a parent and attached in init.
     */
    private val binding by lazy { ViewRalmetraGoDiscountListBinding.inflate(LayoutInflater.from(context)) }

    private val promotionAdapter = ProductPromotionAdapter()

    private var currDiscountList: DiscountList? = null

    private var currentTitle: String? = null

    /**
     * The tap redraws before flipping, so the first tap draws the list collapsed and sets true,
     * and the second tap shows it.
     */
    private var isExpanded: Boolean = false

    var onClickExtend: (() -> Unit)? = null

    init {
        addView(binding.root)
        binding.root.setOnClickListener {
            currDiscountList?.let {
                setDiscountList(it, currentTitle, isExpanded)
            }
            isExpanded = isExpanded.not()
            onClickExtend?.invoke()
        }
    }

    /**
     * textSizeInSp goes through setTextSize(float), which reads it as scaled pixels.
     */
    fun setDiscountList(discountList: DiscountList?, title: String? = null, showDiscount: Boolean, textSizeInSp: Int? = null) {
        if (title != null) {
            currentTitle = title
            binding.title.text = currentTitle
        }
        if (textSizeInSp != null) {
            binding.title.setTextSize(textSizeInSp.toFloat())
        }
        // Returns before currDiscountList is replaced, so a tap after an empty call redraws the
        // last non-empty list.
        if (discountList?.discounts.isNullOrEmpty()) {
            binding.promotionsContainer.hide()
            return
        } else {
            binding.promotionsContainer.show()
        }
        currDiscountList = discountList
        // A single discount is shown inline instead of as an expandable list
        if (discountList?.discounts?.size == 1) {
            discountList.discounts?.firstOrNull()?.let {
                binding.promotionForOneName.text = it.name
                binding.promotionForOnePrice.text = CurrencyUtils.getPrice(it.value)
                binding.containerPromotionForOne.show()
            }
            binding.listPromotion.hide()
            binding.containerDiscount.hide()
            return
        }

        binding.containerPromotionForOne.hide()
        // A null sum shows as the price of 0.0.
        binding.priceDiscount.text = CurrencyUtils.getPrice(discountList?.discountsSum ?: 0.0)
        binding.containerDiscount.show()

        // Arrow rotation marks the state: 0 when the list is shown, 180 when it is hidden.
        if (showDiscount) {
            binding.arrowExpand.rotation = 0f
            binding.listPromotion.show()
        } else {
            binding.arrowExpand.rotation = 180f
            binding.listPromotion.hide()
        }

        binding.listPromotion.adapter = promotionAdapter
        // Each discount becomes a Promotion of its value and name, and notifyDataSetChanged then
        // redraws every row.
        promotionAdapter.submitList(discountList?.discounts?.map {
            Promotion(it.value, it.name)
        } ?: emptyList())
        promotionAdapter.notifyDataSetChanged()
    }
}
