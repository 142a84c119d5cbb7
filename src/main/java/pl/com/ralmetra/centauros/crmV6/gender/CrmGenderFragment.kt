/*
 * Shows two gender choices and hands the user's pick to the activity-wide CrmViewModel, which also
 * moves the flow forward. onCreateView inflates the view through view binding. The slide-up enter
 * transition for both buttons is set on attach, and initUi wires the click listeners. Because
 * binding is lateinit, initUi only works after onCreateView has run.
 */
package pl.com.ralmetra.centauros.crmV6.gender

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.crmV6.CrmViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCrmGenderBinding
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class CrmGenderFragment : Hilt_CrmGenderFragment<CrmGenderViewModel>() {

    lateinit var binding: FragmentCrmGenderBinding

    // The view is inflated through view binding in onCreateView
    override val layoutId: Int = 0

    override val viewModelClass: Class<CrmGenderViewModel> = CrmGenderViewModel::class.java

    /**
     * Scoped to the host activity, so the gender and the navigation call go to the instance the
     * activity shares, not to one owned by this fragment.
     */
    private val activityViewModel: CrmViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(CrmViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCrmGenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Setting enterTransition on attach means it is already in place before the fragment's views
     * are shown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.femaleOptionButton, R.id.maleOptionButton))
    }

    override fun initUi() {
        binding.femaleOptionButton.setOnClickListener { genderSelected(Sex.Female) }
        binding.maleOptionButton.setOnClickListener { genderSelected(Sex.Male) }
    }

    /**
     * The gender is stored before goNext is called, so the flow only moves forward once the choice
     * has been recorded.
     */
    private fun genderSelected(sex: Sex) {
        activityViewModel.setGender(sex)
        activityViewModel.goNext()
    }

    companion object {
        /**
         * Factory that takes no arguments, because the fragment needs no arguments bundle.
         */
        fun start(): CrmGenderFragment {
            return CrmGenderFragment()
        }
    }
}
