/*
 * Backs a gift card order form. It offers four preset amounts, loads image cards from the DAO and
 * form messages from the message helper, then turns the user's choices into a GiftCards request.
 * On creation it fills the preset values and starts both loads, which share the progress LiveData,
 * so either load can clear the flag while the other is still running. validateForm publishes a
 * per-field validation map and emits GiftCards only when the validator accepts the result.
 */
package pl.com.ralmetra.centauros.giftcard.form.viewmodel

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvent
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.model.ValidationState
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao
import pl.com.ralmetra.centauros.checkoutV6.model.OrderAgreement
import pl.com.ralmetra.centauros.giftcard.model.Delivery
import pl.com.ralmetra.centauros.giftcard.model.GiftCard
import pl.com.ralmetra.centauros.giftcard.model.GiftCardImageCard
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessage
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageHelper
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageType
import pl.com.ralmetra.centauros.giftcard.model.GiftCardValidationInputType
import pl.com.ralmetra.centauros.giftcard.model.GiftCardValue
import pl.com.ralmetra.centauros.giftcard.model.GiftCards
import pl.com.ralmetra.centauros.giftcard.model.SystemDetails
import validation.GiftCardValidator

class GiftCardFormViewModel(
    private val validator: GiftCardValidator,
    private val analytics: AnalyticsHelper,
    val messageHelper: GiftCardMessageHelper,
    val dao: GiftCardDao
) : BaseViewModel() {


    /**
     * These sender and delivery fields are set by the caller and read only when buildGiftCards
     * runs after a successful validation.
     */
    var deliveryName: String = ""
    var senderName: String = ""
    var senderEmail: String = ""
    private val validationStateData = MutableLiveData<Map<GiftCardValidationInputType, ValidationState>>(emptyMap())
    val validationStates: LiveData<Map<GiftCardValidationInputType, ValidationState>> = validationStateData

    val values = mutableListOf<GiftCardValue>()
    val imageCards = mutableListOf<GiftCardImageCard>()
    /**
     * Used as the amount only when no preset value is selected.
     */
    val amount: MutableLiveData<Double?> = MutableLiveData(0.0)
    var selectedImageCard: GiftCardImageCard? = null
    private val giftCardsData = MutableLiveData<GiftCards>()
    private var giftCards: GiftCards? = null
    val giftCardsLiveData: LiveData<GiftCards> = giftCardsData


    /**
     * Starts with null content and is filled once the messages load. The same instance is passed
     * to the validator on every validateForm call.
     */
    val agreement = OrderAgreement(content = null)

    private val messagesData = MutableLiveData<List<GiftCardMessage>>()
    val messages: LiveData<List<GiftCardMessage>> = messagesData

    /**
     * The preset values are added synchronously before both coroutines launch, so they are
     * available immediately, while images and messages arrive later.
     */
    init {
        populateValues()
        loadImageCards()
        loadGiftCardMessages()
    }

    /**
     * Builds a single-gift request from the current form state. The image name is empty when no
     * image card is selected.
     */
    private fun buildGiftCards(): GiftCards {
        return GiftCards(
            delivery = Delivery(deliveryName),
            gifts = listOf(GiftCard(1, getSelectedAmount(), selectedImageCard?.name ?: "")),
            senderInfo = null,
            senderName = senderName,
            message = null,
            senderEmail = senderEmail,
            systemDetails = SystemDetails()
        )
    }


    private fun loadGiftCardMessages() {
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                messageHelper.getGiftCardMessages()
                // Takes the value of the message whose id matches the agreement type. It stays
                // null if the messages are null or no message matches.
                agreement.content = messageHelper.giftCardMessages?.find { it.id == GiftCardMessageType.EKP_FORM_AGREEMENT.type }?.value
                messagesData.postValue(messageHelper.giftCardMessages)
            } catch (e: Exception) {
                // Loading errors are ignored; the form stays usable without messages
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    private fun loadImageCards() {
        // The request runs on the IO dispatcher; the lists and selection are updated on the main thread.
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                // The request runs on the IO dispatcher. An unsuccessful response, or a null body
                // or data, leaves the image list and the selection unchanged.
                withContext(Dispatchers.IO) { dao.getGiftCardImages() }
                    .let { response ->
                        if (response.isSuccessful) {
                            response.body()?.data?.let { images ->
                                imageCards.addAll(images)
                                // The first loaded image is marked selected and becomes the
                                // default choice.
                                imageCards.firstOrNull()?.let {
                                    it.selected = true
                                    selectedImageCard = it
                                }
                            }
                            progressLiveData.postValue(false)
                        }
                    }
            } catch (e: Exception) {
                // Loading errors are ignored; the form stays usable without images
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    private fun getSelectedAmount(): Double {
        // A selected preset wins, then amount, then zero. For example, if the 100 preset is
        // selected the result is 100.0. With none selected and amount 75.0 it is 75.0, and with
        // amount null it is 0.0.
        return values.find { it.selected }?.value?.toDouble() ?: amount.value ?: 0.0
    }

    private fun populateValues() {
        // All presets start unselected, so getSelectedAmount falls back to amount until a preset's
        // selected flag is set.
        values.add(GiftCardValue(50, false))
        values.add(GiftCardValue(100, false))
        values.add(GiftCardValue(150, false))
        values.add(GiftCardValue(200, false))
    }


    fun setGiftCardValue(giftCardValue: GiftCardValue) {
        // The image name falls back to empty when no image card has been chosen.
        val gift = GiftCard(
            value = giftCardValue.value,
            image = selectedImageCard?.name ?: ""
        )
        giftCards = giftCards?.copy(gifts = listOf(gift))
    }

    fun trackEvent(name: String) {
        analytics.track(AnalyticsEvent(name))
    }

    fun validateForm() {
        // The amount reaches the validator as a Double string, for example "100.0", together with
        // the agreement.
        val validationResult = validator.validate(getSelectedAmount().toString(), agreement)
        // Set synchronously, so this must be called on the main thread.
        validationStateData.value = validationResult

        // GiftCards is emitted only on a valid result, so an invalid submission updates the field
        // states but nothing else.
        if (validator.isValid(validationResult)) {
            giftCardsData.value = buildGiftCards()
        }
    }
}
