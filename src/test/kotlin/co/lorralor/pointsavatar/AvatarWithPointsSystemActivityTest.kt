package co.lorralor.pointsavatar

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import co.lorralor.pointsavatar.common.model.DynamicEnvironmentTypeModel
import co.lorralor.pointsavatar.common.model.EnvironmentType
import co.lorralor.pointsavatar.common.model.error.Server4XXError
import co.lorralor.pointsavatar.common.model.events.ClientsInfoDataTransfer
import co.lorralor.pointsavatar.common.model.events.ClientsInfoListener
import co.lorralor.pointsavatar.common.model.events.FailedEntranceToModuleReasonEvent
import co.lorralor.pointsavatar.common.model.events.ModuleEntranceFailureReason
import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProviderImpl
import co.lorralor.pointsavatar.module.ClientComponentsDataModule
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi
import pl.com.ralmetra.centauros.host.waitFor

/**
 * The avatar module entered as the dashboard's navigator enters it: the app registers its listener for the module's
 * reports, hands over its user (id, the clients' token, the environment with the app's own API address) and starts
 * the module with the dashboard's action as the screen to return to. The module signs in to its game server with
 * that token; the game server (fixed https hosts, no stand-in) can't be reached here, and the module reports the
 * failed entrance to the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class AvatarWithPointsSystemActivityTest {
    @get:Rule val api = StandInApi()

    @Test
    fun moduleSignsInWithTheHandedOverUserAndReportsItsFailedEntranceToTheApp() {
        DeviceKeyStore.install()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val failures = CopyOnWriteArrayList<FailedEntranceToModuleReasonEvent>()
        val appListener = object : ClientsInfoListener {
            override fun enteringToModuleAuthenticationFailure(reason: FailedEntranceToModuleReasonEvent) { failures += reason }
        }
        ClientsInfoDataTransfer.INSTANCE.addListener(appListener)
        val module = BaseAuthenticationAndTokenDataProviderImpl(app, ClientComponentsDataModule.provideMoshi())
        runBlocking {
            module.passUserInfoBeforeEnteringToModule(7L, "client-token", DynamicEnvironmentTypeModel(EnvironmentType.PROD, "http://api.shop.example/")).last()
        }

        val intent = Intent(app, AvatarWithPointsSystemActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .putExtra("PREVIOUS_ACTIVITY", "android.intent.action.TheMainDashboardActivity")
        Robolectric.buildActivity(AvatarWithPointsSystemActivity::class.java, intent).setup()

        waitFor(20) { failures.isNotEmpty() }
        assertEquals(FailedEntranceToModuleReasonEvent(ModuleEntranceFailureReason.MODULE_SERVICE_ERROR_IN_LOGIN, Server4XXError.UNKNOWN_HOST.raw), failures.single())
    }
}
