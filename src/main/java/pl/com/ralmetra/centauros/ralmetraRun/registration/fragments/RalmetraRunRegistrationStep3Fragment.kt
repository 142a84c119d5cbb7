/*
 * Third registration step: it opens SelectShopActivity for a shop, passes the returned
 * ShopInformationV5 to the view model, and shows the choice once a ShowStep3 state carries it. The
 * launcher handles the result and the viewState collector redraws the view from it. The next
 * button stays disabled until a shop is selected.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding as BaseFragment
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraRunRegistrationStep3Binding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationViewModel
import pl.com.ralmetra.centauros.ralmetraRun.selectShop.SelectShopActivity

/**
 * A result is used only when its "REQUEST_CODE" extra equals this value. The launcher itself sends
 * no request code with the Intent.
 */
private const val SELECT_SHOP_REQUEST_CODE = 1

@AndroidEntryPoint
class RalmetraRunRegistrationStep3Fragment :
    Hilt_RalmetraRunRegistrationStep3Fragment<RalmetraRunRegistrationViewModel, FragmentRalmetraRunRegistrationStep3Binding>() {
    override val viewModelClass = RalmetraRunRegistrationViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRalmetraRunRegistrationStep3Binding =
        FragmentRalmetraRunRegistrationStep3Binding.inflate(inflater, container, false)

    /**
     * The launcher is created as a property initializer, so it is registered while the fragment is
     * being created. The Activity Result API requires this before the fragment is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing extra reads as 0, which never equals 1, so that result is dropped. A
                // missing or wrongly typed "KeySelectShop" extra becomes null through as?, and
                // then selectShop is not called.
                if (it.data?.getIntExtra("REQUEST_CODE", 0) == SELECT_SHOP_REQUEST_CODE) {
                    (it.data?.getSerializableExtra("KeySelectShop") as? ShopInformationV5)?.let { shopInformation ->
                        viewModel.selectShop(shopInformation)
                    }
                }
            }
        }

    override fun initUi() {
        viewModel.viewState.asFlow().onEach {
            when (it) {
                is RalmetraRunRegistrationViewModel.ViewState.ShowStep3 -> {
                    // With no shop the button is disabled and the label is hidden, so step 4 can
                    // only be reached once a shop is selected.
                    if (it.selectedShop == null) {
                        binding.nextButton.isEnabled = false
                        binding.SelectedShop.hide()
                    } else {
                        binding.nextButton.isEnabled = true
                        binding.SelectedShop.show()
                        // The label joins a fixed prefix with the shop's toString output.
                        binding.SelectedShop.setText("Sample Drugstore, ${it.selectedShop.toString()}")
                    }
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.selectShopButton.setOnClickListener {
            resultLauncher.launch(SelectShopActivity.prepareIntent(requireContext()))
        }

        binding.nextButton.setOnClickListener {
            viewModel.showStep4()
        }

        binding.cancelButton.setOnClickListener {
            // Cancel goes back one step to step 2 and does not leave the registration.
            viewModel.showStep2()
        }
    }
}
