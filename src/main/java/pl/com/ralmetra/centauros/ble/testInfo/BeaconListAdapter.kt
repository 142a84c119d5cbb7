package pl.com.ralmetra.centauros.ble.testInfo

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.altbeacon.beacon.Beacon

/**
 * The beacons of the last ranging on the BLE info screen, one line each: identifiers, signal and
 * distance.
 */
class BeaconListAdapter : RecyclerView.Adapter<BeaconListAdapter.BeaconViewHolder>() {

    private val beacons = mutableListOf<Beacon>()

    fun items(): MutableList<Beacon> = beacons

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BeaconViewHolder(TextView(parent.context))

    override fun getItemCount(): Int = beacons.size

    override fun onBindViewHolder(holder: BeaconViewHolder, position: Int) {
        val beacon = beacons[position]
        holder.text.text = "${beacon.id1} ${beacon.id2} ${beacon.id3} rssi ${beacon.rssi} ${"%.2f".format(beacon.distance)} m"
    }

    class BeaconViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
