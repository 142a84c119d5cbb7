package pl.com.ralmetra.centauros.ble.testInfo

import android.os.Bundle
import android.os.RemoteException
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import beacons.BeaconConsumer
import beacons.BeaconIdentifiers
import beacons.BleScanCallbacks
import beacons.RegionCallbacks
import bleinfo.BeaconListAdapter
import pl.com.ralmetra.centauros.basic.utils.Logger
import org.altbeacon.beacon.AltBeaconParser
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Region
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RegionsProvider
import pl.com.ralmetra.centauros.basic.utils.Logger as DebugLogger

class BleInfoActivity : AppCompatActivity(),
        BeaconConsumer,
        BleScanCallbacks,
        RegionCallbacks {

    companion object {

    }

    private val scanPeriod = 30000

    private val adapter = BeaconListAdapter()

    lateinit var beaconManager: BeaconManager

    override fun onRegionEntered(region: Region?) {
        Logger.debug("$region ")
    }

    override fun onDetermineRegionState(state: Int, region: Region?) {
        Logger.debug("$state $region")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ble_info)
        beaconManager = BeaconManager.getInstanceForApplication(this)
        beaconManager.i(this)
        beaconManager.f(this)
        beaconManager.e(this)

        findViewById<RecyclerView>(R.id.ble_info_recycler).adapter = adapter

    }

    override fun onDestroy() {
        super.onDestroy()
        beaconManager.k0(this)
        beaconManager.U(this)
        beaconManager.c0(null)

    }

    override fun onBeaconsRanged(beacons: MutableCollection<Beacon>?, region: Region?) {
        Logger.debug("${beacons?.size} $region")

        // A null or empty ranging leaves the previous list on screen, so beacons that disappear
        // stay listed until a non-empty ranging replaces them.
        if (!beacons.isNullOrEmpty()) {
            adapter.items().clear()
            adapter.items().addAll(beacons)
        }
        adapter.notifyDataSetChanged()

    }

    override fun onBeaconServiceConnect() {
        //iBeacon parse for Android
        beaconManager.q().add(BeaconParser().u("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"))
        // Same iBeacon layout as the line above plus one data field at byte 25. Both layouts stay
        // registered, so frames with or without that byte are parsed.
        beaconManager.q().add(BeaconParser().u("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25"))

        beaconManager.q().add(AltBeaconParser())

        try {
            val regions = RegionsProvider.regionsList()
            for (r in regions) {
                beaconManager.h0(r)
                beaconManager.g0(r)
            }
            // A region with only the first identifier set. The null second and third identifiers
            // match any value. It goes to h0 only, unlike the list regions, which also go to g0.
            beaconManager.h0(
                    Region("pl.com.ralmetra.centauros.Shop0",
                            BeaconIdentifiers.parse("6ca47a1a-ffd2-4ce9-a0ef-8d964096c870"),
                            null,
                            null)
            )

            // Has its own try, so a RemoteException here still lets the debug log run. One thrown
            // by the region calls skips both.
            try {
                beaconManager.m0()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            DebugLogger.log("StateForRegion", "onBeaconServiceConnect")
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun onRegionExited(region: Region?) {
        Logger.debug("$region ")
    }

}
