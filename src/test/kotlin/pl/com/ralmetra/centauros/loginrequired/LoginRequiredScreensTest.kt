/*
 * Runs every login-required screen through the same path in one loop. Each is built from its own
 * prepareIntent and must show its content message. Its login button must start LoginActivity for a
 * result with ARG_LOGIN_REQUIRED set. A faked RESULT_OK from the login must then finish the
 * screen. Activities started before the click are drained, so the final comparison sees only what
 * the click and the login result started. The opensNext map says which screens open a further
 * activity after a successful login.
 */
package pl.com.ralmetra.centauros.loginrequired

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.host.ShadowGifInfoHandle
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.shownTexts
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.favorite.FavoriteActivity
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.loginrequired.basket.BasketLoginRequiredActivity
import pl.com.ralmetra.centauros.loginrequired.crm.CrmLoginRequiredActivity
import pl.com.ralmetra.centauros.loginrequired.favorite.FavoriteLoginRequiredActivity
import pl.com.ralmetra.centauros.loginrequired.favorite.FavoriteProductLoginRequiredActivity
import pl.com.ralmetra.centauros.loginrequired.notifications.NotificationsLoginRequiredActivity
import pl.com.ralmetra.centauros.loginrequired.rossne.RossneLoginRequiredActivity
import pl.com.ralmetra.centauros.loginrequired.shop.ShopLoginRequiredActivity
import pl.com.ralmetra.centauros.notifications.NotificationsActivity
import pl.com.ralmetra.centauros.rossne.RossneRegistrationActivity
import pl.com.ralmetra.centauros.voucher.VoucherLoginRequiredActivity

/**
 * The login-required screens of a signed-out user: each shows its message, its login button opens the login
 * screen marked as asked for by it, and a successful login closes it (the basket and shop ones answering
 * RESULT_OK; the club, favourites, notifications and Rossne ones opening what the user asked for).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowGifInfoHandle::class])
class LoginRequiredScreensTest {
    @get:Rule val api = StandInApi()

    @Test
    fun eachScreenSendsTheUserToTheLogin() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Eight screens are listed; the voucher one takes an extra argument, passed as null.
        val screens = listOf(
            BasketLoginRequiredActivity.prepareIntent(context), CrmLoginRequiredActivity.prepareIntent(context),
            FavoriteLoginRequiredActivity.prepareIntent(context), FavoriteProductLoginRequiredActivity.prepareIntent(context),
            NotificationsLoginRequiredActivity.prepareIntent(context), RossneLoginRequiredActivity.prepareIntent(context),
            ShopLoginRequiredActivity.prepareIntent(context), VoucherLoginRequiredActivity.prepareIntent(context, null))
        // Screens missing from this map (basket, favourite product, shop, voucher) open nothing
        // after the login, so looking them up gives null.
        val opensNext = mapOf<Class<*>, Class<*>>(CrmLoginRequiredActivity::class.java to CrmActivityV6::class.java,
            FavoriteLoginRequiredActivity::class.java to FavoriteActivity::class.java,
            NotificationsLoginRequiredActivity::class.java to NotificationsActivity::class.java,
            RossneLoginRequiredActivity::class.java to RossneRegistrationActivity::class.java)
        for (intent in screens) {
            // The class comes from the intent's component, and the cast lets buildActivity return
            // a LoginRequiredActivity for every screen.
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<LoginRequiredActivity>
            val screen = Robolectric.buildActivity(type, intent).setup().get()
            assertTrue(type.simpleName, screen.getLoginRequiredData().contentMessage in screen.shownTexts())
            val shadow = shadowOf(screen)
            // This drains the started activities, since generateSequence stops at the first null;
            // count() forces the lazy sequence, so later reads see only what happens after the
            // click.
            generateSequence { shadow.nextStartedActivity }.count() // what opened on start (the version check)
            screen.findViewById<View>(R.id.login)!!.performClick()
            val login = shadow.nextStartedActivityForResult
            assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
            // The login screen must be told it was opened by a login-required screen.
            assertTrue(login.intent.getBooleanExtra(ARG_LOGIN_REQUIRED, false))

            // This stands in for a successful login.
            shadow.receiveResult(login.intent, Activity.RESULT_OK, Intent())
            assertTrue(type.simpleName, screen.isFinishing)
            // Only these two screens are expected to answer RESULT_OK.
            if (screen is BasketLoginRequiredActivity || screen is ShopLoginRequiredActivity)
                assertEquals(Activity.RESULT_OK, shadow.resultCode)
            // The login intent, already read for its result, is still among the started
            // activities, hence it is in the expected set. For the club screen the set is
            // LoginActivity and CrmActivityV6; for the basket screen, where the map gives null and
            // setOfNotNull drops it, it is LoginActivity alone.
            assertEquals(type.simpleName, setOfNotNull(LoginActivity::class.java, opensNext[type]).map { it.name }.toSet(),
                generateSequence { shadow.nextStartedActivity }.map { it.component!!.className }.toSet())
        }
    }
}
