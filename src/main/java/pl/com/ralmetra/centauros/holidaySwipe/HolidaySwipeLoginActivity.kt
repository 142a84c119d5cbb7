/*
 * Shows the login-required screen for the holiday swipe feature. The base LoginRequiredActivity
 * drives the login, and this subclass only supplies the analytics name, the layout and the message
 * data.
 */
package pl.com.ralmetra.centauros.holidaySwipe

import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredActivity
import pl.com.ralmetra.centauros.loginrequired.LoginRequiredData

@AndroidEntryPoint
class HolidaySwipeLoginActivity : Hilt_HolidaySwipeLoginActivity() {

    override val analyticsName = "ekran logowania tinder swiateczny"

    override fun getLoginRequiredData() = LoginRequiredData(
        toolbarTitle = "",
        contentMessage = "Korzystaj w pełni \nz funkcjonalności aplikacji ExampleShop",
        icon = R.drawable.ic_logo_with_shadow,
    )

    override val layoutId = R.layout.activity_holiday_swipe_login_required

    /**
     * RESULT_OK tells the launching screen that login succeeded, then this screen closes.
     */
    override fun onLoginSuccess() {
        setResult(RESULT_OK)
        finish()
    }
}
