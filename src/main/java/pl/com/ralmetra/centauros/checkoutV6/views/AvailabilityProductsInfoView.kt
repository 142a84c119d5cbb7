/*
 * Shows how many basket products are available and unavailable at checkout, with a list of the
 * unavailable ones. init inflates the layout and reads an XML attribute that shows either an arrow
 * or a button: the arrow toggles the list through clickArrow and isExpended, and the button
 * forwards to onClickOpenListener. setData fills the counts, Polish plural labels and list adapter
 * from a ResponseCustomerBasketAvailability, and can be called again to refresh. Both callbacks
 * are read only when a click happens.
 */
package pl.com.ralmetra.centauros.checkoutV6.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkoutV6.availabilityNearbyShop.adapter.CheckAvailabilityNearbyShopProductNotAvailabilityAdapter
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.databinding.ViewAvailabilityProductsInfoBinding
import timber.log.Timber

class AvailabilityProductsInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this layout; init adds the root explicitly.
     */
    val binding: ViewAvailabilityProductsInfoBinding by lazy {
        ViewAvailabilityProductsInfoBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }
    var isExpended: Boolean = false

    var onClickOpenListener: (() -> Unit)? = null
    var onOpenDialog: (() -> Unit)? = null

    init {
        addView(binding.root)

        // Failures while reading attributes are logged and swallowed, leaving whatever visibility
        // had already been set.
        try {
            attrs?.let {
                val array =
                    context.obtainStyledAttributes(attrs, R.styleable.AvailabilityProductsInfoView, defStyleAttr, 0)
                with(binding) {
                    hide(recyclerView)

                    hide(arrowButton)
                    hide(showButton)
                    // Reads the first attribute of the styleable. If it is absent the value is -1,
                    // no branch matches, and the list and both buttons stay hidden. The array is
                    // recycled before the value is used.
                    val works = array.getInt(0, -1)
                    array.recycle()

                    when (works) {
                        1 -> {
                            show(arrowButton)
                            arrowButton.setOnClickListener { clickArrow() }
                        }
                        2 -> {
                            show(showButton)
                            showButton.setOnClickListener { clickShow() }
                        }
                        // Like mode 1, but also hides the update-info row that opens the dialog.
                        3 -> {
                            show(arrowButton)
                            hide(updateInfo)
                            arrowButton.setOnClickListener { clickArrow() }
                        }
                    }

                }
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    fun setData(
        customerBasketAvailability: ResponseCustomerBasketAvailability,
        isClickAndCollect: Boolean,
        onlyNonAvailability: Boolean = false
    ) {

        binding.updateData.text = customerBasketAvailability.availabilityUpdatedOn
        binding.updateInfo.setOnClickListener {
            onOpenDialog?.invoke()
        }

        // Missing availability data counts as zero, so a null productsAvailability hides both
        // containers.
        val notAvailable = customerBasketAvailability.productsAvailability?.numberOfNoAvailableProductsInCart ?: 0
        val available = customerBasketAvailability.productsAvailability?.numberOfAvailableProductsInCart ?: 0

        if (notAvailable > 0) {
            show(binding.containerNotAvailabilityProducts)
            // For example, 2 unavailable and 3 available gives "2 produkty " and "niedostępne".
            // When nothing is available, the count is cleared and a fixed message is shown
            // instead.
            if(available > 0){
                binding.notAvailabilityProducts.text = "$notAvailable ${getProductsString(notAvailable)} "
                binding.notAvailabilityProductsRedText.text = getRedString(notAvailable)
            }else{
                binding.notAvailabilityProducts.text = ""
                binding.notAvailabilityProductsRedText.text = "Brak produktów dla tego zamówienia"
            }

            // A fresh adapter is attached on each call; if the list is null, the previous adapter
            // stays.
            customerBasketAvailability.productsAvailability?.productsNotAvailableIn?.let {
                val adapter = CheckAvailabilityNearbyShopProductNotAvailabilityAdapter()
                binding.recyclerView.adapter = adapter
                adapter.submitList(it)
                adapter.notifyDataSetChanged()
            }

            // Outside click and collect, the show button is made invisible even when the attribute
            // mode displayed it.
            if (!isClickAndCollect) invisible(binding.showButton)
        } else hide(binding.containerNotAvailabilityProducts)

        if (available > 0 && !onlyNonAvailability) {
            show(binding.containerAvailabilityProducts)
            binding.availabilityProducts.text = "$available ${getProductsString(available)} "
            // For click and collect this shows the shop's pick-up message, which is empty when
            // shop or message is null.
            binding.availabilityProductsGreenText.text = if (isClickAndCollect) customerBasketAvailability.shop?.toPickUpMessage ?: ""
            else getGreenString(available)
        } else hide(binding.containerAvailabilityProducts)

        // Forces the list open and removes the arrow; isExpended is left unchanged here.
        if(onlyNonAvailability){
            invisible(binding.arrowButton)
            show(binding.recyclerView)
        }

    }

    /**
     * A count below 2, including 0, gives "produkt", 2 to 4 gives "produkty", and 5 and above
     * gives "produktów"; for example, 12 gives "produktów". getRedString and getGreenString use
     * the same thresholds.
     */
    private fun getProductsString(count: Int): String {
        return when {
            count < 2 -> "produkt"
            count < 5 -> "produkty"
            else -> "produktów"
        }
    }

    private fun getRedString(count: Int): String {
        return when {
            count < 2 -> "niedostępny"
            count < 5 -> "niedostępne"
            else -> "niedostępnych"
        }
    }

    private fun getGreenString(count: Int): String {
        return when {
            count < 2 -> "dostępny"
            count < 5 -> "dostępne"
            else -> "dostępnych"
        }
    }


    /**
     * Opening turns the arrow to 90 degrees and shows the list, and closing turns it to 270 and
     * hides the list. The flag flips last, so the next tap reverses the action.
     */
    private fun clickArrow() {
        if (isExpended) {
            binding.arrowButton.rotation = 270f
            hide(binding.recyclerView)
        } else {
            binding.arrowButton.rotation = 90f
            show(binding.recyclerView)
        }
        isExpended = !isExpended
    }

    private fun clickShow() {
        onClickOpenListener?.invoke()
    }
}
