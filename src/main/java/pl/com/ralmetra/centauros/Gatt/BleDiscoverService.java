/*
 * Runs one Bluetooth discovery scan and hands each found device whose name contains "ralmetra" to
 * GattService. onHandleIntent registers the receiver for discovery started, device found and
 * discovery finished, then starts discovery. It then blocks, polling the discoveryStarted flag
 * until the receiver sees the finish broadcast, and finally unregisters the receiver. For a
 * matching device the receiver starts GattService with the device address in the "remoteDevice"
 * extra.
 */
package pl.com.ralmetra.centauros.Gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import dagger.hilt.android.AndroidEntryPoint;

import pl.com.ralmetra.centauros.basic.utils.Log;

import timber.log.Timber;

@AndroidEntryPoint
public class BleDiscoverService extends Hilt_BleDiscoverService {

    public static final String BLUETOOTH_DEVICE = "BluetoothDevice";
    /**
     * Shared by onReceive, which clears it on ACTION_DISCOVERY_FINISHED, and the polling loop in
     * onHandleIntent; volatile makes that write visible to the loop.
     */
    volatile boolean discoveryStarted = true;
    /**
     * Assigned in onHandleIntent before discovery starts; the receiver uses it to resolve found
     * addresses.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();


            switch (action) {
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    Log.i(BLUETOOTH_DEVICE, "ACTION_DISCOVERY_STARTED");
                    break;
                case BluetoothDevice.ACTION_FOUND:// When discovery finds a device
                    Log.i(BLUETOOTH_DEVICE, "ACTION_FOUND");
                    // Get the BluetoothDevice object from the Intent

                    Log.e(BLUETOOTH_DEVICE, intent.getExtras().get(BluetoothDevice.EXTRA_DEVICE) + " " + intent.getExtras().get(BluetoothDevice.EXTRA_NAME) + " " + intent.getExtras().getInt(BluetoothDevice.EXTRA_RSSI));
                    try {
                        // The EXTRA_DEVICE object's toString is its address, which getRemoteDevice
                        // turns back into a BluetoothDevice. Missing extras or a bad address throw
                        // and are logged by the catch below, so the receiver keeps handling later
                        // broadcasts.
                        BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(intent.getExtras().get(BluetoothDevice.EXTRA_DEVICE).toString());

                        Log.i(BLUETOOTH_DEVICE, "remoteDevice " + remoteDevice.toString());

                        // Devices without a name are skipped, and the match ignores case, so a
                        // name such as "RALMETRA 01" qualifies.
                        if (null != remoteDevice.getName() && remoteDevice.getName().toLowerCase().contains("ralmetra")) {

                            Intent i = new Intent(BleDiscoverService.this, GattService.class);
                            i.putExtra("remoteDevice", remoteDevice.getAddress());

                            // Runs for every ACTION_FOUND broadcast that passes the name check,
                            // including repeated broadcasts for the same device.
                            startService(i);
                        }
                    } catch (Exception e) {
                        Timber.w(e);
                    }

                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    Log.i(BLUETOOTH_DEVICE, "ACTION_DISCOVERY_FINISHED");
                    // Ends the wait loop in onHandleIntent.
                    discoveryStarted = false;
                    break;

                default:
                    Log.i(BLUETOOTH_DEVICE, "default");
                    break;
            }
        }
    };

    public BleDiscoverService() {
        super("BleDiscoverService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        final IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        registerReceiver(broadcastReceiver, filter, Context.RECEIVER_EXPORTED);
        final IntentFilter foundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(broadcastReceiver, foundFilter, Context.RECEIVER_EXPORTED);
        final IntentFilter finishedFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(broadcastReceiver, finishedFilter, Context.RECEIVER_EXPORTED);

        // Reset here so that a false left over from an earlier scan does not skip the wait.
        discoveryStarted = true;

        // A false result means no scan began, so no finish broadcast would end the loop; clearing
        // the flag skips it.
        if (!mBluetoothAdapter.startDiscovery()) {
            discoveryStarted = false;
        }
        // Checks every 500 ms. An interrupt restores the thread's interrupt flag and leaves the
        // loop, so the receiver is still unregistered.
        while (discoveryStarted) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        // Reached after the scan ends, discovery failed to start or the wait was interrupted, so
        // the receiver is not left registered in any of these cases.
        unregisterReceiver(broadcastReceiver);
    }

}
