package co.lorralor.pointsavatar

import co.lorralor.pointsavatar.common.model.events.ClientsInfoDataTransfer
import co.lorralor.pointsavatar.common.model.events.ClientsInfoListener
import co.lorralor.pointsavatar.common.model.events.FailedEntranceToModuleReasonEvent
import co.lorralor.pointsavatar.common.model.events.ModuleEntranceFailureReason
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingActivity
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.call
import pl.com.ralmetra.centauros.host.overHttps
import pl.com.ralmetra.centauros.host.signIn
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The app hands its partner token over to the module, but the user signs out everywhere (from another device) before the
 * module's screen starts: the game's sign-in refuses the token the shop no longer knows with the shop's status, and the
 * module reports that external refusal to the app (not a failure of its own service), so the app can sign the user in again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class, ShadowStartingActivity::class])
class AvatarSignInRefusedTest {
    @get:Rule val api = StandInApi()
    private val failures = CopyOnWriteArrayList<FailedEntranceToModuleReasonEvent>()
    // the module holds the app's listener weakly: the app keeps it, as the test does here
    private val appListener = object : ClientsInfoListener {
        override fun enteringToModuleAuthenticationFailure(reason: FailedEntranceToModuleReasonEvent) { failures += reason }
    }

    @Test
    fun aTokenTheShopNoLongerKnowsIsReportedToTheAppAsRefusedByTheShop() {
        api.overHttps()
        val login = signIn()
        val handOver = avatarModuleHandOver()
        ClientsInfoDataTransfer.INSTANCE.addListener(appListener) // in the place of the app's, which the navigator has added
        api.call("DELETE", "auth/tokens", token = login.authTokenV5)

        Robolectric.buildActivity(AvatarWithPointsSystemActivity::class.java, handOver).setup()

        waitFor(20) { failures.isNotEmpty() }
        assertEquals(FailedEntranceToModuleReasonEvent(ModuleEntranceFailureReason.EXTERNAL_TOKEN_IN_LOGIN, 401), failures.single())
    }
}
