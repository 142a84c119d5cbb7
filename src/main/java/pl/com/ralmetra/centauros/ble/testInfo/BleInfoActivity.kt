/*
 * Lists nearby beacons on screen. onCreate binds to the application-wide BeaconManager and
 * registers this activity for ranging and monitoring callbacks. Once the service connects,
 * onBeaconServiceConnect adds the beacon parsers and starts scanning the configured regions plus
 * one extra ranged region. Each ranging result replaces the adapter's list, while monitoring
 * callbacks are only logged. onDestroy unbinds and removes the same notifiers.
 */
package pl.com.ralmetra.centauros.ble.testInfo

import android.os.Bundle
import android.os.RemoteException
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.MonitorNotifier
import pl.com.ralmetra.centauros.basic.utils.Logger
import org.altbeacon.beacon.AltBeaconParser
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Region
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RegionsProvider

class BleInfoActivity : AppCompatActivity(),
        BeaconConsumer,
        RangeNotifier,
        MonitorNotifier {

    companion object {

    }

    private val scanPeriod = 30000

    private val adapter = BeaconListAdapter()

    lateinit var beaconManager: BeaconManager

    override fun didEnterRegion(region: Region?) {
        Logger.debug("$region ")
    }

    override fun didDetermineStateForRegion(state: Int, region: Region?) {
        Logger.debug("$state $region")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ble_info)
        // The manager is shared by the whole application and outlives this activity, so every
        // notifier added here is removed again in onDestroy.
        beaconManager = BeaconManager.getInstanceForApplication(this)
        // Binding is asynchronous: parsers and regions are set up only in onBeaconServiceConnect,
        // so no ranging results arrive before that callback runs.
        beaconManager.bind(this)
        beaconManager.addRangeNotifier(this)
        beaconManager.addMonitorNotifier(this)

        findViewById<RecyclerView>(R.id.ble_info_recycler)?.adapter = adapter

    }

    override fun onDestroy() {
        super.onDestroy()
        beaconManager.unbind(this)
        beaconManager.removeRangeNotifier(this)
        beaconManager.removeMonitorNotifier(this)
        beaconManager.setRangeNotifier(null)

    }

    /**
     * Called once per ranged region per scan, so the list shows the beacons of whichever region
     * last reported any.
     */
    override fun didRangeBeaconsInRegion(beacons: MutableCollection<Beacon>?, region: Region?) {
        Logger.debug("${beacons?.size} $region")

        // A null or empty result keeps the previous list: if one region reports 3 beacons and the
        // next reports none, the 3 stay listed, though the adapter is still notified.
        if (!beacons.isNullOrEmpty()) {
            adapter.items().clear()
            adapter.items().addAll(beacons)
        }
        adapter.notifyDataSetChanged()

    }

    override fun onBeaconServiceConnect() {
        //iBeacon parse for Android
        beaconManager.beaconParsers.add(BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"))
        beaconManager.beaconParsers.add(BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25"))

        beaconManager.beaconParsers.add(AltBeaconParser())

        // A RemoteException from any start call ends the loop, so regions after the failing one
        // are neither ranged nor monitored.
        try {
            val regions = RegionsProvider.regionsList()
            for (r in regions) {
                beaconManager.startRangingBeaconsInRegion(r)
                beaconManager.startMonitoringBeaconsInRegion(r)
            }
            // A region with only the first identifier set. The null second and third identifiers
            // match any value. It is ranged only, unlike the list regions, which are also monitored.
            beaconManager.startRangingBeaconsInRegion(
                    Region("pl.com.ralmetra.centauros.Shop0",
                            Identifier.parse("6ca47a1a-ffd2-4ce9-a0ef-8d964096c870"),
                            null,
                            null)
            )

            // This call has its own catch, so a failure here still lets the log line below run.
            try {
                beaconManager.updateScanPeriods()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            Logger.log("StateForRegion", "onBeaconServiceConnect")
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun didExitRegion(region: Region?) {
        Logger.debug("$region ")
    }

}
