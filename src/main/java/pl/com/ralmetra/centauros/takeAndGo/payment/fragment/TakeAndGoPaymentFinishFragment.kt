/*
 * Shows the closing screen of a finished take-and-go payment and sends the user back to the main
 * screen. newInstance packs the order id and two flags into the arguments, and the lazy properties
 * read them on first use. initUi fills the title and description from the shared message list,
 * asks the injected helper to show a congrats screen on the dashboard for this order, and wires
 * the continue button. On continue, the main screen is started with CLEAR_TOP. Unless this screen
 * was opened from payment history, the host activity then finishes with finishRalmetraGO in its
 * result.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.FragmentTakeAndGoPaymentFinishBinding
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface as RossmannGoHelper
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.BaseFragmentVB as BaseFragment
import pl.com.ralmetra.centauros.dashboard.presentation.main.MainScreenIntents
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages

@AndroidEntryPoint
class TakeAndGoPaymentFinishFragment : Hilt_TakeAndGoPaymentFinishFragment() {

    private var binding: FragmentTakeAndGoPaymentFinishBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val requireBinding
        get() = binding!!

    /**
     * Each value is read once, on first access. The 0 and false fallbacks apply only without an
     * arguments bundle, since missing keys already give 0 or false.
     */
    private val orderId by lazy {
        arguments?.getInt("order_id") ?: 0
    }
    private val isOnlinePayment by lazy {
        arguments?.getBoolean("online_payment") ?: false
    }
    private val isPaymentHistory by lazy {
        arguments?.getBoolean("is_payment_history") ?: false
    }

    /**
     * Set by Hilt when the fragment attaches, before initUi can use it.
     */
    @Inject
    lateinit var ralmetraGoHelper: RossmannGoHelper

    companion object {
        fun newInstance(orderId: Int, isOnlinePayment: Boolean, isPaymentHistory: Boolean): TakeAndGoPaymentFinishFragment {
            val fragment = TakeAndGoPaymentFinishFragment()
            val args = Bundle()
            args.putInt("order_id", orderId)
            args.putBoolean("online_payment", isOnlinePayment)
            args.putBoolean("is_payment_history", isPaymentHistory)

            fragment.arguments = args
            return fragment
        }
    }

    override fun initUi() {
        // If listMessages is null, nothing is set and the layout's own texts stay. If several
        // messages map to one type, the last one wins.
        takeAndGoMessagesHelper.listMessages?.forEach {
            // Ids of any other type, or with no matching type, fall to the empty branch and are
            // ignored.
            when(TakeAndGoMessageType.getMessageById(it.id)) {
                TakeAndGoMessageType.SNG_FINISH_TITLE -> requireBinding.title.text = it.getMessageText()
                TakeAndGoMessageType.SNG_FINISH_DESCRIPTION -> requireBinding.description.text = it.getMessageText()
                else -> {}
            }
        }

        // Runs every time initUi runs, passing the order id together with the online-payment flag.
        ralmetraGoHelper.showCongratsScreenOnDashboard(orderId, isOnlinePayment)

        requireBinding.continueButton.setOnClickListener(::onContinueClick)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTakeAndGoPaymentFinishBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Returns the message's value unchanged.
     */
    private fun TakeAndGoMessages.getMessageText(): String = value

    private fun onContinueClick(view: View) {
        val intent: Intent = MainScreenIntents.createIntent(requireContext())
        // If a main screen already exists in the task, CLEAR_TOP closes the activities above it
        // instead of stacking a new copy on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)

        // Opened from payment history, the host activity stays open; otherwise it closes with
        // finishRalmetraGO set in its result.
        if (!isPaymentHistory) {
            // A new, empty intent carries the result, not the activity's launching intent.
            val intent: Intent = Intent()
            intent.putExtra("finishRalmetraGO", true)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }
}
