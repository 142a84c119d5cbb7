/*
 * Shows the screen for a successful payment. It observes the view model's warning text and banner
 * info and shows or hides their views on each emission. Its show-order button opens order details
 * with the view model's orderId and orderNumber. The view model comes from BaseFragmentV6 through
 * viewModelClass. layoutId returns 0, while the view is inflated from the binding in onCreateView.
 */
package pl.com.ralmetra.centauros.paymentFinish.finish.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.FragmentPaymentSuccessBinding
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import org.jetbrains.anko.onClick
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.order.activity.OrderDetailsActivity
import pl.com.ralmetra.centauros.paymentFinish.finish.PaymentFinishViewModel

class PaymentSuccessFragment : BaseFragmentV6<PaymentFinishViewModel>() {
    override val layoutId: Int 
        get() = 0
    override val viewModelClass: Class<PaymentFinishViewModel> 
        get() = PaymentFinishViewModel::class.java

    lateinit var binding: FragmentPaymentSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no container, so no parent layout
        // params are applied at inflation.
        binding = FragmentPaymentSuccessBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initUi() {

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Null or
        // empty text hides the container, and any other text is shown in it.
        viewModel.warningText.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty().not()) {
                binding.orderSummaryWarningTextContainer.show()
                binding.warningText.text = it
            } else {
                binding.orderSummaryWarningTextContainer.hide()
            }
        }

        // A null banner hides the view. A non-null one is passed to setBannerInfo before the view
        // is shown.
        viewModel.bannerInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.bannerInfoView.setBannerInfo(it)
                binding.bannerInfoView.show()
            } else
                binding.bannerInfoView.hide()
        }

        // Each tap starts a new order-details activity with whatever orderId and orderNumber the
        // view model holds at that moment.
        binding.showOrder.onClick {
            startActivity(
                OrderDetailsActivity.createIntent(
                    requireContext(),
                    viewModel.orderId,
                    viewModel.orderNumber
                )
            )
        }
    }
}
