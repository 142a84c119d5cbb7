/*
 * Shows a payment-failure screen whose message text comes from the take-and-go message list, with
 * a toolbar back button that closes the activity. newInstance puts the payment type id into the
 * fragment arguments. initUi fills in the message and wires up the toolbar, so it needs the
 * binding created in onCreateView.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.TakeAndGoPaymentFailBinding
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages

@AndroidEntryPoint
class TakeAndGoOrderHistoryPaymentFailFragment : Hilt_TakeAndGoOrderHistoryPaymentFailFragment() {

    companion object {
        /**
         * Stores takeAndGoPayment under the "payment_type_id" argument key, so the value survives
         * fragment recreation.
         */
        fun newInstance(takeAndGoPayment: Int): TakeAndGoOrderHistoryPaymentFailFragment {
            val takeAndGoOrderHistoryOnboardingFragment =
                TakeAndGoOrderHistoryPaymentFailFragment()

            val bundle = Bundle()
            bundle.putInt("payment_type_id", takeAndGoPayment)
            takeAndGoOrderHistoryOnboardingFragment.arguments = bundle

            return takeAndGoOrderHistoryOnboardingFragment
        }
    }

    private var binding: TakeAndGoPaymentFailBinding? = null

    private fun getBinding() = binding!!

    private fun getMessageText(takeAndGoMessages: TakeAndGoMessages): String {
        return takeAndGoMessages.value
    }

    private fun applyMessages() {
        // If listMessages is null, nothing is set and the layout's default text stays. When
        // several entries map to the payment-failed title, the last one wins, because each one
        // overwrites messageText.
        takeAndGoMessagesHelper.listMessages?.forEach { takeAndGoMessages ->
            when (TakeAndGoMessageType.getMessageById(takeAndGoMessages.id)) {
                TakeAndGoMessageType.SNG_ONBOARDING_PAYMENT_FAILED_TITLE -> {
                    getBinding().messageText.text = getMessageText(takeAndGoMessages)
                }
                else -> {}
            }
        }
    }

    override fun initUi() {
        applyMessages()
        getBinding().toolbar.setNavigationOnClickListener { onBackClicked() }
    }

    private fun onBackClicked() {
        // Finishes the whole host activity rather than removing only this fragment.
        activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TakeAndGoPaymentFailBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
