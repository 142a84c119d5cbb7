/*
 * Shows the failed-payment screen for one order. It fills the title and description from the
 * shared message list and offers two ways out. The toolbar's back arrow cancels the order through
 * the activity-scoped view model and closes the host activity. The retry button opens the profile
 * screen for that order with the RALMETRA_GO history type. A result for request code
 * FINISH_RALMETRA_GO returns to the dashboard. The order id comes from the arguments set by
 * newInstance and is read in initUi.
 */
package pl.com.ralmetra.centauros.orderPayment.ralmetraGo.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.databinding.ActivityTakeAndGoFailPaymentBinding
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType
import pl.com.ralmetra.centauros.orderPayment.ralmetraGo.viewModels.OrderPaymentPendingViewModel
import pl.com.ralmetra.centauros.profile.ProfileActivity
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages

@AndroidEntryPoint
class CancelPaymentFragment : Hilt_CancelPaymentFragment() {

    private var _binding: ActivityTakeAndGoFailPaymentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Stays 0 until initUi reads the arguments, and is also 0 when no arguments were set.
     */
    private var orderId: Int = 0
    /**
     * Scoped to the host activity, so any other fragment of that activity asking for this view
     * model gets the same instance.
     */
    private val viewModel: OrderPaymentPendingViewModel by lazy {
        ViewModelProvider(requireActivity())[OrderPaymentPendingViewModel::class.java]
    }

    companion object {
        private const val PAYMENT_TYPE_ID = "payment_type_id"
        private const val ORDER_ID = "order_id"
        private const val FINISH_RALMETRA_GO = 1010
        /**
         * The ids go into the arguments bundle rather than fields, so they survive re-creation of
         * the fragment by the system.
         */
        fun newInstance(orderId: Int, paymentTypeId: Int) =
            CancelPaymentFragment().apply {
                arguments = Bundle().apply {
                    putInt(PAYMENT_TYPE_ID, paymentTypeId)
                    putInt(ORDER_ID, orderId)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityTakeAndGoFailPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * A result for FINISH_RALMETRA_GO always sends the user back to the dashboard, whatever the
     * result code or data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            FINISH_RALMETRA_GO -> {
                goDashboard()
            }
        }
    }

    private fun goDashboard() {
        // addFlags keeps any flags createDashboardIntent already set and adds CLEAR_TOP, so a
        // dashboard already in the task is brought forward with the activities above it closed.
        startActivity(createDashboardIntent(requireContext()).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
    }

    override fun initUi() {
        orderId = arguments?.getInt(ORDER_ID) ?: 0

        showMessages()

        binding.toolbar.setNavigationOnClickListener {
            // The order is cancelled before the host activity closes, so leaving this screen by
            // the toolbar drops the order rather than just going back.
            viewModel.cancelOrder(orderId)
            activity?.finish()
        }
        // The host activity stays open here, so coming back from the profile screen shows this
        // failure screen again.
        binding.buttonTryAgain.setOnClickListener {
            startActivity(
                ProfileActivity.prepareIntent(
                    requireContext(),
                    orderId,
                    OrderHistoryType.RALMETRA_GO
                )
            )
        }
    }

    /**
     * show the appropriate message descriptions as per the ids
     */
    private fun showMessages() {
        val listMessages = takeAndGoMessagesHelper.listMessages
        // A null list leaves the layout's own texts; if two entries map to the same type, the
        // later one overwrites the earlier.
        listMessages?.forEach {
            when (TakeAndGoMessageType.getMessageById(it.id)) {
                TakeAndGoMessageType.SNG_ONBOARDING_PAYMENT_FAILED_TITLE -> {
                    binding.txtTitle.text = setMessage(it)
                }

                TakeAndGoMessageType.SNG_ONBOARDING_PAYMENT_FAILED_DESCRIPTION -> {
                    binding.txtDescription.text = setMessage(it)
                }

                else -> {}
            }
        }
    }

    private fun setMessage(takeAndGoMessage: TakeAndGoMessages) = takeAndGoMessage.value

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
