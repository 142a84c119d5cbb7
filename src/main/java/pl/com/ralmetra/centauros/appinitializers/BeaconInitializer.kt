/*
 * Starts beacon localization at launch when the "beaconLocalization" remote config flag is true: a
 * coroutine on the main dispatcher reads the flag, then starts a BLE scan and schedules the BLE
 * job service.
 */
package pl.com.ralmetra.centauros.appinitializers

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.ble.BleJobService
import pl.com.ralmetra.centauros.ble.NativeBleUtils

class BeaconInitializer @Inject constructor(val remoteConfigParametersUseCase: RemoteConfigParametersUseCase) :
    AppInitializer {

    override fun init(app: CentaurosApp) {
        CoroutineScope(Dispatchers.Main).launch {
            // The flag is read by a suspending call inside launch, so init returns before the scan
            // starts.
            if (remoteConfigParametersUseCase.getBooleanSuspend("beaconLocalization")) {
                NativeBleUtils(app).startScan()
                BleJobService.scheduleJob(app)
            }
        }
    }

}
