/*
 * Chains checkout validation through callback objects that each hold a reference to the view
 * model. A payment check reports to PaymentCheckCallback. On success it clears payment loading and
 * starts the shipping data check through CheckOrderDataCallback, which passes the final result to
 * the same ProfileClickListener. Each failure is turned into a step number and the checkout
 * element to highlight: step 3 for payment, step 4 for shipping. Refresh and first-load callbacks
 * load agreements whether the request succeeded or failed. The view model's LiveData fields and
 * modules are shared with these callbacks.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels

import callbacks.ProfileClickListener
import callbacks.ResponseCallback
import pl.com.ralmetra.centauros.basic.utils.Logger
import pl.com.ralmetra.centauros.checkoutV6.model.CheckoutDialogModel
import pl.com.ralmetra.centauros.checkoutV6.model.CheckoutListElement.CheckoutElementType
import pl.com.ralmetra.centauros.payment.model.BankId
import pl.com.ralmetra.centauros.checkout.forms.model.GroupType

class CheckoutOldViewModel {

    class StepTwoCallback internal constructor(private val model: CheckoutOldViewModel) : ProfileClickListener {


        override fun onSuccess() {
            // For PayPo, only the loading state is posted and the step stays where it is; any
            // other bank moves the step to 3.
            if (model.paymentModule.selectedBank()?.id == BankId.PayPo.id) {
                model.loadingLiveData.postValue(true)
            } else {
                model.stepLiveData.value = 3
            }
            runSetProgress(model, false, "check_step_2")
        }

        /**
         * The step and element type are ignored; every error shows the same standard dialog asking
         * the user to tick all consents.
         */
        override fun onError(step: Int, checkoutElementType: CheckoutElementType) {
            runSetProgress(model, false, "check_step_2")
            model.dialogEvent.postValue(
                CheckoutDialogModel(
                    CheckoutDialogModel.MessageType.STANDARD,
                    "Zaznacz wszystkie zgody"
                )
            )
        }
    }

    /**
     * Appends one space to each string, for example "abc" becomes "abc "; its (String) ->
     * CharSequence shape fits the transform parameter of joinToString.
     */
    private object AppendSpaceFunction : (String) -> CharSequence {
        override fun invoke(it: String): CharSequence {
            return "$it "
        }

    }

    class RefreshCallback internal constructor(private val model: CheckoutOldViewModel) :
        ResponseCallback {

        /**
         * Success and error take the same path, so agreements are reloaded even when the refresh
         * fails.
         */
        override fun onSuccess() {
            runLoadAgreements(model)
        }

        override fun onError(errorMessage: String, errorCode: Int) {
            runLoadAgreements(model)
        }

    }

    class FirstLoadCallback internal constructor(private val model: CheckoutOldViewModel) :
        ResponseCallback {

        override fun onSuccess() {
            // Progress for the "firstLoad" tag is cleared before agreements load, on both success
            // and error.
            runSetProgress(model, false, "firstLoad")
            runLoadAgreements(model)
        }

        override fun onError(errorMessage: String, errorCode: Int) {
            runSetProgress(model, false, "firstLoad")
            runLoadAgreements(model)
        }

    }

    class PaymentCheckCallback internal constructor(
        private val model: CheckoutOldViewModel,
        private val listener: ProfileClickListener
    ) :
        ResponseCallback {

        override fun onSuccess() {
            Logger.debug("checkOrderDataBeforeSaveOrder", "4")

            model.paymentModule.setLoading(false)
            // The same listener is passed on, so the shipping check, not this callback, gives the
            // listener its final success.
            model.shippingModule.checkDataCorrect(CheckOrderDataCallback(listener))
        }

        override fun onError(errorMessage: String, errorCode: Int) {
            Logger.debug("checkOrderDataBeforeSaveOrder", "7")

            model.paymentModule.setLoading(false)

            // Every error code reports step 3; only code 2 points at the BLIK input, and codes 1,
            // 3, 4, 5 and any other code select the payment list.
            when (errorCode) {
                1 -> listener.onError(3, CheckoutElementType.PAYMENT_SELECT)
                2 -> listener.onError(3, CheckoutElementType.BLIK_INPUT)
                3 -> listener.onError(3, CheckoutElementType.PAYMENT_SELECT)
                4 -> listener.onError(3, CheckoutElementType.PAYMENT_SELECT)
                5 -> listener.onError(3, CheckoutElementType.PAYMENT_SELECT)
                else -> listener.onError(3, CheckoutElementType.PAYMENT_SELECT)
            }
        }

    }

    class CheckOrderDataCallback internal constructor(private val listener: ProfileClickListener) :
        ResponseCallback {

        override fun onSuccess() {
            Logger.debug("checkOrderDataBeforeSaveOrder", "5")
            Logger.debug("shippingModule.checkDataCorrect", "dataOk")
            listener.onSuccess()
        }

        override fun onError(errorMessage: String, errorCode: Int) {
            Logger.debug("checkOrderDataBeforeSaveOrder", "6")

            // The error code is read as a form group id, for example the id of GroupType.SEND
            // points at the delivery element. Any group not matched below, including whatever
            // getById returns for an unknown id, falls back to the contact section, and all cases
            // report step 4.
            when (GroupType.getById(errorCode)) {
                GroupType.SEND -> listener.onError(4, CheckoutElementType.SHIPPING_DELIVERY)
                GroupType.INVOICE_COMPANY -> listener.onError(
                    4,
                    CheckoutElementType.SHIPPING_VAT_CHECKBOX_COMPANY
                )

                GroupType.INVOICE_PERSON -> listener.onError(
                    4,
                    CheckoutElementType.SHIPPING_VAT_CHECKBOX_PERSONAL
                )

                else -> listener.onError(4, CheckoutElementType.SHIPPING_CONTACT)
            }
        }

    }

    /**
     * Only logs the outcome, with the error message in the error log; it does not notify anything
     * else.
     */
    class DeliveryTileCallback internal constructor() : ResponseCallback {

        override fun onSuccess() {
            Logger.debug("deliveryTileResponse", "dataOk")
        }

        override fun onError(errorMessage: String, errorCode: Int) {
            Logger.debug("deliveryTileResponse", "dataError $errorMessage")
        }

    }
}
