/*
 * A closed set of payment-method actions, each carrying its tile or tiles; as data classes they
 * compare by fields, and a when over them must cover all four.
 */
package pl.com.ralmetra.centauros.payment.model

sealed class PaymentMethodAction {
    data class ShowCard(val cardTokens: List<CardToken>, val paymentTile: PaymentTile) : PaymentMethodAction()
    data class LoadWarning(val paymentTile: PaymentTile) : PaymentMethodAction()
    data class Banks(val banks: List<Bank>, val paymentTiles: List<PaymentTile>) : PaymentMethodAction()
    data class AddCard(val paymentTile: PaymentTile) : PaymentMethodAction()
}
