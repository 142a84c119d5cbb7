/*
 * Shows a spinning loader while the shared registration view model starts a payment. On UI setup
 * it starts the rotation, asks the view model to start the payment, then watches the view state.
 * Any Error state triggers a reload of personal data with true. The animator is cancelled when the
 * view lifecycle is destroyed, and the state collection runs in the view lifecycle scope, so both
 * stop with the view.
 */
package pl.com.ralmetra.centauros.ralmetraRun.payment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding as BaseFragment
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraRunPaymentBinding
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationViewModel
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationViewModel.ViewState

@AndroidEntryPoint
class RalmetraRunPaymentFragment :
    Hilt_RalmetraRunPaymentFragment<RalmetraRunRegistrationViewModel, FragmentRalmetraRunPaymentBinding>() {

    override val viewModelClass: Class<RalmetraRunRegistrationViewModel> =
        RalmetraRunRegistrationViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRalmetraRunPaymentBinding {
        return FragmentRalmetraRunPaymentBinding.inflate(inflater, container, false)
    }

    override fun initUi() {
        setLoader()

        // Payment starts before the state observer is attached; the LiveData flow still delivers
        // its latest value on collection, so an early Error is not lost.
        viewModel.initPayment()

        viewModel.viewState.asFlow().onEach {
            if (it is ViewState.Error) {
                viewModel.loadPersonalData(true)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setLoader() {
        // One full turn per second, repeating indefinitely at constant speed until the destroy
        // observer cancels it.
        val loaderAnimator = ObjectAnimator.ofFloat(binding.loader, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) loaderAnimator.cancel()
        })
    }
}
