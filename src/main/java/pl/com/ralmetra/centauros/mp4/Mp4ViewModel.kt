/*
 * Holds the last playback position in milliseconds, starting at 0.
 */
package pl.com.ralmetra.centauros.mp4

import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel

class Mp4ViewModel : RalmetraViewModel() {
    var progress = 0
}
