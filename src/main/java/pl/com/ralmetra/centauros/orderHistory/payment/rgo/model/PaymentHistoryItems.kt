package pl.com.ralmetra.centauros.orderHistory.payment.rgo.model

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.checkout.model.PaymentDetails
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPaymentItem

/**
 * Model class for RGO Payment
 */
sealed class PaymentHistoryItems {

    /**
     * Whether a validation error is shown
     */
    abstract var showError: Boolean

    /**
     * No data content
     */
    data class Valid(override var showError: Boolean = false) : PaymentHistoryItems()

    /**
     * @property agreement Text agreements
     */
    data class Agreements(
        val agreement: String,
        val loginHelper: LoginHelper,
        override var showError: Boolean = false
    ) : PaymentHistoryItems()

    /**
     * @property payments Available payments
     */
    data class Payments(
        val payments: List<TakeAndGoPaymentItem>,
        override var showError: Boolean = false
    ) : PaymentHistoryItems()

    /**
     * Object showing selected payment option
     * @property payment Payment option
     * @property cards User payment cards
     */
    data class SelectedPayment(
        val payment: TakeAndGoPaymentItem,
        val cards: List<CardToken>? = null,
        var paymentDetails: PaymentDetails? = null,
        val loginHelper: LoginHelper,
        override var showError: Boolean = false
    ) : PaymentHistoryItems()

    /**
     * Any two instances with the same runtime class are equal here. Data subclasses generate their
     * own equals from constructor properties, including the mutable showError, so changing it
     * changes their equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    /**
     * Hashing by class alone matches the equals above, because equal instances always share a
     * class.
     */
    override fun hashCode(): Int = javaClass.hashCode()
}
