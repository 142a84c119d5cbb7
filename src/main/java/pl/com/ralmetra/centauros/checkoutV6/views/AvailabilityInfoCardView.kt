/*
 * Renders an availability card for one delivery mode, with a title, either a store-hours line and
 * button or a courier time pair, and a nested products-availability view. The layout is inflated
 * once and attached in init, and an XML attribute can preselect the mode's title and visibility.
 * Callers then use one show method, which writes the texts, rebinds the nested view and hands it
 * the current callback values. Callbacks passed to the nested view are copied at that moment, so
 * set them before calling a show method.
 */
package pl.com.ralmetra.centauros.checkoutV6.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import pl.com.ralmetra.centauros.databinding.AvailabilityInfoCardViewBinding

import pl.com.ralmetra.centauros.basic.extensions.hide as gone
import pl.com.ralmetra.centauros.basic.extensions.show as visible

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability

class AvailabilityInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToParent false, so init must add the root itself; the first access in
     * init creates it.
     */
    val binding by lazy { AvailabilityInfoCardViewBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        addView(binding.root)

        // The mode is only preset when the view is built from XML with attributes; code-built
        // instances keep the layout's own visibility.
        attrs?.let { attributeSet ->
            try {
                // Any failure while reading attributes is printed and swallowed, so the card still
                // appears with its default layout.
                val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AvailabilityInfoCardView, defStyle, 0)
                with(binding) {
                    // Both detail areas are hidden first so only the chosen branch reveals one; an
                    // unset or unknown value (default -1) leaves both hidden and the title
                    // unchanged.
                    clickColectOpenHour.gone()
                    containerTimeCourier.gone()
                    // Index 0 is the styleable's first attribute: 0 is collect, 1 is shipping
                    // estimate and 2 is courier.
                    when (typedArray.getInt(0, -1)) {
                        0 -> { //collect
                            availabilityTitle.text = context.getString(R.string.btn_open_invoice)
                            clickColectOpenHour.visible()
                            clickCollectOpenHourButton.setOnClickListener { onOpenHoursClicked() }
                        }
                        1 -> {
                            clickCollectOpenHourButton.gone()
                            availabilityTitle.text = context.getString(R.string.shipping_estimated_time_of_receipt)
                        }
                        2 -> {
                            clickCollectOpenHourButton.gone()
                            availabilityTitle.text = context.getString(R.string.availability_courier_title)
                        }
                    }
                }
                typedArray.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Collect mode: the time gets a fixed prefix, the nested view is bound with true, and the
     * hours button forwards clicks through onOpenHoursClicked.
     */
    fun showOpenTime(time: String, customerBasketAvailability: ResponseCustomerBasketAvailability) {
        binding.apply {
            clickColectOpenHour.text = "Dziś otwarte:  $time"
            availabilityProductsInfoView.bindAvailability(customerBasketAvailability,true)
            availabilityProductsInfoView.onOpenDialog = onOpenDialog
            availabilityProductsInfoView.setOnClickOpenListener(onShowNonAvailabilityClickListener)
            availabilityTitle.text = context.getString(R.string.btn_open_invoice)
            clickColectOpenHour.visible()
            clickCollectOpenHourButton.setOnClickListener { onOpenHoursClicked() }
        }
    }

    /**
     * Courier mode adds a leading space to the second text so the two parts join into one line,
     * and hides the collect line and its button.
     */
    fun showCourierTimes(firstText: String, secondText: String, customerBasketAvailability: ResponseCustomerBasketAvailability) {
        binding.apply {
            containerTimeCourier.visible()
            courierFirstText.text = firstText
            courierSecondText.text = " $secondText"
            availabilityProductsInfoView.bindAvailability(customerBasketAvailability,false)
            availabilityProductsInfoView.onOpenDialog = onOpenDialog
            clickCollectOpenHourButton.gone()
            clickColectOpenHour.gone()
            availabilityTitle.text = context.getString(R.string.shipping_estimated_time_of_receipt)
        }
    }

    /**
     * clickColectOpenHour's visibility is left as it is, so it stays as set by the XML attribute
     * or an earlier call.
     */
    fun showCollectTime(time: String, customerBasketAvailability: ResponseCustomerBasketAvailability) {
        binding.apply {
            clickColectOpenHour.text = time
            availabilityProductsInfoView.bindAvailability(customerBasketAvailability, false)
            availabilityProductsInfoView.onOpenDialog = onOpenDialog
            availabilityProductsInfoView.setOnClickOpenListener(onShowNonAvailabilityClickListener)
            clickCollectOpenHourButton.gone()
            availabilityTitle.text = context.getString(R.string.availability_notable)
        }
    }

    /**
     * Same as showCollectTime but with a title from the caller.
     */
    fun showTitleAndTime(title:String,time:String,customerBasketAvailability: ResponseCustomerBasketAvailability){
        binding.apply {
            clickColectOpenHour.text = time
            availabilityProductsInfoView.bindAvailability(customerBasketAvailability, false)
            availabilityProductsInfoView.onOpenDialog = onOpenDialog
            availabilityProductsInfoView.setOnClickOpenListener(onShowNonAvailabilityClickListener)
            clickCollectOpenHourButton.gone()
            availabilityTitle.text = title
        }
    }

    /**
     * The field is read at click time, so it can be assigned after the button is wired; if it is
     * null, the click does nothing.
     */
    private fun onOpenHoursClicked() {
        onOpenHoursClickListener?.invoke()
    }

    /**
     * Copied into the nested products view on each show call.
     */
    var onOpenDialog: (() -> Unit)? = null

    var onOpenHoursClickListener: (() -> Unit)? = null

    var onShowNonAvailabilityClickListener: (() -> Unit)? = null
}
