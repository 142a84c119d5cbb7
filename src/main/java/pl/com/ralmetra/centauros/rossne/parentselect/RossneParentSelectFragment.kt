/*
 * Shows three choice buttons that slide up when the fragment enters; tapping one records the
 * matching ParentSelect in the activity-scoped registration view model and then asks it to move
 * on. The fragment's own view model is the generic RalmetraViewModel, so the choice is kept only
 * in the shared activity view model. The enter transition is set in onAttach, before the view is
 * inflated.
 */
package pl.com.ralmetra.centauros.rossne.parentselect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.FragmentRossneParentSelectBinding
import pl.com.ralmetra.centauros.rossne.RossneRegistrationViewModel
import pl.com.ralmetra.centauros.rossne.domain.ParentSelect
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class RossneParentSelectFragment : Hilt_RossneParentSelectFragment<RalmetraViewModel, FragmentRossneParentSelectBinding>() {

    override val viewModelClass = RalmetraViewModel::class.java
    /**
     * Scoped to the activity, so every registration step shares one instance; it is created lazily
     * on the first click, when the fragment is attached.
     */
    private val activityViewModel by lazy { ViewModelProviders.of(requireActivity()).get(RossneRegistrationViewModel::class.java) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentRossneParentSelectBinding.inflate(inflater, container, false)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(
                listOf(R.id.expectingChildButton, R.id.alreadyParentButton, R.id.parentExpectingChildButton)
        )
    }

    override fun initUi() {
        binding.expectingChildButton.setOnClickListener { parentSelect(ParentSelect.EXPECTED_CHILD) }
        binding.alreadyParentButton.setOnClickListener { parentSelect(ParentSelect.ALREADY_PARENT) }
        binding.parentExpectingChildButton.setOnClickListener { parentSelect(ParentSelect.PARENT_EXPECTED_CHILD) }
    }

    /**
     * Stores the choice before calling goNext, so it is already set when the flow advances.
     */
    private fun parentSelect(parentSelect: ParentSelect) {
        activityViewModel.parentSelected(parentSelect)
        activityViewModel.goNext()
    }

    companion object {

        fun start() = RossneParentSelectFragment()
    }
}
