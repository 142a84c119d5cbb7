/*
 * Presents a yes/no step of the child registration flow: the positive button asks the
 * activity-scoped RossneRegistrationViewModel to create another child, and the negative one
 * advances the flow with goNext. All flow state lives in that shared view model, and the enter
 * transition is set on attach, before the view exists.
 */
package pl.com.ralmetra.centauros.rossne.anotherchild

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.FragmentRossneAnotherChildBinding
import pl.com.ralmetra.centauros.rossne.RossneRegistrationViewModel
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class RossneAnotherChildFragment : Hilt_RossneAnotherChildFragment<RossneAnotherChildViewModel, FragmentRossneAnotherChildBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentRossneAnotherChildBinding.inflate(inflater, container, false)

    override val viewModelClass = RossneAnotherChildViewModel::class.java

    /**
     * Resolved from the host activity, so every fragment of that activity gets the same
     * registration view model; lazy, so requireActivity runs only on first use after attach.
     */
    private val activityViewModel by lazy {
        ViewModelProviders.of(requireActivity())[RossneRegistrationViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(
            listOf(
                R.id.positiveButton, R.id.negativeButton,
            )
        )
    }

    override fun initUi() {
        binding.positiveButton.setOnClickListener { activityViewModel.createAnotherChild() }
        binding.negativeButton.setOnClickListener { activityViewModel.goNext() }
    }

    companion object {
        fun start(): RossneAnotherChildFragment {
            return RossneAnotherChildFragment()
        }
    }
}
