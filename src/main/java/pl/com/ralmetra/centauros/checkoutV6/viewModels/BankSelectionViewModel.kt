/*
 * Turns a bank pick into an event for observers and logs it to analytics and Ixlera along the way.
 * Observers receive the bank together with the payment tile it came from.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.PaymentTile
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.utils.Event

class BankSelectionViewModel @Inject constructor(
    val analyticsHelper: AnalyticsHelper,
    val loginHelper: LoginHelper
) : RalmetraViewModel() {


    /**
     * Each selection wraps its pair in a new Event, so picking the same bank twice still posts two
     * distinct values.
     */
    private val selectedBankLiveData = MutableLiveData<Event<SelectedBank>>()
    val observeSelectedBankEvent: LiveData<Event<SelectedBank>>
        get() = selectedBankLiveData

    /**
     * Both trackers are called before the event is posted. A null bank is logged with an empty
     * name. Analytics receives displaysName, while Ixlera receives name.
     */
    fun selectBank(selectedBank: Bank?, paymentTile: PaymentTile?){
        analyticsHelper.logEvent(AnalyticsEvents.CheckoutOnlinePaymentDetailsOld(loginHelper.userId, selectedBank?.displaysName ?: ""))
        IxleraHelper.checkoutOnlinePaymentDetails(loginHelper.userId, selectedBank?.name ?: "")
        // The value is assigned directly rather than through postValue, so selectBank must be
        // called on the main thread.
        selectedBankLiveData.value= Event(SelectedBank(selectedBank, paymentTile))
    }

    /**
     * Both fields are nullable like selectBank's parameters, so observers must handle a missing
     * bank or tile.
     */
    data class SelectedBank(val selectedBank: Bank?, val paymentTile: PaymentTile?)
}
