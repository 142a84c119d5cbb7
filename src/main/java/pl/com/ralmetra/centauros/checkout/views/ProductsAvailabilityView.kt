/*
 * Shows a checkout panel that summarises which basket products are available and which are not,
 * built from a basket availability response. setData fills three parts: an optional line with the
 * update time in bold, a red not-available section with an expandable list, and a green available
 * section. The green message comes from the pickup shop, the delivery option or a plural resource.
 * The expand button toggles the list through clickExpend. Because setData reads isExpended to
 * decide whether the list is visible, a later setData call keeps the current expanded or collapsed
 * state.
 */
package pl.com.ralmetra.centauros.checkout.views

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.adapters.ProductNotAvailabilityAdapter
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.databinding.ViewProductsAvailabilityBinding
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType

class ProductsAvailabilityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts collapsed and is flipped by clickExpend. The setter is public, so callers can also
     * change it.
     */
    var isExpended: Boolean = false
    /**
     * The binding is inflated without attaching it to a parent. init adds its root to this layout,
     * so the lazy inflation happens at construction.
     */
    val binding: ViewProductsAvailabilityBinding by lazy {
        ViewProductsAvailabilityBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
    }

    /**
     * Runs only when the list is being opened, before the label and arrow change. It is not run on
     * collapse.
     */
    var onClickExpend: () -> Unit = {}

    /**
     * Each section is shown or hidden on its own, based on the two counts in productsAvailability.
     * If productsAvailability is missing, both counts are 0 and both sections are hidden.
     */
    fun setData(
        customerBasketAvailability: ResponseCustomerBasketAvailability,
        isClickAndCollect: Boolean,
        showUpdateInfo: Boolean = true,
        delivery: DeliveryItem? = null,
        isCalendarCC: Boolean = false
    ) {

        if (showUpdateInfo) {
            var text1 = customerBasketAvailability.availabilityUpdatedOn.orEmpty()
            text1 = "Aktualizacja: $text1. Dostępność może ulec zmianie."
            // indexOf locates the update time inside the sentence. For a 5-character value, the
            // bold span runs from 14 to 19, just after the 14-character prefix. If the value is
            // missing or empty, the span is empty at 0.
            val spannable = SpannableString(text1)
            spannable.setSpan(
                StyleSpan(BOLD),
                text1.indexOf(customerBasketAvailability.availabilityUpdatedOn.orEmpty()),
                text1.indexOf(customerBasketAvailability.availabilityUpdatedOn.orEmpty())
                        + customerBasketAvailability.availabilityUpdatedOn.orEmpty().length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.time.text = spannable
            binding.time.show()
        } else {
            binding.time.hide()
        }





        // The expand label is shown on every call, even when no products are unavailable.
        binding.expandText.show()
        val countNoAvailabilityProducts =
            customerBasketAvailability.productsAvailability?.numberOfNoAvailableProductsInCart ?: 0
        val countAvailabilityProducts =
            customerBasketAvailability.productsAvailability?.numberOfAvailableProductsInCart ?: 0
        if (countNoAvailabilityProducts > 0) {
            binding.containerNotAvailabilityProducts.show()
            // When some products are available, the plain text carries the plural product count
            // ahead of the red text. When none are, it is empty and the red text alone states that
            // no products fit this order.
            val notAvailabilityText = if (countAvailabilityProducts > 0) {
                getProductsString(countNoAvailabilityProducts) + " "
            } else {
                ""
            }
            binding.notAvailabilityProducts.text = notAvailabilityText


            binding.notAvailabilityProductsRedText.text = if (countAvailabilityProducts > 0) {
                getRedString(countNoAvailabilityProducts)
            } else {
                "Brak produktów dla tego zamówienia"
            }

            // A new adapter is set on every call, and the list is shown or hidden to match
            // isExpended.
            customerBasketAvailability.productsAvailability?.productsNotAvailableIn?.let { list ->
                ProductNotAvailabilityAdapter().apply {
                    // If productsNotAvailableIn is null, this block is skipped, and any adapter
                    // and items from an earlier call stay on the RecyclerView.
                    binding.recyclerView.adapter = this
                    if (isExpended) binding.recyclerView.show() else binding.recyclerView.hide()
                    submitList(list)
                    notifyDataSetChanged()
                }
            }
        } else {
            binding.containerNotAvailabilityProducts.hide()
        }

        if (countAvailabilityProducts > 0) {
            binding.containerAvailabilityProducts.show()
            // Click-and-collect uses the shop's pickup message, which is empty when shop is
            // absent. Otherwise the text is the delivery's timing text when a delivery is given,
            // or the plural available-count text when it is not.
            val availabilityText = if (isClickAndCollect) {
                customerBasketAvailability.shop?.toPickUpMessage.orEmpty()
            } else {
                if (delivery != null) {
                    getGreenString(delivery)
                        ?: getGreenString(countAvailabilityProducts)
                } else {
                    getGreenString(countAvailabilityProducts)
                }
            }

            // The count phrase keeps the default colour and the message after it is green. For
            // example, "X" and "Y" give "X Y" with only "Y" coloured.
            binding.availabilityProducts.text = formatGreenText(
                getProductsString(countAvailabilityProducts),
                availabilityText
            )
        } else {
            binding.containerAvailabilityProducts.hide()
        }

        // The listener is replaced on each setData call, so only the latest one handles clicks.
        binding.buttonExpand.setOnClickListener {
            clickExpend()
        }

    }

    /**
     * count is passed twice: once to choose the plural form and once as the format argument. The
     * same holds for the two helpers below.
     */
    private fun getProductsString(count: Int): String {
        return context.resources.getQuantityString(R.plurals.product, count, count)
    }

    private fun getRedString(count: Int): String {
        return context.resources.getQuantityString(R.plurals.notavailable, count, count)
    }

    private fun getGreenString(count: Int): String {
        return context.resources.getQuantityString(R.plurals.available, count, count)
    }

    /**
     * In-shop delivery shows the receive-time label and its value. Any other delivery joins
     * processing time and delivery time with a plus sign.
     */
    private fun getGreenString(item: DeliveryItem): String {
        return if (item.id == DeliveryType.InShop.id)
            formatText(
                item.messages.timeReceiveOrder,
                item.messages.timeReceiveOrderWhen
            )
        else formatText(
            item.messages.orderProcessingTimeText,
            item.messages.orderProcessingTime,
            item.messages.orderDeliveryTimeText,
            item.messages.orderDeliveryTime
        )
    }

    fun formatGreenText(text1: String, text2: String): SpannableString {
        val text = "$text1 $text2"
        val txtSpan = SpannableString(text)
        // The colour starts after text1 and the joining space. For example, a text1 of length 9
        // gives a span from 10 to 10 plus text2's length, which is the end of the string.
        val startIdx = text1.length + 1
        val endIdx = startIdx + text2.length
        txtSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.success_400
                )
            ),
            startIdx,
            endIdx,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return txtSpan
    }

    fun formatText(text1: String, text2: String): String {
        return "$text1 $text2"
    }

    fun formatText(
        text1: String,
        text2: String,
        text3: String,
        text4: String ): String {
        // Gives "A B + C D": the first label and value, a plus sign, then the second label and
        // value.
        return "$text1 $text2 + $text3 $text4"
    }

    /**
     * Collapsing hides the list, sets the label back and turns the arrow to 180 degrees. Expanding
     * calls onClickExpend first, then shows the list with the arrow at 0.
     */
    private fun clickExpend() {
        if (isExpended) {
            binding.expandText.text = "Rozwiń"
            binding.arrow.rotation = 180f
            binding.recyclerView.hide()
        } else {
            onClickExpend()
            binding.expandText.text = "Zwiń"
            binding.arrow.rotation = 0f
            binding.recyclerView.show()
        }
        // The flag is flipped last, so the branch above acts on the value it had before the click.
        isExpended = !isExpended
    }
}
