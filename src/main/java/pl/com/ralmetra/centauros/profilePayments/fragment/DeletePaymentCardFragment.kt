package pl.com.ralmetra.centauros.profilePayments.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.FragmentDeletePaymentCardBinding
import pl.com.ralmetra.centauros.profilePayments.viewModel.PaymentsViewModel

@AndroidEntryPoint
class DeletePaymentCardFragment : Hilt_DeletePaymentCardFragment<PaymentsViewModel, FragmentDeletePaymentCardBinding>() {
    override val viewModelClass: Class<PaymentsViewModel> get() = PaymentsViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDeletePaymentCardBinding.inflate(inflater, container, false)

    override fun initUi() {
        binding.delete.setOnClickListener {
            viewModel.deleteCard()
        }
        binding.cancel.setOnClickListener {
            requireActivity().onBackPressed()
        }

        viewModel.removeCardObserver.observe(
            this@DeletePaymentCardFragment
        ) {
            // Leaves only on a true result; false keeps the screen open.
            if (it) requireActivity().onBackPressed()
        }
    }
}
