package pl.com.ralmetra.centauros.product

import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.turningThePhoneCloses

/** The lowest-price-in-30-days sheet, up when the phone turns: the screen comes back without it (it lost its text). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OmnibusDialogTest {

    @Test
    fun turningThePhoneClosesTheSheet() = turningThePhoneCloses(OmnibusDialog("Najniższa cena z 30 dni: <b>17,99 zł</b>"))
}
