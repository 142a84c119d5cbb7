/*
 * Child-name step with a text field and a confirm button. Both the keyboard's editor action and
 * the button send the field's text to RossneChildNameViewModel.submitName. The view model answers
 * on two streams. Its validation result becomes the input layout's error. Its go-next event makes
 * the fragment copy the name into the shared RossneRegistrationViewModel and advance. The field is
 * prefilled from the shared model's current child, so returning to this step shows the name
 * entered earlier.
 */
package pl.com.ralmetra.centauros.rossne.childname

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.basic.extensions.setTextWithSelectionOffset
import pl.com.ralmetra.centauros.basic.extensions.showKeyboard
import pl.com.ralmetra.centauros.databinding.FragmentRossneChildNameBinding
import pl.com.ralmetra.centauros.rossne.RossneRegistrationViewModel
import pl.com.ralmetra.centauros.rossne.childname.RossneChildNameViewModel.InputValidationResult.Invalid
import pl.com.ralmetra.centauros.rossne.childname.RossneChildNameViewModel.InputValidationResult.Valid
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class RossneChildNameFragment :
    Hilt_RossneChildNameFragment<RossneChildNameViewModel, FragmentRossneChildNameBinding>() {

    companion object {

        fun start(): RossneChildNameFragment {
            return RossneChildNameFragment()
        }
    }

    override val viewModelClass: Class<RossneChildNameViewModel> = RossneChildNameViewModel::class.java

    private val activityViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(RossneRegistrationViewModel::class.java)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRossneChildNameBinding =
        FragmentRossneChildNameBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }

    override fun initUi() {
        // Observers are registered before the input listeners, so the first submit already has
        // someone listening for its result.
        initViewModel()
        showKeyboard()
        // Any change to the text clears a shown error, so an old message does not stay up while
        // the user edits.
        binding.input.textChanges()
            .subscribe {
                binding.inputLayout.error = null
            }

        binding.input.editorActionEvents()
            .subscribe {
                // When no value can be read, an empty string is sent, which the view model reports
                // as empty input.
                viewModel.submitName((binding.input?.getTypedValue() ?: ""))
            }

        binding.confirmButton.setOnClickListener {
            viewModel.submitName(binding.input?.getTypedValue() ?: "")
        }
    }

    private fun initViewModel() {
        activityViewModel.observeCurrentChild.observe(this) {
            binding.input.setTextWithSelectionOffset(it.firstName)
        }

        viewModel.observeValidation.observe(
            this,
            Observer { result ->
                when (result) {
                    is Valid -> binding.inputLayout.error = null
                    is Invalid -> binding.inputLayout.error = getString(result.messageResId)
                }
            }
        )

        // The event carries only Unit, so the name is read again from the field at this point. The
        // stored name is the field's text, not the space-stripped copy the view model validated.
        viewModel.observeGoNextEvent.observe(this, EventObserver {
            activityViewModel.setChildName(binding.input.getTypedValue())
            activityViewModel.goNext()
        })
    }
}
