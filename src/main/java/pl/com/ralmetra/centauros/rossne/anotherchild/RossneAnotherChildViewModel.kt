/*
 * Empty view model that only supplies the type the another-child fragment's base class needs.
 */
package pl.com.ralmetra.centauros.rossne.anotherchild

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class RossneAnotherChildViewModel : RalmetraViewModel()
