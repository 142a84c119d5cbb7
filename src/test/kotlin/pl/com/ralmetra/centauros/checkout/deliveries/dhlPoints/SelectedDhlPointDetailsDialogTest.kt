package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints

import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.dialog.SelectedDhlPointDetailsDialog
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.AddressDetails
import pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model.DhlPoint
import pl.com.ralmetra.centauros.host.turningThePhoneCloses

/** A DHL point's sheet on the picker's map, up when the phone turns: the picker comes back without it (it lost its point and listener). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectedDhlPointDetailsDialogTest {

    @Test
    fun turningThePhoneClosesThePointsSheet() = turningThePhoneCloses(SelectedDhlPointDetailsDialog(DhlPoint(
        5002, "DHL Kraków Rynek", "Automat", null, AddressDetails("Kraków", "31-009", "Szewska", "7", null),
        "PARCELSTATION", "DHL BOX 24/7", "24/7", null, 1.2, true, listOf(1)
    )) {})
}
