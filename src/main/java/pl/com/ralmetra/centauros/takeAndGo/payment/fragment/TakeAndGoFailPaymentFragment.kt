/*
 * Shows the failed-payment screen for an order and routes the user's next step. initUi reads the
 * discount flag and order id from the arguments and fills the title and description from
 * takeAndGoMessagesHelper's message list. It then takes the hosting activity as its
 * TakeAndGoFailPaymentListener and wires three buttons. Back cancels through the listener and
 * finishes the activity, retry goes to the listener, and order details opens the order history
 * details screen, whose return leads to the home screen.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.FragmentTakeAndGoFailPaymentBinding
import pl.com.ralmetra.centauros.dashboard.presentation.main.MainScreenIntents
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages
import pl.com.ralmetra.centauros.takeAndGo.history.activity.TakeAndGoOrderHistoryDetailsActivity
import pl.com.ralmetra.centauros.basic.extensions.hide as gone
import pl.com.ralmetra.centauros.basic.extensions.show as visible

@AndroidEntryPoint
class TakeAndGoFailPaymentFragment : Hilt_TakeAndGoFailPaymentFragment() {

    companion object {
        fun newInstance(paymentTypeId: Int, discount: Boolean, orderId: Int): TakeAndGoFailPaymentFragment {
            return TakeAndGoFailPaymentFragment().apply {
                arguments = Bundle().apply {
                    putInt("payment_type_id", paymentTypeId)
                    putBoolean("online_payment_discount", discount)
                    putInt("order_id", orderId)
                }
            }
        }
    }

    private var binding: FragmentTakeAndGoFailPaymentBinding? = null
    private var onlineDiscount: Boolean = false
    private var orderId: Int = 0
    private var listener: TakeAndGoFailPaymentListener? = null
    private fun getBinding(): FragmentTakeAndGoFailPaymentBinding = binding!!

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, when the main screen is already in the task, the activities
     * above it are closed rather than a new screen being stacked on top.
     */
    private fun startHomeActivity() {
        MainScreenIntents.createMainIntent(requireContext()).let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(it)
        }
    }

    private fun onBackClick(view: View) {
        listener?.onCancel()
        activity?.finish()
    }

    private fun onOrderDetailsClick(view: View) {
        // Request code 1010 is the one onActivityResult checks.
        startActivityForResult(TakeAndGoOrderHistoryDetailsActivity.newIntent(requireContext(), orderId), 1010)
    }

    private fun onRetryClick(view: View) {
        listener?.onRetry()
    }

    private fun getMessageText(message: TakeAndGoMessages): String {
        return message.value
    }

    private fun showMessages() {
        val messages = takeAndGoMessagesHelper.listMessages
        // A null list leaves both texts as the layout sets them. Ids other than the two handled
        // below are ignored, and if an id repeats, the last message wins.
        messages?.forEach { msg ->
            when (TakeAndGoMessageType.getMessageById(msg.id)) {
                TakeAndGoMessageType.SNG_ONBOARDING_PAYMENT_FAILED_TITLE -> {
                    getBinding().titleText.text = getMessageText(msg)
                }

                TakeAndGoMessageType.SNG_ONBOARDING_PAYMENT_FAILED_DESCRIPTION -> {
                    getBinding().descriptionText.text = getMessageText(msg)
                }

                else -> {}
            }
        }

        // Both conditions are needed: with onlineDiscount true but discountText empty,
        // baseDiscount is hidden.
        if (!getBinding().discountText.text.isNullOrEmpty() && onlineDiscount) {
            getBinding().baseDiscount.visible()
        } else {
            getBinding().baseDiscount.gone()
        }
    }

    override fun initUi() {
        // A missing arguments bundle or a missing key gives false here and 0 for orderId.
        onlineDiscount = arguments?.getBoolean("online_payment_discount") ?: false
        orderId = arguments?.getInt("order_id") ?: 0
        showMessages()
        // The hosting activity must implement TakeAndGoFailPaymentListener, or this cast throws.
        // It runs after showMessages, which does not use the listener.
        listener = activity as TakeAndGoFailPaymentListener
        getBinding().toolbar.setNavigationOnClickListener { onBackClick(it) }
        getBinding().orderDetailsButton.setOnClickListener { onOrderDetailsClick(it) }
        getBinding().retryButton.setOnClickListener { onRetryClick(it) }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code, including a cancelled details screen, sends the user to the home
        // screen.
        if (requestCode == 1010) {
            startHomeActivity()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTakeAndGoFailPaymentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    interface TakeAndGoFailPaymentListener {
        fun onRetry()
        fun onCancel()
    }
}
