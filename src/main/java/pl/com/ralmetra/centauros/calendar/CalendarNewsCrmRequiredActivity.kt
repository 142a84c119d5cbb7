/*
 * Shows a screen telling the user that CRM registration is needed for the calendar news, with a
 * button that opens CrmActivityV6 for a result. Whatever that activity returns, this screen
 * finishes once control comes back, so the user lands on whatever started it.
 */
package pl.com.ralmetra.centauros.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.databinding.ActivityCalendarNewsCrmRequiredBinding

@AndroidEntryPoint
class CalendarNewsCrmRequiredActivity : Hilt_CalendarNewsCrmRequiredActivity<RalmetraViewModel>() {

    // The layout is inflated through view binding in onCreate.
    override val layoutId: Int = 0

    /**
     * The plain base view model type is enough, since this screen loads no data of its own.
     */
    override val viewModelClass: Class<RalmetraViewModel>
        get() = RalmetraViewModel::class.java

    override val analyticsName: String
        get() = "Kalendarz wymagane logowanie"

    private lateinit var binding : ActivityCalendarNewsCrmRequiredBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated and set as content before super.onCreate so the lateinit binding is assigned
        // before any base setup runs; activityCrated reads it and would throw if it were still
        // unset.
        binding = ActivityCalendarNewsCrmRequiredBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }


    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        binding.registerCrmButton.setOnClickListener {
            // Launched with CALENDAR_CRM_REQUIRED so that onActivityResult can recognise the
            // return from CRM.
            startActivityForResultWithTransition(
                CrmActivityV6.prepareIntent(this),
                CALENDAR_CRM_REQUIRED,
                CrmActivityV6.options(this)
            )
        }
        binding.message.text = getString(R.string.calendar_news_crm_required)
        binding.icon.setImageResource(R.drawable.news_calendar_login_background)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are ignored, so a cancelled registration also closes this screen.
        if(requestCode == CALENDAR_CRM_REQUIRED){
            finish()
        }
    }

    companion object {
        /**
         * Request code used only for the equality check in onActivityResult.
         */
        const val CALENDAR_CRM_REQUIRED = 952
        fun prepareIntent(context: Context): Intent = Intent(context, CalendarNewsCrmRequiredActivity::class.java)
    }
}
