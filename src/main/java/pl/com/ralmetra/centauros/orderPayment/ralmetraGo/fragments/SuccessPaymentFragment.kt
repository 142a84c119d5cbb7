/*
 * Shows the payment-success screen for one order. initUi fills the title and description from the
 * shared message list and tells the injected helper to show a congratulations screen for this
 * order on the dashboard. It also wires the done button, which opens the dashboard, sets an OK
 * result carrying a flag extra, and closes the host activity.
 */
package pl.com.ralmetra.centauros.orderPayment.ralmetraGo.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.presentation.main.createDashboardIntent
import pl.com.ralmetra.centauros.databinding.FragmentTakeAndGoFinishPaymentBinding
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessages

@AndroidEntryPoint
class SuccessPaymentFragment : Hilt_SuccessPaymentFragment() {

    companion object {
        private const val ORDER_ID = "order_id"
        fun newInstance(orderId: Int) =
            SuccessPaymentFragment().apply {
                arguments = Bundle().apply {
                    putInt(ORDER_ID, orderId)
                }
            }
    }

    private var _binding: FragmentTakeAndGoFinishPaymentBinding? = null
    private val binding get() = _binding!!
    /**
     * Read on first access, which is in initUi; getInt gives 0 for a missing key and the elvis
     * gives 0 for missing arguments.
     */
    private val orderId by lazy { arguments?.getInt(ORDER_ID) ?: 0 }

    /**
     * Filled by Hilt field injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var ralmetraGoHelper: RalmetraGoHelperInterface

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTakeAndGoFinishPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUi() {
        val listMessages = takeAndGoMessagesHelper.listMessages
        // A null list keeps the layout texts, and a repeated message type keeps the last value
        // seen.
        listMessages?.forEach {
            when (TakeAndGoMessageType.getMessageById(it.id)) {
                TakeAndGoMessageType.SNG_FINISH_TITLE -> {
                    binding.txtTitle.text = setMessage(it)
                }
                TakeAndGoMessageType.SNG_FINISH_DESCRIPTION -> {
                    binding.txtDescription.text = setMessage(it)
                }
                else -> {}
            }
        }

        // Called each time initUi runs, not only when done is pressed.
        ralmetraGoHelper.showCongratsScreenOnDashboard(orderId, true)

        binding.doneButton.setOnClickListener {
            startActivity(
                createDashboardIntent(requireContext()).apply {
                    // Assigning flags replaces any flags createDashboardIntent set, leaving only
                    // CLEAR_TOP, unlike the addFlags call on the failure screen.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            )
            // The caller of this activity reads the "finishRalmetraGO" extra from the OK result.
            val intent = Intent()
            intent.putExtra("finishRalmetraGO", true)
            // The result is set before finish so that it is handed back when the activity
            // finishes.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()

        }
    }

    private fun setMessage(takeAndGoMessage: TakeAndGoMessages) = takeAndGoMessage.value

}
