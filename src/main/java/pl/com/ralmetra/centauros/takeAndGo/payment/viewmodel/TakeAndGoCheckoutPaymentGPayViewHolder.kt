/*
 * Draws the Google Pay row only after Google Pay reports that payment is possible on this device.
 * Each `bind` builds a payments client, choosing the test or production environment from
 * `BuildConfig.Sandbox`, and sends an `isReadyToPay` request built from `GooglePay`'s JSON. The
 * result arrives asynchronously, so `boundItem` records the latest item and lets stale callbacks
 * be ignored after the holder is rebound. Failure or a false answer leaves the row's views and
 * click listeners as they were.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

import pl.com.ralmetra.centauros.BuildConfig
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderCheckoutPaymentGpayRalmetraGoBinding
import pl.com.ralmetra.centauros.paymentFinish.GooglePay
import pl.com.ralmetra.centauros.takeAndGo.payment.interfaces.TakeAndGoCheckoutPaymentListener
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoCheckoutPaymentItems

class TakeAndGoCheckoutPaymentGPayViewHolder(val binding: ViewholderCheckoutPaymentGpayRalmetraGoBinding,
                                             val listener: TakeAndGoCheckoutPaymentListener):
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Compared by identity in the completion callback, so only the result for the latest bind
     * changes the views.
     */
    private var boundItem: TakeAndGoCheckoutPaymentItems.GpayItem? = null

    fun bind(item: TakeAndGoCheckoutPaymentItems.GpayItem) {
        boundItem = item
        // A new client and request are created on every bind, so each rebind starts another
        // readiness check.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(if (BuildConfig.Sandbox) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()

        val paymentsClient = Wallet.getPaymentsClient(binding.root.context, walletOptions)

        val googleRequest = IsReadyToPayRequest.fromJson(GooglePay.isReadyToPayRequest().toString())
        val task = paymentsClient.isReadyToPay(googleRequest)

        task.addOnCompleteListener { completedTask ->
            if (boundItem !== item) return@addOnCompleteListener

            // `isSuccessful` is checked first, so `getResult` is reached only for a completed
            // task. Then only an explicit true continues.
            if (!completedTask.isSuccessful || completedTask.getResult(ApiException::class.java) != true) return@addOnCompleteListener

            // Only a successful true result binds the row. Any exception while binding is
            // swallowed, leaving the row partly updated.
            try {
                binding.paymentMethodGooglePaySelector.text = item.payment.name

                if (item.isSelectedPayment) {
                    binding.paymentLayout.hide()
                    binding.selectedPaymentLayout.show()
                } else {
                    binding.paymentLayout.show()
                    binding.selectedPaymentLayout.hide()
                }

                // The lambda captures this item, so a tap reports the payment that was bound when
                // the check succeeded.
                binding.paymentMethodGooglePayGroup.setOnClickListener {
                    listener.onSelectPayment(item.payment)
                }

                binding.change.setOnClickListener {
                    listener.onChangePayment()
                }

            } catch (exception: Exception) {
                return@addOnCompleteListener
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: TakeAndGoCheckoutPaymentListener): TakeAndGoCheckoutPaymentGPayViewHolder {
            return TakeAndGoCheckoutPaymentGPayViewHolder(
                ViewholderCheckoutPaymentGpayRalmetraGoBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_checkout_payment_gpay_ralmetra_go)
                ), listener
            )
        }
    }
}
