/*
 * Shows a name-entry step in the CRM flow. The user's current name comes from the activity-wide
 * CrmViewModel. The keyboard action or the confirm button sends the trimmed text to
 * CrmNameViewModel, whose states swap the confirm button for a spinner and back. Its one-shot
 * go-next event copies the name into the activity view model and moves the flow on. initUi reads
 * the binding, so it needs onCreateView to have run first.
 */
package pl.com.ralmetra.centauros.crmV6.name

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.getTypedValue
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.showKeyboard
import pl.com.ralmetra.centauros.basic.extensions.setTextWithSelectionOffset
import pl.com.ralmetra.centauros.crmV6.CrmViewModel
import pl.com.ralmetra.centauros.databinding.FragmentCrmNameBinding
import pl.com.ralmetra.centauros.utils.EventObserver
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils

@AndroidEntryPoint
class CrmNameFragment : Hilt_CrmNameFragment<CrmNameViewModel>() {

    companion object {
        fun start() = CrmNameFragment()
    }

    override val layoutId: Int = 0

    override val viewModelClass: Class<CrmNameViewModel> = CrmNameViewModel::class.java

    lateinit var binding : FragmentCrmNameBinding

    /**
     * Scoped to the hosting activity rather than this fragment, so its data lives beyond this
     * screen. It is created on first use because requireActivity throws before attach.
     */
    private val activityViewModel: CrmViewModel by lazy { ViewModelProviders.of(requireActivity()).get(CrmViewModel::class.java) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Set at attach, before the fragment is shown, so the slide-up of the confirm button plays
        // on entry.
        runEnterTransition()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCrmNameBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun runEnterTransition() {
        enterTransition = SlideUpTransitionUtils.slideUpTransition(listOf(R.id.confirmButton))
    }

    override fun initUi() {
        initViewModel()

        showKeyboard()

        // Clears a shown empty-name error as soon as the text changes. textChanges also emits the
        // current text on subscribe, so any error is cleared at start.
        binding.input.textChanges().subscribe {
            binding.inputLayout.error = null
        }

        // The keyboard action and the confirm button share one path, so both get the same blank
        // check.
        binding.input.editorActionEvents().subscribe {
            checkAndSubmitName(binding.input.getTypedValue().trim())
        }

        binding.confirmButton.setOnClickListener {
            checkAndSubmitName(binding.input.getTypedValue().trim())
        }
    }

    private fun checkAndSubmitName(name: String) {
        when {
            // Tests the raw input, but text of only spaces is blank either way, so the view model
            // never receives an empty name.
            binding.input.getTypedValue().isBlank() -> binding.inputLayout.error = getString(R.string.initial_setup_error_name_empty)
            else -> viewModel.submitName(name)
        }
    }

    private fun initViewModel() {
        // Prefills the field with the stored name whenever the activity's CRM data emits.
        activityViewModel.observeCrmData.observe(this, {
            binding.input.setTextWithSelectionOffset(it.name)
        })

        viewModel.observeUpdateNameState.observe(this, {
            // Any state other than Loading, including Error, hides the spinner and brings the
            // button back so the user can try again.
            if (it == CrmNameViewModel.UpdateNameState.Loading)
                showLoading()
            else
                nameUpdated()
        })

        viewModel.observeGoNextEvent.observe(this, EventObserver {
            // Reads the field again rather than the submitted value. The name is set before goNext
            // so the next step can see it.
            activityViewModel.setName(binding.input.getTypedValue().trim())
            activityViewModel.goNext()
        })
    }

    private fun showLoading() {
        binding.loading.show()
        binding.confirmButton.invisible()
    }

    private fun nameUpdated() {
        binding.loading.hide()
        binding.confirmButton.show()
    }
}
