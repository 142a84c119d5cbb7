/*
 * Shows the initial-setup step where the user enters a name. Submitting, by the confirm button or
 * a keyboard editor action, goes to InitialSetupNameViewModel, whose Loading, Error and
 * NameUpdated states toggle the spinner and button. A separate go-next event then copies the input
 * into the activity-scoped InitialSetupViewModel and advances setup. The input is pre-filled from
 * that shared ViewModel's name.
 */
package pl.com.ralmetra.centauros.initialsetup.name

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.setTextWithSelectionOffset
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.showKeyboard
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.FragmentInitialSetupNameBinding
import pl.com.ralmetra.centauros.initialsetup.InitialSetupViewModel
import pl.com.ralmetra.centauros.initialsetup.name.InitialSetupNameViewModel.UpdateNameState
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class InitialSetupNameFragment : Hilt_InitialSetupNameFragment<InitialSetupNameViewModel, FragmentInitialSetupNameBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInitialSetupNameBinding =
        FragmentInitialSetupNameBinding.inflate(inflater, container, false)

    override val viewModelClass = InitialSetupNameViewModel::class.java

    // ViewModel shared with the hosting activity
    // P.S. it is deprecated
    private val activityViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(InitialSetupViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        runEnterTransition()
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }

    override fun initUi() {
        initViewModel()
        showKeyboard()
        // Any edit clears the error on the input layout, whatever set it.
        binding.input.textChanges().subscribe {
            binding.inputLayout.error = null
        }
        // Every editor action, such as the keyboard's done key, submits exactly as the confirm
        // button does.
        binding.input.editorActionEvents().subscribe {
            viewModel.submitName(binding.input.getTypedValue())
        }
        binding.confirmButton.setOnClickListener {
            viewModel.submitName(binding.input.getTypedValue())
        }
    }

    private fun initViewModel() {
        activityViewModel.observeName.observe(this) { name ->
            binding.input.setTextWithSelectionOffset(name)
        }
        viewModel.observeUpdateNameState.observe(this) { state ->
            when (state) {
                UpdateNameState.Loading -> showLoading()
                is UpdateNameState.Error -> showError()
                UpdateNameState.NameUpdated -> nameUpdated()
            }
        }
        // setName runs before goNext so any step observing observeName, such as the CRM title,
        // already sees the new name; the value is read from the input again at this point.
        viewModel.observeGoNextEvent.observe(this, EventObserver {
            activityViewModel.setName(binding.input.getTypedValue())
            activityViewModel.goNext()
        })
    }

    private fun showLoading() {
        binding.loading.show()
        binding.confirmButton.invisible()
    }

    /**
     * The Error payload is not read; only the spinner and button are reset.
     */
    private fun showError() {
        binding.loading.hide()
        binding.confirmButton.show()
    }

    private fun nameUpdated() {
        binding.loading.hide()
        binding.confirmButton.show()
        // Asks the name ViewModel to refresh the dashboard welcome message once the update
        // succeeds.
        viewModel.refreshDashboardWelcomeMessage()
    }

    companion object {
        fun start() = InitialSetupNameFragment()
    }
}
