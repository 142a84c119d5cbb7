/*
 * Declares no members of its own, so it behaves exactly like RalmetraViewModel.
 */
package pl.com.ralmetra.centauros.registration.activationlink

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class RegistrationActivationLinkViewModel : RalmetraViewModel()
