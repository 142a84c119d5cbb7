/*
 * Shows a countdown while a payment confirmation is pending, then closes the host activity with a
 * result. newInstance stores the countdown length in the arguments, and initUi reads it back to
 * set up the timer view. initUi needs the binding, so it must run after onCreateView. When the
 * timer ends, a main-thread coroutine waits three seconds, writes PAYMENT_STATUS 3 into the
 * activity's own intent, returns that intent as RESULT_OK and finishes the activity.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.FragmentTakeAndGoPayUConfirmationBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.BaseFragmentVB as BaseFragment
import pl.com.ralmetra.centauros.basic.views.timer.TimerCircularProgressView

@AndroidEntryPoint
class TakeAndGoPayUConfirmationFragment : Hilt_TakeAndGoPayUConfirmationFragment() {

    private var binding: FragmentTakeAndGoPayUConfirmationBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val requireBinding
        get() = binding!!

    companion object {
        fun newInstance(pendingTime: Int): TakeAndGoPayUConfirmationFragment {
            val fragment: TakeAndGoPayUConfirmationFragment = TakeAndGoPayUConfirmationFragment()
            val args: Bundle = Bundle()
            args.putInt("pending_time", pendingTime)

            fragment.arguments = args
            return fragment
        }
    }

    override fun initUi() {
        // The 60 fallback applies only when no arguments bundle is set, because a bundle without
        // the key already yields 0.
        val pendingTime: Int = arguments?.getInt("pending_time") ?: 60

        requireBinding.timer.timerHandler = Handler()
        requireBinding.timer.setTime(pendingTime, pendingTime)
        requireBinding.timer.onTimerEndListener = {
            CoroutineScope(Dispatchers.Main).launch {
                // Every activity call below is null-safe, so if the fragment is detached during
                // the wait, nothing is sent or finished.
                delay(3000)

                activity?.intent?.putExtra("PAYMENT_STATUS", 3)
                // The activity's launching intent, now carrying the status extra, is handed back
                // as the result data.
                activity?.setResult(Activity.RESULT_OK, activity?.intent)
                activity?.finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTakeAndGoPayUConfirmationBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding lets the view hierarchy be freed while the fragment instance itself
        // lives on.
        binding = null
    }
}
