/*
 * Shows courier delivery as a list of saved addresses ending with an empty-address entry, plus an
 * availability card with courier times. showCourierInfo rebuilds the list from saveFormList, then
 * fills the card and passes on the callbacks. Item clicks go from the adapter to
 * clickCollectListener, which is read at click time.
 */
package pl.com.ralmetra.centauros.checkoutV6.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import adapters.ItemAdapter

import databinding.CourierViewBinding

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.checkoutV6.model.AdresEmptyHolder
import pl.com.ralmetra.centauros.checkoutV6.model.AdresHolder
import pl.com.ralmetra.centauros.checkoutV6.model.ResponseCustomerBasketAvailability
import pl.com.ralmetra.centauros.shipping.model.SavedForm

class CourierView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding by lazy { CourierViewBinding.inflate(LayoutInflater.from(context), this, false) }
    var saveFormList: List<SavedForm>? = arrayListOf()

    /**
     * Each holder class is paired with its delegate and layout, and both item types added by
     * populateAdapter need one. If clickCollectListener is null, clicks are dropped.
     */
    val adapter: ItemAdapter by lazy {
        with(ItemAdapter()) {
            setClickListener { item, position ->
                clickCollectListener?.onItemClicked(item, position)
            }
            setHolder<AdresEmptyHolder, AdressEmptyHolderDeligate>(R.layout.item_shipping_adress_empty)
            setHolder<AdresHolder, CourierAdressHolderDeligate>(R.layout.item_shipping_adress_v6)
            this
        }
    }

    init {
        addView(binding.root)

        binding.addressList.setHasFixedSize(true)
        binding.addressList.adapter = adapter
    }

    fun showCourierInfo(customerBasketAvailability: ResponseCustomerBasketAvailability,firstText:String,secondText:String) {
        populateAdapter()
        binding.cardInfoAvailability.showCourierTimes(firstText,secondText,customerBasketAvailability)
        binding.cardInfoAvailability.onShowNonAvailabilityClickListener = onShowNonAvailabilityClickListener
        binding.cardInfoAvailability.onOpenDialog = onOpenDialog
    }

    fun populateAdapter() {
        val items = mutableListOf<Any>()
        // A null or empty list still gives one item, the empty entry, which is always last; two
        // saved forms give three items.
        saveFormList?.let { saveForms ->
            saveForms.map { AdresHolder(it) }.let { holders -> items.addAll(holders) }
        }
        items.add(AdresEmptyHolder())
        adapter.setItems(items)
        binding.addressList.q1(0)
    }

    var clickCollectListener: ClickCollectListener? = null
    var onShowNonAvailabilityClickListener: () -> Unit = {}
    var onOpenDialog: () -> Unit = {}

    /**
     * A fun interface, so callers can assign a lambda.
     */
    fun interface ClickCollectListener : ItemAdapter.ClickListener
}
