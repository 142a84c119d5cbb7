/*
 * Declares no members of its own. The gender screen sends its choice to the activity's view model
 * instead.
 */
package pl.com.ralmetra.centauros.crmV6.gender

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class CrmGenderViewModel : RalmetraViewModel() {
}
