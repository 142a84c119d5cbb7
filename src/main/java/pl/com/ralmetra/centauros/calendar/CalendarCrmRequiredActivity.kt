/*
 * Screen shown when the calendar requires CRM registration. It inflates its own binding, sets the
 * toolbar as the action bar, and on a button tap opens CrmActivityV6 for a result under
 * CALENDAR_CRM_REQUIRED. When that request returns, the screen finishes whatever the result code
 * was.
 */
package pl.com.ralmetra.centauros.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.databinding.ActivityCalendarCrmRequiredBinding

@AndroidEntryPoint
class CalendarCrmRequiredActivity : Hilt_CalendarCrmRequiredActivity<RalmetraViewModel>() {

    companion object {

        const val CALENDAR_CRM_REQUIRED = 952

        fun prepareIntent(context: Context) = Intent(context, CalendarCrmRequiredActivity::class.java)

    }

    /**
     * 0 because the content view comes from the binding set in onCreate rather than from a layout
     * id.
     */
    override val layoutId: Int = 0
    override val viewModelClass = RalmetraViewModel::class.java
    override val analyticsName: String = "Kalendarz wymagane logowanie"

    private lateinit var binding: ActivityCalendarCrmRequiredBinding

    /**
     * The binding is set before super.onCreate, so any use of binding reached from the base
     * onCreate finds the lateinit field initialised instead of throwing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCalendarCrmRequiredBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)

        binding.registerCrmButton.setOnClickListener {
            startActivityForResultWithTransition(
                intent = CrmActivityV6.prepareIntent(this),
                requestCode = CALENDAR_CRM_REQUIRED,
                options = CrmActivityV6.options(this)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Success and cancel alike close this screen; results for other request codes are left to
        // super.
        if (requestCode == CALENDAR_CRM_REQUIRED) {
            finish()
        }
    }

}
