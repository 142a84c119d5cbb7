/*
 * Loads the delivery options a user can pick from and attaches display texts to each. loadDelivery
 * starts a background coroutine that fetches the message list and the available deliveries from
 * DeliveryUseCase. buildDeliveries then pairs each recognised delivery type with texts looked up
 * by key in the message list. The result goes out through the read-only deliveries LiveData, and
 * the coroutine is the only writer of its mutable backing field. A failed load or a null response
 * posts nothing, so observers keep whatever list they last received rather than getting an empty
 * one.
 */
package pl.com.ralmetra.centauros.delivery.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryMessages
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryMessagesType
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.delivery.model.AvailableDeliveryResponse
import pl.com.ralmetra.centauros.delivery.model.AvailableDeliveryWithMessage
import pl.com.ralmetra.centauros.delivery.model.Messages
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase

/**
 * Takes its DeliveryUseCase through the constructor, so whoever creates the ViewModel decides
 * which data source the deliveries come from. The class keeps no state of its own beyond the
 * published list.
 */
class DeliveryViewModel(
    val deliveryUseCase: DeliveryUseCase
) : BaseViewModel() {

    /**
     * Mutable backing store for the published list. Only loadDelivery writes to it, and it always
     * uses postValue because that write happens on a background thread. It stays unset until the
     * first load in which both responses arrive.
     */
    private val _deliveries = MutableLiveData<List<AvailableDeliveryWithMessage>>()
    /**
     * Read-only view for observers. Since writes come through postValue, an observer is notified
     * later on the main thread, not at the moment the coroutine finishes. If two posts land before
     * the main thread runs, only the later value may be delivered.
     */
    val deliveries: LiveData<List<AvailableDeliveryWithMessage>> = _deliveries

    /**
     * Fire-and-forget: it returns at once, and the result arrives only through deliveries. Calling
     * it again starts another independent coroutine, and whichever one finishes last decides the
     * value observers end up with.
     */
    fun loadDelivery() {
        // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, which is off the main
        // thread. That is why the LiveData below is updated with postValue; setValue would throw
        // there. The coroutine is not tied to this ViewModel's scope.
        GlobalScope.launch {
            // Everything in the block, including buildDeliveries, is covered. Any Exception is
            // logged below and the coroutine ends quietly without posting.
            try {
                // The two fetches run one after the other, messages first. If this call throws,
                // the available deliveries are never requested.
                val deliveryMessageList = deliveryUseCase.getDeliveryMessages()
                // List of delivery methods to show. Each entry's type field is compared against
                // DeliveryType ids in buildDeliveries to choose its message set.
                val availableDelivery = deliveryUseCase.getAvailableDeliveries()
                // Both lists are needed to build anything. If either is null, the method returns
                // without posting, and the last published value stays in place. An empty but
                // non-null list still passes this check and leads to an empty result being posted.
                if (deliveryMessageList != null && availableDelivery != null) {
                    // This local name shadows the public deliveries property inside this block.
                    // Here it refers to the freshly built list, not the LiveData.
                    val deliveries =
                        buildDeliveries(availableDelivery, deliveryMessageList)
                    // Published with postValue because this runs on a Default dispatcher thread.
                    // The list replaces any earlier value as a whole; the old and new lists are
                    // not merged.
                    _deliveries.postValue(deliveries)
                }
            } catch (e: Exception) {
                // Only logs with the tag and the throwable. Observers get no error signal, so the
                // UI keeps its previous list.
                Log.e("DeliveryViewModel", "Loading deliveries failed", e)
            }
        }
    }

    /**
     * Turns the available deliveries into display entries, keeping their input order and dropping
     * types it does not recognise. For each recognised type, every text field is filled by a
     * linear search of deliveryMessageList for the entry whose id equals the matching
     * DeliveryMessagesType key's type. If a key is missing, the field gets an empty string. If a
     * key appears more than once, find returns the first match.
     */
    private fun buildDeliveries(
        availableDelivery: List<AvailableDeliveryResponse>,
        deliveryMessageList: List<DeliveryMessages>
    ): List<AvailableDeliveryWithMessage> {
        // Collects results in the same order as availableDelivery. Only recognised types are
        // added, so the result can be shorter than the input.
        val availableMethodsWithMsg = mutableListOf<AvailableDeliveryWithMessage>()

        // Example: the input types are [InShop, an unknown id, DPD]. The output has two entries,
        // InShop then DPD, because the unknown id matches no branch below.
        availableDelivery.forEach {
            // This when has no else branch, so an entry whose type equals none of the six
            // DeliveryType ids adds nothing. Branches are checked in order, and only the first
            // match runs. If two DeliveryType ids were ever equal, the earlier branch would win.
            when {
                // In-shop pickup reads the CLICKANDCOLLECT_* keys. It does not pass
                // deliveryTimeDescription or popupDiscount, so those fields take the default
                // values declared in Messages. Example: if the message list holds only the name
                // key with value "Pickup", then name becomes "Pickup" and each of the other twelve
                // looked-up fields becomes an empty string.
                it.type == DeliveryType.InShop.id -> availableMethodsWithMsg.add(
                    AvailableDeliveryWithMessage(
                        it.type,
                        Messages(
                            name = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_NAME.type
                            }?.value ?: "",
                            headerPrice = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_HEADER_PRICE.type
                            }?.value ?: "",
                            headerTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_HEADER_TIME.type
                            }?.value ?: "",
                            imgPath = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_IMG_PATH.type
                            }?.value ?: "",
                            processingTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_PROCESSING_TIME.type
                            }?.value ?: "",
                            deliveryDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_DESCRIPTION.type
                            }?.value ?: "",
                            deliveryTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_TIME.type
                            }?.value ?: "",
                            detailsSummary = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_DETAILS_SUMMARY.type
                            }?.value ?: "",
                            detailsDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_DELIVERY_DETAILS_DESCRIPTION.type
                            }?.value ?: "",
                            popupPrice = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_POPUP_PRICE.type
                            }?.value ?: "",
                            popupProcessingTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_POPUP_PROCESSING_TIME.type
                            }?.value ?: "",
                            popupTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_POPUP_TIME.type
                            }?.value ?: "",
                            popupSelectedName = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_POPUP_SELECTED_NAME.type
                            }?.value ?: ""
                        )
                    )
                )
                // Inpost reads mostly INPOST_* keys, and its popupProcessingTime comes from the
                // CLICKANDCOLLECT_POPUP_PROCESSING_TIME key. It is one of only two branches that
                // set popupProcessingTime. It does not pass deliveryTimeDescription, so that field
                // keeps the Messages default.
                it.type == DeliveryType.Inpost.id -> availableMethodsWithMsg.add(
                    AvailableDeliveryWithMessage(
                        it.type,
                        Messages(
                            name = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.INPOST_NAME.type
                            }?.value ?: "",
                            headerPrice = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.INPOST_HEADER_PRICE.type
                            }?.value ?: "",
                            headerTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.INPOST_HEADER_TIME.type
                            }?.value ?: "",
                            imgPath = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.INPOST_IMG_PATH.type
                            }?.value ?: "",
                            processingTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.INPOST_DELIVERY_PROCESSING_TIME.type
                            }?.value ?: "",
                            deliveryDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.INPOST_DELIVERY_DESCRIPTION.type
                            }?.value ?: "",
                            deliveryTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.INPOST_DELIVERY_TIME.type
                            }?.value ?: "",
                            detailsSummary = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.INPOST_DELIVERY_DETAILS_SUMMARY.type
                            }?.value ?: "",
                            detailsDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.INPOST_DELIVERY_DETAILS_DESCRIPTION.type
                            }?.value ?: "",
                            popupPrice = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.INPOST_POPUP_PRICE.type
                            }?.value ?: "",
                            popupProcessingTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.CLICKANDCOLLECT_POPUP_PROCESSING_TIME.type
                            }?.value ?: "",
                            popupTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.INPOST_POPUP_TIME.type
                            }?.value ?: "",
                            popupSelectedName = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.INPOST_POPUP_SELECTED_NAME.type
                            }?.value ?: "",
                            popupDiscount = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.INPOST_POPUP_DISCOUNT.type
                            }?.value ?: ""
                        )
                    )
                )
                // DPD reads COURIER_DPD_* keys and, unlike the first two branches, does fill
                // deliveryTimeDescription. It does not pass popupProcessingTime, so that field
                // uses the Messages default.
                it.type == DeliveryType.DPD.id -> availableMethodsWithMsg.add(
                    AvailableDeliveryWithMessage(
                        it.type,
                        Messages(
                            name = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_NAME.type
                            }?.value ?: "",
                            headerPrice = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_HEADER_PRICE.type
                            }?.value ?: "",
                            headerTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_HEADER_TIME.type
                            }?.value ?: "",
                            imgPath = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_IMG_PATH.type
                            }?.value ?: "",
                            processingTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_DELIVERY_PROCESSING_TIME.type
                            }?.value ?: "",
                            deliveryDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_DELIVERY_DESCRIPTION.type
                            }?.value ?: "",
                            deliveryTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_DELIVERY_TIME.type
                            }?.value ?: "",
                            deliveryTimeDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_DELIVERY_TIME_DESCRIPTION.type
                            }?.value ?: "",
                            detailsSummary = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_DELIVERY_DETAILS_SUMMARY.type
                            }?.value ?: "",
                            detailsDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_DELIVERY_DETAILS_DESCRIPTION.type
                            }?.value ?: "",
                            popupPrice = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_POPUP_PRICE.type
                            }?.value ?: "",
                            popupTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_POPUP_TIME.type
                            }?.value ?: "",
                            popupSelectedName = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_POPUP_SELECTED_NAME.type
                            }?.value ?: "",
                            popupDiscount = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DPD_POPUP_DISCOUNT.type
                            }?.value ?: ""
                        )
                    )
                )
                // FedEx has the same field set as the DPD branch, reading COURIER_FEDEX_* keys.
                // popupProcessingTime is left at the Messages default.
                it.type == DeliveryType.FedEx.id -> availableMethodsWithMsg.add(
                    AvailableDeliveryWithMessage(
                        it.type,
                        Messages(
                            name = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_NAME.type
                            }?.value ?: "",
                            headerPrice = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_HEADER_PRICE.type
                            }?.value ?: "",
                            headerTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_HEADER_TIME.type
                            }?.value ?: "",
                            imgPath = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_IMG_PATH.type
                            }?.value ?: "",
                            processingTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_DELIVERY_PROCESSING_TIME.type
                            }?.value ?: "",
                            deliveryDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_DELIVERY_DESCRIPTION.type
                            }?.value ?: "",
                            deliveryTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_DELIVERY_TIME.type
                            }?.value ?: "",
                            deliveryTimeDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_DELIVERY_TIME_DESCRIPTION.type
                            }?.value ?: "",
                            detailsSummary = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_DELIVERY_DETAILS_SUMMARY.type
                            }?.value ?: "",
                            detailsDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_DELIVERY_DETAILS_DESCRIPTION.type
                            }?.value ?: "",
                            popupPrice = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_POPUP_PRICE.type
                            }?.value ?: "",
                            popupTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_POPUP_TIME.type
                            }?.value ?: "",
                            popupSelectedName = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_POPUP_SELECTED_NAME.type
                            }?.value ?: "",
                            popupDiscount = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_FEDEX_POPUP_DISCOUNT.type
                            }?.value ?: ""
                        )
                    )
                )
                // The Courier type reads the COURIER_GROUPED_* keys and fills the same fields as
                // the DPD and FedEx branches. popupProcessingTime is left at the Messages default.
                it.type == DeliveryType.Courier.id -> availableMethodsWithMsg.add(
                    AvailableDeliveryWithMessage(
                        it.type,
                        Messages(
                            name = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_NAME.type
                            }?.value ?: "",
                            headerPrice = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_HEADER_PRICE.type
                            }?.value ?: "",
                            headerTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_HEADER_TIME.type
                            }?.value ?: "",
                            imgPath = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_IMG_PATH.type
                            }?.value ?: "",
                            processingTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_PROCESSING_TIME.type
                            }?.value ?: "",
                            deliveryDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_DESCRIPTION.type
                            }?.value ?: "",
                            deliveryTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_TIME.type
                            }?.value ?: "",
                            deliveryTimeDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_TIME_DESCRIPTION.type
                            }?.value ?: "",
                            detailsSummary = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_DETAILS_SUMMARY.type
                            }?.value ?: "",
                            detailsDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_DELIVERY_DETAILS_DESCRIPTION.type
                            }?.value ?: "",
                            popupPrice = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_POPUP_PRICE.type
                            }?.value ?: "",
                            popupTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_POPUP_TIME.type
                            }?.value ?: "",
                            popupSelectedName = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_POPUP_SELECTED_NAME.type
                            }?.value ?: "",
                            popupDiscount = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_GROUPED_POPUP_DISCOUNT.type
                            }?.value ?: ""
                        )
                    )
                )
                // DhlPoints reads COURIER_DHL_* keys and fills the same fields as the other
                // courier branches. Any type after this one falls through the when without being
                // added.
                it.type == DeliveryType.DhlPoints.id -> availableMethodsWithMsg.add(
                    AvailableDeliveryWithMessage(
                        it.type,
                        Messages(
                            name = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_NAME.type
                            }?.value ?: "",
                            headerPrice = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_HEADER_PRICE.type
                            }?.value ?: "",
                            headerTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_HEADER_TIME.type
                            }?.value ?: "",
                            imgPath = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_IMG_PATH.type
                            }?.value ?: "",
                            processingTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_PROCESSING_TIME.type
                            }?.value ?: "",
                            deliveryDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_DESCRIPTION.type
                            }?.value ?: "",
                            deliveryTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_TIME.type
                            }?.value ?: "",
                            deliveryTimeDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_TIME_DESCRIPTION.type
                            }?.value ?: "",
                            detailsSummary = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_DETAILS_SUMMARY.type
                            }?.value ?: "",
                            detailsDescription = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_DELIVERY_DETAILS_DESCRIPTION.type
                            }?.value ?: "",
                            popupPrice = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_POPUP_PRICE.type
                            }?.value ?: "",
                            popupTime = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_POPUP_TIME.type
                            }?.value ?: "",
                            popupSelectedName = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_POPUP_SELECTED_NAME.type
                            }?.value ?: "",
                            popupDiscount = deliveryMessageList.find { dm ->
                                dm.id == DeliveryMessagesType.COURIER_DHL_POPUP_DISCOUNT.type
                            }?.value ?: ""
                        )
                    )
                )
            }
        }
        // Returns the list built in this call, with at most one entry per input element. It is
        // empty when availableDelivery is empty or none of its types is recognised, and in that
        // case the empty list is still posted.
        return availableMethodsWithMsg
    }
}
