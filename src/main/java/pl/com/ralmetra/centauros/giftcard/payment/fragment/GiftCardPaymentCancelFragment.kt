/*
 * Shows the result screen for a cancelled gift card payment, with a way to open the order's
 * details or go back to the main screen. newInstance stores the order id and token as arguments,
 * and setupButtons reads them back. Request code 1010 links the details launch to
 * onActivityResult, which then returns home. The binding exists only between onCreateView and
 * onDestroyView, so initUi must run in that window.
 */
package pl.com.ralmetra.centauros.giftcard.payment.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.GiftCardPaymentCancelBinding
import pl.com.ralmetra.centauros.dashboard.presentation.main.MainScreenIntents
import pl.com.ralmetra.centauros.giftcard.history.acitvity.GiftCardOrderDetailsHistoryActivity

@AndroidEntryPoint
class GiftCardPaymentCancelFragment: Hilt_GiftCardPaymentCancelFragment() {

    companion object {
        fun newInstance(orderId: Int, orderToken: String): GiftCardPaymentCancelFragment {
            val fragment = GiftCardPaymentCancelFragment()
            val args = Bundle()
            // These keys must match the ones read in setupButtons.
            args.putInt("order_id", orderId)
            args.putString("order_token", orderToken)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: GiftCardPaymentCancelBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private fun returnToHome() {
        val intent = MainScreenIntents.createIntent(requireContext())
        // With CLEAR_TOP, an existing main screen in the task is reused and every activity above
        // it is finished, instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun setupToolbar() = with(binding) {
        gcResultToolbar.setNavigationOnClickListener { returnToHome() }
    }

    private fun setupButtons() = with(binding) {
        // getInt yields 0 when the key is absent, so orderId is null only if the fragment has no
        // arguments at all; orderToken may still be null.
        val orderId = arguments?.getInt("order_id")
        val orderToken = arguments?.getString("order_token")
        checkOrderBt.setOnClickListener {
            if (orderId != null) {
                startActivityForResult(GiftCardOrderDetailsHistoryActivity.createIntent(requireContext(), orderId, orderToken), 1010)
            }
        }
    }

    override fun initUi() {
        setupButtons()
        setupToolbar()
    }

    /**
     * When the order details activity returns, go back to the main screen
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code, including a cancel, sends the user home.
        if (requestCode == 1010) {
            returnToHome()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GiftCardPaymentCancelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
