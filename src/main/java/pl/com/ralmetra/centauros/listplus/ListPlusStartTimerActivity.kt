/*
 * Shows the list's countdown. The content stays hidden behind the loader until
 * listPlusInformation() delivers data, and then the timer shows the remaining and overall seconds.
 * The activity finishes when that data has no overall seconds, when the timer ends, or when the
 * confirm button is pressed.
 */
package pl.com.ralmetra.centauros.listplus

import android.os.Handler
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.listplus_activity_start_timer.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

@AndroidEntryPoint
class ListPlusStartTimerActivity : RalmetraBaseActivityV6<ListPlusViewModel>() {
    override val layoutId: Int = R.layout.listplus_activity_start_timer
    override val viewModelClass: Class<ListPlusViewModel> = ListPlusViewModel::class.java


    override fun activityCrated() {
        setSupportActionBar(toolbar)
        widget_group.hide()

        confirmButton.setOnClickListener { finish() }
        // Handler() with no argument binds to the looper of the calling thread.
        timer.setTimerHandler(Handler())
        viewModel.fetchInformation(false)

        viewModel.listPlusInformation().observe(
            this,
            Observer {
                // A null value or a missing countdown counts as no timer; a missing
                // remainingSeconds falls back to 0.
                if (it?.countdown?.overallSeconds == null) {
                    finish()
                } else {
                    loader.hide()
                    widget_group.show()
                    timer.showTime(
                        it.countdown?.remainingSeconds ?: 0,
                        it.countdown?.overallSeconds ?: 0
                    )
                }
            }
        )

        timer.setOnTimerEndListener { finish() }
    }
}
