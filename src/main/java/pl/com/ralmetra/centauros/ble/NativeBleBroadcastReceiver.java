/*
 * Handles batched BLE scan results delivered by broadcast and decides whether to hand scanning
 * over to BleNativeScanService. onReceive takes the result list from the intent extras, uses
 * isAdvertismentBle to check whether each result carries only the advertisement region, and reads
 * a cached preference flag. If the service is not already running, and the results are not all
 * advertisement-only with the flag set, it stops the current scan through NativeBleUtils and
 * starts the service in the foreground.
 */
package pl.com.ralmetra.centauros.ble;

import android.app.ActivityManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.utils.Log;

import timber.log.Timber;

@AndroidEntryPoint
public class NativeBleBroadcastReceiver extends Hilt_NativeBleBroadcastReceiver {

    /**
     * Preference key of a flag read through CacheUtils; it reads as false when absent.
     */
    public static final String BLE_SHOP_CHECKET = "bleShopChecket";

    @Inject
    CacheUtils cacheUtils;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The Hilt base class performs field injection in its onReceive, so cacheUtils can only be
        // used after this call.
        super.onReceive(context, intent);
        Log.e("NativeBleBroadcastReceiver", "NativeBleBroadcastReceiver " + intent.getStringExtra("scanTime") + " " + new Date(System.currentTimeMillis()).toLocaleString());
        List<ScanResult> scanResults;

        // Starts as true, so an empty or unreadable result list counts as advertisement-only.
        boolean advertismentBle = true;
        try {
            Log.i("stateForRegion", "broadcast scan result");
            Bundle extras = intent.getExtras();
            if (extras != null
                    && extras.containsKey(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT)) {
                scanResults = (ArrayList<ScanResult>) extras.get(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
            } else {
                scanResults = new ArrayList<>();
            }

        } catch (Exception e) {
            // Any failure while reading the extras is treated as an empty result list.
            Timber.w(e);
            scanResults = new ArrayList<>();
        }
        for (ScanResult scanResult : scanResults) {
            if (!isAdvertismentBle(scanResult)) {
                advertismentBle = false;
            }
        }

        Log.e("NativeBleBroadcastReceiver", "isAdvertismentBle " + advertismentBle + " " + cacheUtils.getFromPreferences(Boolean.class, BLE_SHOP_CHECKET, false));

        // Example: with no results and the flag true, the inner condition holds and nothing
        // happens. With one non-advertisement result and the service not running, the scan is
        // stopped and the service is started.
        if (!(isMyServiceRunning(context, BleNativeScanService.class) ||
                (advertismentBle && cacheUtils.getFromPreferences(Boolean.class, BLE_SHOP_CHECKET, false)))) {

            NativeBleUtils nativeBleUtils = new NativeBleUtils(context);
            nativeBleUtils.stopScan();
            try {
                context.startForegroundService(new Intent(context, BleNativeScanService.class));
            } catch (Exception e) {
                // A failure to start the service leaves onReceive as an unchecked exception.
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Returns true only when the record has at least one manufacturer data entry and every entry's
     * region equals the constant; the first mismatch returns false. A missing record, no entries,
     * or an exception on the first entry gives false. An exception on a later entry is logged, and
     * the result reached so far is returned.
     */
    public static boolean isAdvertismentBle(ScanResult scanResult) {
        boolean result = false;
        try {
            if (scanResult.getScanRecord() != null) {
                for (int i = 0; i < scanResult.getScanRecord().getManufacturerSpecificData().size(); i++) {

                    String region = BleUtils.getRegion(scanResult, i);

                    // any other region means this is not an advertisement beacon
                    if (!region.equalsIgnoreCase("3aee3ab9ad02424a9def182f18ae140b")) {
                        return false;
                    }
                    result = region.equalsIgnoreCase("3aee3ab9ad02424a9def182f18ae140b");
                }
            }
        } catch (Exception e) {
            Timber.w(e);
        }
        return result;
    }

    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {

        ActivityManager manager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        if (manager != null) {
            // Integer.MAX_VALUE puts no limit on the list. A match is made on the fully qualified
            // class name, and since API 26 the list holds only the caller's own services.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {

                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

}
