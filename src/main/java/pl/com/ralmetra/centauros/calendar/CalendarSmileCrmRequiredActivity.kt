/*
 * Asks the user to register in CRM before using the calendar. Its button opens CrmActivityV6 for a
 * result under CALENDAR_CRM_REQUIRED, and any result coming back under that code closes this
 * screen. The binding is set in onCreate and read by activityCrated.
 */
package pl.com.ralmetra.centauros.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.databinding.ActivityCalendarSmileCrmRequiredBinding

@AndroidEntryPoint
class CalendarSmileCrmRequiredActivity: Hilt_CalendarSmileCrmRequiredActivity<RalmetraViewModel>() {

    companion object {
        fun prepareIntent(context: Context): Intent = Intent(context, CalendarSmileCrmRequiredActivity::class.java)

        /**
         * The same request code launches CrmActivityV6 and is matched in onActivityResult.
         */
        const val CALENDAR_CRM_REQUIRED = 952
    }

    /**
     * This is zero because the content view comes from the binding set in onCreate.
     */
    override val layoutId: Int
        get() = 0

    override val analyticsName: String = "Kalendarz wymagane logowanie"

    private lateinit var binding: ActivityCalendarSmileCrmRequiredBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set before super.onCreate so that the lateinit field is ready for
        // base-class code reached from there. Reading it earlier would throw.
        binding = ActivityCalendarSmileCrmRequiredBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        binding.registerCrmButton.setOnClickListener {
            startActivityForResultWithTransition(
                CrmActivityV6.prepareIntent(this),
                CALENDAR_CRM_REQUIRED,
                CrmActivityV6.options(this))
        }
    }

    override val viewModelClass: Class<RalmetraViewModel> = RalmetraViewModel::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This closes the screen on any resultCode, including a cancelled CRM screen, as long as
        // the request code matches.
        if (requestCode == CALENDAR_CRM_REQUIRED) {
            finish()
        }
    }
}
