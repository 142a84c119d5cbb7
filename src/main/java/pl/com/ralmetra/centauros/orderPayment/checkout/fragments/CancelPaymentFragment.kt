/*
 * Shows the cancelled-payment screen for one order and opens that order's history when the user
 * taps the button. newInstance stores the order id and token in the fragment arguments, and lazy
 * properties read them back on first use. The view model is taken from the hosting activity, and
 * its login helper decides which history screen to open.
 */
package pl.com.ralmetra.centauros.orderPayment.checkout.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.databinding.FragmentCancelPaymentBinding
import pl.com.ralmetra.centauros.orderHistory.details.activity.OrderHistoryActivity
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryType
import pl.com.ralmetra.centauros.orderPayment.checkout.viewModels.OrderPaymentPendingViewModel
import pl.com.ralmetra.centauros.profile.ProfileActivity

@AndroidEntryPoint
class CancelPaymentFragment : Hilt_CancelPaymentFragment() {

    companion object {
        private const val ORDER_ID = "ORDER_ID"
        private const val ORDER_TOKEN = "ORDER_TOKEN"

        fun newInstance(orderId: Int, orderToken: String) = CancelPaymentFragment().apply {
            arguments = Bundle().apply {
                putInt(ORDER_ID, orderId)
                putString(ORDER_TOKEN, orderToken)
            }
        }
    }

    private lateinit var binding: FragmentCancelPaymentBinding

    /**
     * Scoped to requireActivity(), so this fragment shares the view model instance of its
     * activity, and it must not be read before the fragment is attached.
     */
    private val viewModel: OrderPaymentPendingViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderPaymentPendingViewModel::class.java)
    }

    /**
     * -1 is used only when arguments is null, because a bundle without the key makes getInt return
     * 0.
     */
    private val orderId: Int by lazy { arguments?.getInt(ORDER_ID) ?: -1 }
    private val orderToken: String by lazy { arguments?.getString(ORDER_TOKEN) ?: "" }

	override fun onCreateView(
	    inflater: LayoutInflater,
	    container: ViewGroup?,
	    savedInstanceState: Bundle?,
	): View {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		binding = FragmentCancelPaymentBinding.inflate(inflater, container, false)
		return binding.root
	}

    override fun initUi() {
        binding.openHistory.setOnClickListener {
            context?.let {ctx ->
                if (viewModel.loginHelper.isLoged) {
                    startActivity(ProfileActivity.prepareIntent(ctx, orderId, OrderHistoryType.ONLINE))

                } else {
                    startActivity(OrderHistoryActivity.prepareIntent(ctx, orderId, orderToken))
                    // Only on the guest path is the hosting activity closed, so the user does not
                    // return to this screen with Back.
                    activity?.finish()
                }
            }
        }
    }
}
