/*
 * Shows the final screen of the CRM flow. initUi first wires the click handlers, then starts
 * observing the view model's banner string, then asks the view model to fetch that string. When
 * the string arrives, one promo banner or the fallback buttons become visible. Each click either
 * hands control back to the activity-scoped CrmViewModel or opens a game screen, sets RESULT_OK
 * with the lottery flag and finishes the host activity.
 */
package pl.com.ralmetra.centauros.crmV6.summary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.bubbleLottery.BubbleLotteryActivity
import pl.com.ralmetra.centauros.crmV6.CrmViewModel
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity
import pl.com.ralmetra.centauros.databinding.FragmentCrmSummaryBinding
import pl.com.ralmetra.centauros.game.LotteryWebViewActivity
import pl.com.ralmetra.centauros.game.enums.GameProviderType
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class CrmSummaryFragment :
    Hilt_CrmSummaryFragment<CrmSummaryViewModel>() {

    companion object {
        /**
         * The bundle carries the standalone flag that initUi reads back. The default of true makes
         * moreButton end the flow at the dashboard.
         */
        fun start(isStandaloneRegistration:Boolean = true): CrmSummaryFragment {
            val fragment = CrmSummaryFragment()

            Bundle().apply {
                putBoolean(IS_STANDALONE_REGISTRATION, isStandaloneRegistration)
                fragment.arguments = this
            }

            return fragment
        }
    }

    override val layoutId: Int = 0
    override val viewModelClass = CrmSummaryViewModel::class.java

    private val binding by lazy { FragmentCrmSummaryBinding.inflate(layoutInflater) }
    private var isStandaloneRegistration = true

    private val activityViewModel: CrmViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CrmViewModel::class.java)
    }

    /**
     * The view is the root of the lazily inflated binding, so the binding is created on first
     * access and reused after that.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ScrollView = binding.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach so the transition exists before the view is created. It targets only the
        // two buttons.
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.moreButton, R.id.laterButton))
    }

    override fun initUi() {
        checkRegistrationFrom()
        setObserver()
        // The click handlers read this field only when clicked, so setting it after they are
        // registered still takes effect.
        isStandaloneRegistration = arguments?.getBoolean(IS_STANDALONE_REGISTRATION, true) == true
        // The result comes back to setObserver through bannerMutableLiveData.
        viewModel.getAfterRegistrationBanner()
    }

    private fun setObserver() = with(binding) {
        viewModel.bannerMutableLiveData.observe(viewLifecycleOwner){
            // The view model posts "" when the response has no bannerType, and a null or empty
            // string shows nothing.
            if(!it.isNullOrEmpty()){
                when(CrmSummaryBannerType.getTypeByName(it)){
                    CrmSummaryBannerType.LOTTERY -> lotteryBanner.show()
                    CrmSummaryBannerType.BINGO -> bingoBanner.show()
                    CrmSummaryBannerType.BUBBLE_LOTTERY -> bubbleLotteryBanner.show()
                    else -> {
                        moreButton.show()
                        if (!isStandaloneRegistration) laterButton.setVisibility(View.VISIBLE)
                    }
                }
            }
        }


    }

    private fun checkRegistrationFrom() = binding.run {
        moreButton.text = getString(R.string.crm_summary_option_more)
        moreButton.setOnClickListener {
            // When standalone, the handler ends the CRM process and reopens DashboardActivity with
            // CLEAR_TOP. Otherwise the shared CrmViewModel moves to its next step.
            if (isStandaloneRegistration) {
                activityViewModel.finishProcess()
                Intent(CentaurosApp.context, DashboardActivity::class.java).run {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    this@CrmSummaryFragment.activity?.startActivity(this)
                }
            } else {
                activityViewModel.closeCrmShowNextStep()
            }
        }
        laterButton.setOnClickListener {
            activityViewModel.closeCrmShowSummary()
        }
        lotteryBanner.setShowGameListener {
            openLotteryOrBingoWebView()
        }
        bingoBanner.setOnClick {
            openLotteryOrBingoWebView()
        }
        bubbleLotteryBanner.setOnClick {
            this@CrmSummaryFragment.context?.run {
                startActivity(Intent(this@CrmSummaryFragment.requireContext(), BubbleLotteryActivity::class.java))
            }
            // The extra marks for the caller that a lottery was opened. The activity finishes
            // right after the launch, so the game screen stays on top.
            activity?.setResult(Activity.RESULT_OK, Intent().apply { putExtra(CRM_REGISTER_LOTTERY_OPEN_FLAG, true) })
            activity?.finish()
        }
    }

    /**
     * The lottery and bingo banners both open the web view with provider UniqueOne, then finish
     * the activity the same way the bubble lottery handler does.
     */
    private fun openLotteryOrBingoWebView() {
        context?.apply {
            startActivity(LotteryWebViewActivity.prepareIntent(requireContext()
            , GameProviderType.UniqueOne))
        }

        activity?.setResult(Activity.RESULT_OK, Intent().apply { putExtra(CRM_REGISTER_LOTTERY_OPEN_FLAG, true) })
        activity?.finish()
    }
}
