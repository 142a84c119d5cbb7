package pl.com.ralmetra.centauros.holidaySwipe

import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.turningThePhoneCloses

/** The game's consent sheet, up when the phone turns: the screen comes back without it (it lost its link and listener; the screen asks anew). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HolidaySwipeAgreementBottomDialogTest {

    @Test
    fun turningThePhoneClosesTheConsent() = turningThePhoneCloses(HolidaySwipeAgreementBottomDialog().apply {
        regulationsLink = "http://www.shop.example/regulaminy/swieta.pdf"
        agreementListener = {}
    })
}
