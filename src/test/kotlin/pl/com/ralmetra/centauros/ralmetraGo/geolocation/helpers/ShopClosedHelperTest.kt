/*
 * Sets the clock to midday with middayOnThePhone, then checks that shopIsOpen reports open for
 * OpenHours whose fourteen strings pair an opening at 00:00 with a closing at 22:00.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.helpers

import org.junit.Assert.assertTrue
import org.junit.Test
import pl.com.ralmetra.centauros.delivery.model.OpenHours
import pl.com.ralmetra.centauros.host.middayOnThePhone

/** Scan-and-go's check of a shop's hours for today. */
class ShopClosedHelperTest {

    @Test
    fun aShopOpenFromMidnightIsOpenAtMidday() {
        middayOnThePhone()
        val hours = OpenHours("00:00", "22:00", "00:00", "22:00", "00:00", "22:00", "00:00", "22:00",
            "00:00", "22:00", "00:00", "22:00", "00:00", "22:00")
        assertTrue(ShopClosedHelper().shopIsOpen(hours))
    }
}
