/*
 * Shows the cancelled-payment screen inside the pending-payment activity. The view is inflated in
 * onCreateView, and initUi fills in the text and wires the button. The history button marks the
 * host activity RESULT_OK and finishes it, which hands control back to the screen that started it.
 */
package pl.com.ralmetra.centauros.orderPayment.history.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.databinding.FragmentCancelPaymentBinding
import pl.com.ralmetra.centauros.orderPayment.history.viewModels.OrderPaymentPendingViewModel

@AndroidEntryPoint
class CancelPaymentFragment : Hilt_CancelPaymentFragment() {
    private val viewModel: OrderPaymentPendingViewModel by lazy {
        ViewModelProvider(requireActivity()).get(OrderPaymentPendingViewModel::class.java)
    }

    private lateinit var binding: FragmentCancelPaymentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCancelPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initUi reads the lateinit binding, so it must run after onCreateView has assigned it.
     */
    override fun initUi() {
        binding.information.text = "Twoja płatność została anulowana."

        binding.openHistory.setOnClickListener {
            // The result is set before finish so that the caller receives OK even though the
            // payment was cancelled.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }
}
