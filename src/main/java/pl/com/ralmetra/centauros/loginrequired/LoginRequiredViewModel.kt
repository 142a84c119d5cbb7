/*
 * View model for the login-required screen, adding nothing to RalmetraViewModel.
 */
package pl.com.ralmetra.centauros.loginrequired

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class LoginRequiredViewModel : RalmetraViewModel()
