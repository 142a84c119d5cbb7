/*
 * Shows the outcome screen for when no smile was detected. Accept asks the shared view model to
 * discover the coupon, and try again reopens detection for the coupon id passed in through start.
 * When the view model's isCouponWon emits, the fragment opens coupon details, logs the show via
 * IxleraHelper and closes the host activity.
 */
package pl.com.ralmetra.centauros.smileDetector.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.coupon.CouponDetailsActivityRedesign
import pl.com.ralmetra.centauros.databinding.FragmentSmileNotDetectedBinding
import pl.com.ralmetra.centauros.smileDetector.SmileDetectorActivity
import pl.com.ralmetra.centauros.smileDetector.SmileDetectorViewModel
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

class SmileNotDetectedFragment: BaseFragmentV6<SmileDetectorViewModel>() {

    override val layoutId: Int = 0

    override val viewModelClass: Class<SmileDetectorViewModel>
        get() = SmileDetectorViewModel::class.java

    private val binding by lazy {
        FragmentSmileNotDetectedBinding.inflate(layoutInflater)
    }

    /**
     * Read back from the arguments that start writes; it is 0 if the fragment was created without
     * arguments.
     */
    private val couponId by lazy {
        arguments?.getInt(COUPON_ID) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initUi() {
        binding.accept.setOnClickListener {
            viewModel.discoverCoupon()
        }
        binding.tryAgain.setUnderlineText()
        // This only works when the host is a SmileDetectorActivity; otherwise the safe cast yields
        // null and the tap does nothing.
        binding.tryAgain.setOnClickListener {
            (activity as? SmileDetectorActivity)?.openFragment(
                SmileDetectorFragment.start(couponId)
            )
        }
        // Each emission opens the details screen, using id 0 if couponDetails is unset, then
        // finishes the host so that back does not return here.
        viewModel.isCouponWon.observe(viewLifecycleOwner) {
            startActivity(
                CouponDetailsActivityRedesign.newIntent(
                    requireContext(),
                    viewModel.couponDetails.value?.id ?: 0
                )
            )
            IxleraHelper.smileDetectorCouponShow(viewModel.couponDetails.value?.id ?: 0, 0)
            activity?.finish()
        }
    }

    companion object {
        private const val COUPON_ID = "COUPON_ID"

        fun start(couponId: Int): SmileNotDetectedFragment {
            val fragment = SmileNotDetectedFragment()
            val bundle = Bundle()
            bundle.putInt(COUPON_ID, couponId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
