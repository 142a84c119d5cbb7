/*
 * Hosts the beauty diagnostics profile screens: on creation it gives itself to the view model as
 * the web API view provider and shows the profile list, and showProfile swaps in the detail
 * fragment for the chosen profile id, adding it to the back stack so back returns to the list.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics

import dagger.hilt.android.AndroidEntryPoint
import listeners.ActivityHost
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.beautyDiagnostics.fragments.BeautyDiagnosticsProfileFragment
import pl.com.ralmetra.centauros.beautyDiagnostics.fragments.BeautyDiagnosticsProfileListFragment
import pl.com.ralmetra.centauros.beautyDiagnostics.viewModels.BeautyDiagnosticsProfileViewModel
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6

@AndroidEntryPoint
class BeautyDiagnosticsProfileActivity : RalmetraBaseActivityV6<BeautyDiagnosticsProfileViewModel>(), ActivityHost {
    override val viewModelClass = BeautyDiagnosticsProfileViewModel::class.java
    override val analyticsName = "Diagnostyka piękna"

    override val layoutId = R.layout.activity_beauty_diagnostics_profile

    override fun activityCrated() {
        val activity = this

        viewModel.setWebApiViewProvider(activity)

        // Not added to the back stack, so the list stays as the root screen.
        changeFragment(BeautyDiagnosticsProfileListFragment(), false, "beautyDiagnosticsProfileList")
    }

    override fun showProfile(profileId: Int) {
        changeFragment(BeautyDiagnosticsProfileFragment.newInstance(profileId), true, "beautyDiagnosticsProfile")
    }
}
