/*
 * Shows the screen for a canceled payment, whose button opens the order's details. The view model
 * is obtained through the hosting activity's ViewModelProvider, so it is shared with that activity
 * and must already hold orderId and orderNumber when the button is tapped. The binding is created
 * in onCreateView and must exist before initUi wires the button.
 */
package pl.com.ralmetra.centauros.paymentFinish.finish.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPaymentCanceledBinding
import pl.com.ralmetra.centauros.order.activity.OrderDetailsActivity
import pl.com.ralmetra.centauros.paymentFinish.finish.PaymentFinishViewModel

@AndroidEntryPoint
class PaymentCanceledFragment : Hilt_PaymentCanceledFragment() {
    private lateinit var binding: FragmentPaymentCanceledBinding
    /**
     * lazy defers the lookup until first use, because requireActivity throws while the fragment is
     * not attached.
     */
    private val viewModel: PaymentFinishViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
                PaymentFinishViewModel::class.java)
    }

    /**
     * The view parameter exists only to match the click-listener signature, so a method reference
     * can be passed.
     */
    private fun openOrderDetails(view: View) {
        startActivity(
                OrderDetailsActivity.createIntent(
                        requireContext(),
                        viewModel.orderId,
                        viewModel.orderNumber
                )
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentCanceledBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun initUi() {
        binding.apply {
            orderDetailsButton.setOnClickListener(this@PaymentCanceledFragment::openOrderDetails)
        }
    }

    companion object {
        /**
         * The payment type id is stored in the fragment arguments under the key "payment_type_id".
         */
        fun newInstance(paymentTypeId: Int) = PaymentCanceledFragment().apply {
            arguments = Bundle().apply { putInt("payment_type_id", paymentTypeId) }
        }
    }
}
