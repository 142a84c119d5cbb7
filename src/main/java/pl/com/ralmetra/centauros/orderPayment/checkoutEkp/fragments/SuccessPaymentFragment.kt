/*
 * Success counterpart of the cancel screen, letting the user open the order's history or leave for
 * the dashboard. The order id and token arrive through the arguments bundle built by newInstance.
 * openOrderHistory captures them once, before the history button's listener is set. In the
 * listener, logged-in users get ProfileActivity with only the id, while others get
 * OrderHistoryActivity, which also receives the token. Both initUi steps need the binding from
 * onCreateView.
 */
package pl.com.ralmetra.centauros.orderPayment.checkoutEkp.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.databinding.FragmentGiftCardPaymentSuccessBinding
import pl.com.ralmetra.centauros.orderHistory.details.activity.OrderHistoryActivity
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType
import pl.com.ralmetra.centauros.profile.ProfileActivity

@AndroidEntryPoint
class SuccessPaymentFragment : Hilt_SuccessPaymentFragment() {

    companion object {
        private const val ORDER_ID = "order_id"
        private const val ORDER_TOKEN = "order_token"

        /**
         * The id and token go into arguments rather than fields so they are restored when the
         * fragment is recreated.
         */
        fun newInstance(orderId: Int, orderToken: String) = SuccessPaymentFragment().apply {
            arguments = Bundle().apply {
                putInt(ORDER_ID, orderId)
                putString(ORDER_TOKEN, orderToken)
            }
        }
    }

    private lateinit var binding: FragmentGiftCardPaymentSuccessBinding

    @Inject
    lateinit var loginHelper: LoginHelper


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGiftCardPaymentSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi(){
        openOrderHistory()
        closeScreen()
    }

    private fun openOrderHistory(){
        // Null only when the fragment has no arguments, since a missing key makes getInt return 0;
        // with no orderId the click is ignored, and a null token is passed on as an empty string.
        val orderId = arguments?.getInt(ORDER_ID)
        val orderToken = arguments?.getString(ORDER_TOKEN)
        binding.btnShowHistoryOrder.setOnClickListener{
            orderId?.let {
                if(loginHelper.isLoged){
                    startActivity(ProfileActivity.prepareIntent(requireContext(), orderId, OrderHistoryType.GIFT_CARD))
                } else {
                    startActivity(
                        OrderHistoryActivity.prepareIntent(
                            requireContext(),
                            orderId,
                            orderToken?:"",
                            OrderHistoryType.GIFT_CARD
                        )
                    )
                }
            }
        }
    }

    private fun closeScreen(){
        binding.toolbar.setNavigationOnClickListener {
            goDashboard()
        }
    }

    private fun goDashboard(){
        val intent = createDashboardIntent(requireContext())
        // CLEAR_TOP finishes everything above an existing dashboard in the task rather than
        // opening a second one over the payment screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
}
