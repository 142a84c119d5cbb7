/*
 * Collects the nickname step of registration. Typing clears the field error, while the keyboard
 * action or the confirm button hands the typed text to this screen's view model for validation,
 * whose results set or clear that error. The activity-scoped RegistrationViewModel supplies the
 * nick shown in the field and, when this screen's go-next event fires, receives the typed nick and
 * is told to advance.
 */
package pl.com.ralmetra.centauros.registration.nick

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import dagger.hilt.android.AndroidEntryPoint
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.setTextWithSelectionOffset
import pl.com.ralmetra.centauros.databinding.FragmentRegistrationNickBinding
import pl.com.ralmetra.centauros.registration.RegistrationViewModel
import pl.com.ralmetra.centauros.registration.nick.RegistrationNickViewModel.InputValidationResult.Invalid
import pl.com.ralmetra.centauros.registration.nick.RegistrationNickViewModel.InputValidationResult.Valid
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class RegistrationNickFragment :
    Hilt_RegistrationNickFragment<RegistrationNickViewModel, FragmentRegistrationNickBinding>() {

    companion object {
        fun start(): RegistrationNickFragment {
            return RegistrationNickFragment()
        }
    }

    /**
     * Scoped to the activity so every registration step shares one instance; the first access must
     * come after attachment, since requireActivity throws otherwise.
     */
    private val activityViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(RegistrationViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRegistrationNickBinding {
        return FragmentRegistrationNickBinding.inflate(inflater, container, false)
    }

    override val viewModelClass = RegistrationNickViewModel::class.java


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set during attach so the slide-up transition is already in place when the fragment
        // enters.
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }

    override fun initUi() {
        initViewModel()

        binding.nickInput.textChanges()
            .subscribe { binding.nickInputLayout.error = null }

        // Any editor action on the field submits, matching a tap on the confirm button.
        binding.nickInput.editorActionEvents()
            .subscribe { viewModel.submitNick(binding.nickInput.getTypedValue()) }

        binding.confirmButton.setOnClickListener { viewModel.submitNick(binding.nickInput.getTypedValue()) }
        hideKeyboard()
    }

    private fun initViewModel() {
        // Each emission overwrites whatever is in the field with the stored nick.
        activityViewModel.observeRegistrationData.observe(this) {
            binding.nickInput.setTextWithSelectionOffset(it.nick)
        }

        viewModel.observeNickValidation.observe(this) {
            when (it) {
                Valid -> binding.nickInputLayout.error = null
                is Invalid -> binding.nickInputLayout.error = getString(it.messageResId)
            }
        }

        viewModel.observeGoNextEvent.observe(this, EventObserver {
            // The nick is read from the field again at event time and stored before goNext, so the
            // next step sees it already set.
            activityViewModel.setNick(binding.nickInput.getTypedValue())
            activityViewModel.goNext()
        })
    }

}
