package pl.com.ralmetra.centauros.product

import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.turningThePhoneCloses

/** The price-per-unit sheet, up when the phone turns: the screen comes back without it (it lost its text). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmpDialogTest {

    @Test
    fun turningThePhoneClosesTheSheet() = turningThePhoneCloses(CmpDialog("Cena za 1 l: <b>39,98 zł</b>"))
}
