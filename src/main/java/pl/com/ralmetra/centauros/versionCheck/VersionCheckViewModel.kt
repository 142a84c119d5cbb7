/*
 * Empty RalmetraViewModel subclass that VersionCheckActivity names as its viewModelClass.
 */
package pl.com.ralmetra.centauros.versionCheck

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class VersionCheckViewModel : RalmetraViewModel()
