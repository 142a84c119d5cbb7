/*
 * Shows the CRM welcome screen, whose confirm button slides up when the fragment enters. The view
 * comes from a lazily inflated binding rather than the layout id, and a confirm tap asks the
 * shared CrmViewModel to move to the next step.
 */
package pl.com.ralmetra.centauros.crmV6.welcome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.jetbrains.anko.sdk27.coroutines.onClick
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.crmV6.CrmViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCrmWelcomeBinding
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

class CrmWelcomeFragment : BaseFragmentV6<CrmViewModel>() {

    override val layoutId = R.layout.fragment_crm_welcome
    override val viewModelClass = CrmViewModel::class.java
    /**
     * Inflated once, on first access, with the fragment's own layoutInflater. Every later
     * onCreateView call returns this same root view.
     */
    val binding by lazy { FragmentCrmWelcomeBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        binding.root

    /**
     * The enter transition is set here, at attach time, so it is in place before the fragment's
     * view is created and shown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }

    override fun initUi() {
        binding.run {
            // The whole UI action of this screen: a tap delegates navigation to the view model's
            // goNext.
            confirmButton.onClick {
                viewModel.goNext()
            }
        }
    }

    companion object {
        fun start(): CrmWelcomeFragment = CrmWelcomeFragment()
    }
}
