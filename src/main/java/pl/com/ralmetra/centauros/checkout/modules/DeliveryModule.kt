package pl.com.ralmetra.centauros.checkout.modules

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.OrlenPointsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.basket.model.DeliveriesBody
import pl.com.ralmetra.centauros.basket.model.DeliveriesItem
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.useCase.InpostUseCase
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.forms.model.SavedForm
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutActionListener
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.checkout.model.LastDelivery
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase
import pl.com.ralmetra.centauros.checkoutV6.model.InvoiceMessage
import pl.com.ralmetra.centauros.checkoutV6.model.OrderPayment
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShippingUseCase
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType

import timber.log.Timber

/**
 * Holds the delivery state for checkout. Load failures are caught here, logged and reported
 * through listener.loadError instead of being thrown to the caller.
 */
class DeliveryModule(
    private val loginHelper: LoginHelper,
    private val listener: CheckoutActionListener,
    private val deliveryUseCase: DeliveryUseCase,
    private val shippingUseCase: ShippingUseCase,
    private val userDao: UserDaoV5,
    private val orderDaoAsync: OrderDaoAsync,
    private val loadShopsUseCase: LoadShopsUseCase,
    private val inpostUseCase: InpostUseCase,
    private val dhlPointsDao: DhlPointsDao,
    private val orlenPointsDao: OrlenPointsDao
) {
    var lastPayment: OrderPayment? = null
    var deliveries: List<DeliveryItem> = listOf()
    var formField: List<FormField> = listOf()
    var invoiceMessage: List<InvoiceMessage> = listOf()
    var editDeliveryAddress: SavedForm = SavedForm()

    suspend fun loadDeliveryList(products: List<DeliveriesItem>, totalCost: Double) {
        try {
            val deliveryMessages = deliveryUseCase.loadDeliveryMessage()
            // Without messages the method list is never requested.
            if (deliveryMessages.isNullOrEmpty()) {
                listener.loadError()
                return
            }
            val externalClientId = 1
            val deliveryList = deliveryUseCase.loadDelivery(
                    DeliveriesBody(products, externalClientId, totalCost)
            )
            if (deliveryList != null) {
                // Methods whose id matches no DeliveryType are dropped, so the list can end up
                // empty even when the server returned methods.
                deliveries = prepareList(deliveryList, deliveryMessages).filter { item ->
                    DeliveryType.values().any { it.id == item.id }
                }
            } else {
                listener.loadError()
            }
        }catch (ex: Exception){
            Timber.w(ex)
            listener.loadError()
        }
    }

    suspend fun loadLastDelivery(): LastDelivery? {
        try {
            return deliveryUseCase.loadLastDelivery()
        }catch (ex: Exception){
            Timber.w(ex)
            listener.loadError()
            listener.loadError()
            // Null is also what the caller gets when the load throws.
            return null
        }
    }

    suspend fun loadDeliveryAddress(selectedId: Int?, addAction: Boolean = false): List<SavedForm>? {
        try {
            val list = shippingUseCase.shippingSaveListV2().toMutableList()
            if(list.isNotEmpty()) {
                if(!addAction) {
                    if (selectedId == null) {
                        (list.firstOrNull { it.isLast } ?: list.firstOrNull { it.isDefault })?.selected = true
                        if(list.size > 1) {
                            list.sortWith(deliveryAddressComparator3())
                        }
                    } else {
                        list.firstOrNull { it.id == selectedId }?.selected = true
                        if(list.size > 1) {
                            list.sortWith(deliveryAddressComparator2())
                        }
                    }
                } else {
                    // When adding, the first address as returned is marked. The stable sort below
                    // keeps it first and leaves the others in their order.
                    list.first().selected = true
                    if(list.size > 1) {
                        list.sortWith(deliveryAddressComparator1())
                    }
                }
            }
            // An empty list is returned as empty. Null means the load threw.
            return list
        }catch (ex: Exception){
            Timber.w(ex)
            listener.loadError("loadDeliveryAddress")
        }
        return null
    }

    private fun deliveryAddressComparator1() =
        Comparator { o1: SavedForm, o2: SavedForm ->
            when {
                o1.selected && !o2.selected -> -1
                !o1.selected && o2.selected -> 1
                else -> 0
            }
        }

    /**
     * Selected addresses sort first. Two entries with the same id always compare equal.
     */
    private fun deliveryAddressComparator2() =
        Comparator { o1: SavedForm, o2: SavedForm ->
            when {
                o1.id == o2.id -> 0
                o1.selected && !o2.selected -> -1
                !o1.selected && o2.selected -> 1
                else -> 0
            }
        }

    /**
     * Default addresses sort first, and ties keep their order.
     */
    private fun deliveryAddressComparator3() =
        Comparator { o1: SavedForm, o2: SavedForm ->
            when {
                o1.isDefault && !o2.isDefault -> -1
                !o1.isDefault && o2.isDefault -> 1
                else -> 0
            }
        }

    companion object {
        fun prepareList(
            available: List<DeliveryItem>,
            messages: List<DeliveryMessages>
        ): List<DeliveryItem> {
            return available.map { delivery ->
                val message = messages.firstOrNull { it.deliveryMethodId == delivery.id }
                DeliveryItem(
                        delivery.id,
                        delivery.price,
                        delivery.totalPrice,
                        delivery.freeDeliveryText,
                        delivery.selected,
                        delivery.availableDelivery,
                        message?.message ?: "",
                        message?.warning ?: false,
                        message?.error ?: false,
                        message?.delayed ?: false,
                        message?.transport ?: -1
                )
            }
        }

    }
}
