/*
 * Fragment that only inflates its own layout: initUi sets up nothing, and no view state is
 * observed here. It declares the same view model type as the registration step fragment.
 * inflateBinding inflates without attaching to the container, which leaves attachment to the
 * fragment machinery.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding as BaseFragment
import pl.com.ralmetra.centauros.databinding.FragmentRalmetraRunRegistrationNotAvailableBinding
import pl.com.ralmetra.centauros.ralmetraRun.registration.RalmetraRunRegistrationViewModel

@AndroidEntryPoint
class RalmetraRunRegistrationNotAvailableFragment: Hilt_RalmetraRunRegistrationNotAvailableFragment<RalmetraRunRegistrationViewModel, FragmentRalmetraRunRegistrationNotAvailableBinding>() {
    override fun initUi() {

    }

    override val viewModelClass = RalmetraRunRegistrationViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRalmetraRunRegistrationNotAvailableBinding.inflate(inflater, container, false)
}
