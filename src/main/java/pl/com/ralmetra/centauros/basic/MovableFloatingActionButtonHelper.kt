/*
 * A view that only sends a button state into the injected helper's live data.
 * MovableFloatingActionButton instances observe that data and animate to the state.
 */
package pl.com.ralmetra.centauros.basic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface

@AndroidEntryPoint
class MovableFloatingActionButtonHelper : Hilt_MovableFloatingActionButtonHelper{

    @Inject
    lateinit var ralmetraGoHelper: RalmetraGoHelperInterface

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each observing button ignores a state it already shows.
     */
    fun changeLiveData(rgoButtonState: MovableFloatingActionButton.RGOButtonState) {
        ralmetraGoHelper.changeButtonStateLiveData(rgoButtonState)
    }
}
