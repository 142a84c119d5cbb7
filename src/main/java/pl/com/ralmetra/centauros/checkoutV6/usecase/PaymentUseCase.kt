/*
 * Wraps the asynchronous payment DAO for checkout: each suspending method makes one DAO call and
 * reads its value, most cast it to the expected model, and any exception, including a failed cast,
 * becomes null. The BLIK, card and bank loaders all call getPaymentMethods with true and differ
 * only in the extra price argument and in which field they return. The class holds no state
 * besides the DAO, so its methods can be called in any order.
 */
package pl.com.ralmetra.centauros.checkoutV6.usecase

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync
import pl.com.ralmetra.centauros.checkout.forms.model.FormField
import pl.com.ralmetra.centauros.checkout.model.BankWithMessageResponse
import pl.com.ralmetra.centauros.giftcard.model.TransactionAvailablePayMethods
import pl.com.ralmetra.centauros.payU.model.CardDeletionRequest
import pl.com.ralmetra.centauros.payU.model.CardToDeleteToken
import pl.com.ralmetra.centauros.payU.model.DeleteCardResponse
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.BlikToken
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.payment.model.PaymentTile

class PaymentUseCase @Inject constructor(val paymentDaoAsync: PaymentDaoAsync) {

    suspend fun loadPaymentTile(
        totalPrice: Double,
        version: String
    ): List<PaymentTile>? {
        return try {
            // The first two parameters keep their defaults
            (paymentDaoAsync.getPaymentTiles(
                version = version,
                orderPrice = totalPrice
            ).value as PaymentTile.List)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadBlikOneClickToken(
        id: Int
    ): BlikToken? {
        // Only the first BLIK token is kept, so an empty token list also yields null and looks the
        // same to callers as a failed call.
        return try {
            (paymentDaoAsync.getPaymentMethods(id, true)
                .value as TransactionAvailablePayMethods).blikTokens.firstOrNull()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadPaymentsCards(
        id: Int
    ): List<CardToken>? {
        return try {
            (paymentDaoAsync.getPaymentMethods(id, true)
                .value as TransactionAvailablePayMethods).cardTokens
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadBanks(
        id: Int,
        totalPrice: Double
    ): List<Bank>? {
        // Unlike the card and BLIK loaders, this passes totalPrice as a third argument, and it
        // returns the PayByLinks list.
        return try {
            (paymentDaoAsync.getPaymentMethods(id, true, totalPrice)
                .value as TransactionAvailablePayMethods).PayByLinks
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadBanksWithMessage(
        id: Int,
        totalPrice: Double
    ): BankWithMessageResponse? {
        return try {
            (paymentDaoAsync.getPaymentMethodsWithMessage(
                id,
                true,
                totalPrice
            ).value as BankWithMessageResponse)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun deleteCard(cardToken: String): DeleteCardResponse? {
        // The request carries a single token and only the first response element is kept: an empty
        // list gives null, and a non-list value or a first element of another type throws
        // ClassCastException, which is also turned into null.
        return try {
            (paymentDaoAsync.deleteCardAsync(
                CardDeletionRequest(
                    listOf(
                        CardToDeleteToken(cardToken)
                    )
                )
            ).value as List<*>).firstOrNull() as DeleteCardResponse?
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadPayPoForm(): List<FormField>? {
        return try {
            // Generic element types are erased at runtime, so this cast checks only that the value
            // is a List.
            paymentDaoAsync.getFormFieldsNew().value as List<FormField>
        } catch (e: Exception) {
            null
        }
    }

    suspend fun randomOperator(
        bankId: Int,
    ): Int? {
        return try {
            // No cast is applied here, and any exception from the call is returned as null.
            paymentDaoAsync.randomOperator(bankId).value
        } catch (e: Exception) {
            null
        }
    }
}
