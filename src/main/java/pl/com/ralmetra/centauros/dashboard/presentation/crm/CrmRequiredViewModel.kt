/*
 * Adds no members to RalmetraViewModel; CrmRequiredActivity uses it as its viewModelClass.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.crm

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class CrmRequiredViewModel : RalmetraViewModel()
