/*
 * Shows the password step of registration and colours three rule labels, capital letter, digit and
 * length, from the password view model's checks. Each keystroke recomputes the labels in grey
 * shades and clears any error. Submitting from the keyboard action or the confirm button asks the
 * view model to validate, and failed rules then turn red. A go-next event copies the typed
 * password into the activity-scoped registration view model before advancing. That shared view
 * model also supplies a stored password to prefill the field.
 */
package pl.com.ralmetra.centauros.registration.password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.setTextWithSelectionOffset
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.databinding.FragmentRegistrationPasswordBinding
import pl.com.ralmetra.centauros.registration.RegistrationViewModel
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class RegistrationPasswordFragment : Hilt_RegistrationPasswordFragment<RegistrationPasswordViewModel>() {
    /**
     * The layout comes from the view binding inflated in onCreateView, not from a layout resource
     * id.
     */
    override val layoutId = 0
    override val viewModelClass: Class<RegistrationPasswordViewModel> = RegistrationPasswordViewModel::class.java
    /**
     * Scoped to the hosting activity, so it outlives this fragment and carries the registration
     * data. It is resolved lazily because requireActivity only works once the fragment is
     * attached.
     */
    private val activityViewModel: RegistrationViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(RegistrationViewModel::class.java)
    }

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRegistrationPasswordBinding

    companion object {
        fun start() = RegistrationPasswordFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRegistrationPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned on attach so the transition is already in place before the fragment's views
        // enter.
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }

    override fun initUi() {
        // Observers are registered before the input listeners below are wired.
        initViewModel()
        binding.passwordInput.textChanges().subscribe {
            // All three dots are reset to the plain ellipse first, because the submit observer may
            // have swapped in the wrong-after-confirm drawable.
            binding.capitalLetterLabelDot.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_ellipse))
            binding.digitLabelDot.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_ellipse))
            binding.lengthLabelDot.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_ellipse))
            // A met rule is shown in grey_v6 and an unmet one in dark_grey_v6. For example, an
            // Invalid result with isDigit true and isCapital false leaves the digit row grey_v6
            // and the capital row dark_grey_v6.
            when (val result = viewModel.isPasswordFormatValid(binding.passwordInput.getTypedValue())) {
                RegistrationPasswordViewModel.InputValidationResult.Valid -> {
                    setValidationLabel(binding.capitalLetterLabelDot, binding.capitalLetterLabel, R.color.grey_v6)
                    setValidationLabel(binding.digitLabelDot, binding.digitLabel, R.color.grey_v6)
                    setValidationLabel(binding.lengthLabelDot, binding.lengthLabel, R.color.grey_v6)
                }
                is RegistrationPasswordViewModel.InputValidationResult.Invalid -> {
                    setValidationLabel(binding.capitalLetterLabelDot, binding.capitalLetterLabel, if (result.isCapital) R.color.grey_v6 else R.color.dark_grey_v6)
                    setValidationLabel(binding.digitLabelDot, binding.digitLabel, if (result.isDigit) R.color.grey_v6 else R.color.dark_grey_v6)
                    setValidationLabel(binding.lengthLabelDot, binding.lengthLabel, if (result.isLengthCorrect) R.color.grey_v6 else R.color.dark_grey_v6)
                }
            }
            // Typing drops any error set by a previous submit; the red markers were already
            // replaced above.
            binding.passwordInputLayout.error = null
        }
        // The keyboard action and the confirm button go through the same submit path and read the
        // field at the moment of the action.
        binding.passwordInput.editorActionEvents().subscribe {
            viewModel.submitPassword(binding.passwordInput.getTypedValue())
        }
        binding.confirmButton.setOnClickListener {
            viewModel.submitPassword(binding.passwordInput.getTypedValue())
        }
    }

    /**
     * Tints the dot and its label text with the same colour resource.
     */
    private fun setValidationLabel(imageView: ImageView, textView: TextView, color: Int) {
        setEllipseColor(imageView, color)
        textView.setTextColor(resources.getColor(color))
    }

    private fun initViewModel() {
        activityViewModel.observeRegistrationData.observe(this, { registrationData ->
            binding.passwordInput.setTextWithSelectionOffset(registrationData.password)
        })
        // Reacts to the result of a submit. On Valid it only clears the error and leaves the label
        // colours from the last keystroke.
        viewModel.observePasswordValidation.observe(this, { validationResult ->
            when (validationResult) {
                RegistrationPasswordViewModel.InputValidationResult.Valid -> {
                    binding.passwordInputLayout.error = null
                }
                is RegistrationPasswordViewModel.InputValidationResult.Invalid -> {
                    // Any non-null error set here is cleared again by the textChanges handler on
                    // the next keystroke.
                    binding.passwordInputLayout.error = " "

                    if (!validationResult.isCapital) {
                        // For an unmet rule the tint is removed so the wrong-after-confirm
                        // drawable shows in its own colours, and the label turns red.
                        setEllipseColor(binding.capitalLetterLabelDot, null)
                        binding.capitalLetterLabelDot.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_wrong_after_confirm))
                        binding.capitalLetterLabel.setTextColor(resources.getColor(R.color.v6_text_color_red))
                    } else {
                        binding.capitalLetterLabelDot.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_ellipse))
                        // For a met rule the plain ellipse is restored and tinted grey, with its
                        // label in the same grey.
                        setEllipseColor(binding.capitalLetterLabelDot, R.color.grey_v6) // to set grey helper
                        binding.capitalLetterLabel.setTextColor(resources.getColor(R.color.grey_v6))
                    }
                    if (!validationResult.isDigit) {
                        setEllipseColor(binding.digitLabelDot, null)
                        binding.digitLabelDot.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_wrong_after_confirm))
                        binding.digitLabel.setTextColor(resources.getColor(R.color.v6_text_color_red))
                    } else {
                        binding.digitLabelDot.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_ellipse))
                        binding.digitLabel.setTextColor(resources.getColor(R.color.grey_v6))
                        setEllipseColor(binding.digitLabelDot, R.color.grey_v6) // to set grey helper
                    }
                    if (!validationResult.isLengthCorrect) {
                        setEllipseColor(binding.lengthLabelDot, null)
                        binding.lengthLabelDot.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_wrong_after_confirm))
                        binding.lengthLabel.setTextColor(resources.getColor(R.color.v6_text_color_red))
                    } else {
                        binding.lengthLabelDot.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_password_ellipse))
                        binding.lengthLabel.setTextColor(resources.getColor(R.color.grey_v6))
                        setEllipseColor(binding.lengthLabelDot, R.color.grey_v6) // to set grey helper
                    }
                }
            }
        })
        // The password is stored before goNext so that the next step reads the value typed at
        // submit time.
        viewModel.observeGoNextEvent.observe(this, EventObserver {
            activityViewModel.setPassword(binding.passwordInput.getTypedValue())
            activityViewModel.goNext()
        })
    }

    /**
     * A null colour removes any tint; otherwise the colour resource is resolved and applied as a
     * colour filter.
     */
    private fun setEllipseColor(imageView: ImageView, color: Int?) {
        if (color != null) {
            imageView.setColorFilter(resources.getColor(color))
        } else {
            imageView.colorFilter = null
        }
    }
}
