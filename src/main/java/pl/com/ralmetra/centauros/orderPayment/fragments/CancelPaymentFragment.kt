/*
 * Shows the cancelled-payment screen and routes the user onward. newInstance stores the order id
 * and token as arguments, and lazy properties read them back. The Continue button sends a
 * logged-in user to the profile with the order id. Anyone else goes to the order details with the
 * id and token, and the host activity is closed. The view model is scoped to the host activity, so
 * it shares the host's login state.
 */
package pl.com.ralmetra.centauros.orderPayment.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import databinding.CancelPaymentBinding
import payment.PaymentViewModel
import pl.com.ralmetra.centauros.order.activity.OrderDetailsActivity
import pl.com.ralmetra.centauros.profile.ProfileActivity

class CancelPaymentFragment : Hilt_CancelPaymentFragment() {

    companion object Factory {
        fun newInstance(orderId: Int, orderToken: String): CancelPaymentFragment {
            val args = Bundle()
            args.putInt("ORDER_ID", orderId)
            args.putString("ORDER_TOKEN", orderToken)
            val fragment = CancelPaymentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: CancelPaymentBinding

    /**
     * Scoping to requireActivity() returns the host's PaymentViewModel instance, so this must not
     * be read before the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PaymentViewModel::class.java)
    }

    /**
     * The -1 fallback applies only when arguments are null; a bundle without the key gives 0 from
     * getInt.
     */
    private val orderId by lazy { arguments?.getInt("ORDER_ID") ?: -1 }
    private val orderToken by lazy { arguments?.getString("ORDER_TOKEN") ?: "" }

    private fun handleContinueClick(view: View) {
        val ctx = context
        if (ctx != null) {
            // Only the guest branch finishes the activity, so after opening the profile the
            // payment screen stays on the back stack.
            if (viewModel.loginHelper.isLoged) {
                startActivity(ProfileActivity.createIntent(ctx, orderId))
            } else {
                startActivity(OrderDetailsActivity.createIntent(ctx, orderId, orderToken))
                activity?.finish()
            }
        }
    }

    override fun initUi() {
        binding.continueButton.setOnClickListener { handleContinueClick(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CancelPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
