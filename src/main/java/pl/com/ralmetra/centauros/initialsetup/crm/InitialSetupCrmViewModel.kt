/*
 * Empty ViewModel subclass that gives the CRM step its typed viewModel.
 */
package pl.com.ralmetra.centauros.initialsetup.crm

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class InitialSetupCrmViewModel : RalmetraViewModel()
