/*
 * Shows the child-sex step of a registration flow as two option buttons, female and male. Tapping
 * either one stores that choice in the activity-scoped RossneRegistrationViewModel and then asks
 * that model to advance to the next step. The fragment's own view model is only handed to the base
 * class. On attach, the fragment sets up a slide-up enter transition for both buttons.
 */
package pl.com.ralmetra.centauros.rossne.childgender

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.FragmentRossneChildGenderBinding
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.rossne.RossneRegistrationViewModel
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class RossneChildGenderFragment :
    Hilt_RossneChildGenderFragment<RossneChildGenderViewModel, FragmentRossneChildGenderBinding>() {

    companion object {

        fun start(): RossneChildGenderFragment = RossneChildGenderFragment()
    }

    override val viewModelClass = RossneChildGenderViewModel::class.java

    /**
     * Scoped to the activity, so every step fragment shares one registration model. It is lazy
     * because requireActivity() throws until the fragment is attached.
     */
    private val activityViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(RossneRegistrationViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRossneChildGenderBinding =
        FragmentRossneChildGenderBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach so the transition is in place before the fragment is shown.
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(
            listOf(
                R.id.femaleOptionButton,
                R.id.maleOptionButton,
            )
        )
    }

    override fun initUi() {
        binding.femaleOptionButton.setOnClickListener {
            genderSelected(Sex.Female)
        }

        binding.maleOptionButton.setOnClickListener {
            genderSelected(Sex.Male)
        }
    }

    private fun genderSelected(sex: Sex) {
        // The value is stored before goNext(), so whatever goNext() triggers can already read the
        // chosen sex.
        activityViewModel.setChildGender(sex)
        activityViewModel.goNext()
    }
}
