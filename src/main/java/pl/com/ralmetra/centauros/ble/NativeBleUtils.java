/*
 * Starts and stops the app's BLE scan and builds the PendingIntent that targets
 * NativeBleBroadcastReceiver. Both scan methods look up the adapter through the stored context and
 * use the scan callback from CentaurosApp. startScan applies the filters from BleUtils in
 * low-power mode, and stopScan flushes queued results before stopping. If the Bluetooth service,
 * adapter or LE scanner is missing, either method does nothing, and exceptions are logged.
 */
package pl.com.ralmetra.centauros.ble;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;

import java.util.Date;
import java.util.List;

import pl.com.ralmetra.centauros.basic.CentaurosApp;

import timber.log.Timber;

public class NativeBleUtils {

    Context context;

    public NativeBleUtils(Context context) {
        this.context = context;
    }

    public void startScan() {
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                .build();

        List<ScanFilter> scanFilters = BleUtils.getScanFilters();

        BluetoothManager mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBtAdapter = null;
        if (mBluetoothManager != null) {
            mBtAdapter = mBluetoothManager.getAdapter();
        }
        try {
            // getBluetoothLeScanner() returns null while Bluetooth is off, which is why it is
            // checked here; the scanner is fetched again for the actual call.
            if ((mBtAdapter != null) && (mBtAdapter.getBluetoothLeScanner() != null)) {
                mBtAdapter.getBluetoothLeScanner().startScan(scanFilters, scanSettings, CentaurosApp.get(context).getScanCallback());
            }
        } catch (Exception e) {

            Timber.w(e);
        }
    }

    public void stopScan() {
        BluetoothManager mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBtAdapter = null;
        if (mBluetoothManager != null) {
            mBtAdapter = mBluetoothManager.getAdapter();
        }
        try {
            if ((mBtAdapter != null) && (mBtAdapter.getBluetoothLeScanner() != null)) {
                // Flushing first delivers results still batched by the controller to the callback
                // before the scan stops.
                mBtAdapter.getBluetoothLeScanner().flushPendingScanResults(CentaurosApp.get(context).getScanCallback());
                // Android identifies the scan to stop by its callback, so this must be the same
                // callback that startScan registered.
                mBtAdapter.getBluetoothLeScanner().stopScan(CentaurosApp.get(context).getScanCallback());
            }
        } catch (Exception e) {
            Timber.w(e);
        }
    }

    public PendingIntent getPendingIntent() {
        Intent intent = new Intent(context, NativeBleBroadcastReceiver.class);
        intent.putExtra("o-scan", true);
        intent.putExtra("scanTime", new Date(System.currentTimeMillis()).toLocaleString());
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code and
        // target intent, so the new scanTime extra is the one delivered.
        return PendingIntent.getBroadcast(context, 12, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
