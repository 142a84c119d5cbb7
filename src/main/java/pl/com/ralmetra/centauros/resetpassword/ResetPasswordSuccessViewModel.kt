package pl.com.ralmetra.centauros.resetpassword

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

/**
 * Adds no members to RalmetraViewModel and serves as the success screen's view model type.
 */
class ResetPasswordSuccessViewModel : RalmetraViewModel()
