/*
 * Builds a scan result for a remote device with no scan record and an RSSI of -60. It hands the
 * result to NativeBleBroadcastReceiver inside an intent under
 * BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, the extra that carries results to a
 * PendingIntent-based scan. It then drains the application's started services and checks that
 * BleNativeScanService is among them.
 */
package pl.com.ralmetra.centauros.ble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.host.ShadowStartingInstrumentation
import pl.com.ralmetra.centauros.host.StandInApi

/** The low-power scan hands a shop beacon's result to the receiver, which stops that scan and starts the beacon service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStartingInstrumentation::class])
class NativeBleBroadcastReceiverTest {
    @get:Rule val api = StandInApi()

    @Test
    fun aShopBeaconStartsTheScanService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        val result = ScanResult(device, null, -60, System.nanoTime())
        NativeBleBroadcastReceiver().onReceive(app, Intent()
            .putParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT, arrayListOf(result)))

        // nextStartedService removes one intent per call and returns null once none is left, which
        // ends generateSequence. The list therefore holds every service started so far, in order.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component!!.className }.toList()
        assertTrue(BleNativeScanService::class.java.name in started)
    }
}
