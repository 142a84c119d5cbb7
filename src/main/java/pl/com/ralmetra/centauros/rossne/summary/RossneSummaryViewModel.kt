/*
 * Adds nothing to RalmetraViewModel and only gives the summary screen its own type.
 */
package pl.com.ralmetra.centauros.rossne.summary

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class RossneSummaryViewModel : RalmetraViewModel()
