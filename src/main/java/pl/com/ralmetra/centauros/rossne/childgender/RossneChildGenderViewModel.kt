/*
 * Adds nothing to RalmetraViewModel; this step keeps no state of its own.
 */
package pl.com.ralmetra.centauros.rossne.childgender

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class RossneChildGenderViewModel : RalmetraViewModel()
