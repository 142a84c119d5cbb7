/*
 * Declares an injectable view model that adds no state or behaviour to RalmetraViewModel.
 */
package pl.com.ralmetra.centauros.profile.viewModels

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import javax.inject.Inject

class ProfileViewModelRedesign @Inject constructor() : RalmetraViewModel() {

}
