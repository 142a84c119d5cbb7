/*
 * Shows the calendar prize screen with the email from loginHelper's user info and a button that
 * closes it. The binding is created on first access in onCreate. Then setupToolbar installs the
 * toolbar with an up button, and activityCrated fills the email and wires the button.
 */
package pl.com.ralmetra.centauros.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.databinding.ActivityCalendarPriceWinnerBinding

@AndroidEntryPoint
class CalendarSmileWinnerActivity: Hilt_CalendarSmileWinnerActivity<RalmetraViewModel>() {

    companion object {
        fun prepareIntent(context: Context, dashboardCardId: String?): Intent {
            val intent = Intent(context, CalendarSmileWinnerActivity::class.java)
            // A null id is still put under the key DASHBOARD_CARD_ID.
            intent.putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            return intent
        }
    }

    override val layoutId: Int
        get() = 0

    override val analyticsName: String = "Kalenarz nagroda"

    override val viewModelClass: Class<RalmetraViewModel> = RalmetraViewModel::class.java

    /**
     * The binding is inflated on first read, which happens when onCreate sets the content view.
     */
    val binding: ActivityCalendarPriceWinnerBinding by lazy { ActivityCalendarPriceWinnerBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        setupToolbar()
    }

    override fun activityCrated() {
        // The text is empty when there is no user info or no email.
        binding.emailText.text = (loginHelper.userBaseInfo?.email ?: "")
        binding.button3.setOnClickListener{ finish() }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }
}
