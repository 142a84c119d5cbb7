/*
 * Runs one full-power scan per intent on the IntentService worker thread. onCreate puts the
 * service in the foreground before any intent arrives. For each intent, onHandleIntent clears the
 * collected majors, scans with BleUtils filters while the worker thread sleeps for SCAN_TIME, then
 * sends the first major found through BeaconDao. Scan results arrive through scanCallback and are
 * decoded by collect into the majors set, which both sides share under the set's own lock. The
 * low-power scan is restarted at the end of every intent.
 */
package pl.com.ralmetra.centauros.ble;

import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.utils.Log;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.BeaconDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.BledDao;
import pl.com.ralmetra.centauros.ble.model.BeaconRequest;
import pl.com.ralmetra.centauros.push.NotificationHelper;

import timber.log.Timber;

/**
 * Started in the foreground by NativeBleBroadcastReceiver once the low-power scan saw a shop beacon:
 * scans at full power for a while, reports the major id of the first shop beacon seen to the backend
 * (once a run), marks the shop as checked for an hour and starts the low-power scan again.
 */
@AndroidEntryPoint
public class BleNativeScanService extends Hilt_BleNativeScanService {

    private static final String TAG = "StateForRegion";
    private static final int NOTIFICATION_ID = 4243;
    /**
     * Ten seconds in milliseconds, the length of the worker thread's sleep while results arrive.
     */
    private static final long SCAN_TIME = 10000;

    @Inject
    LoginHelper loginHelper;
    @Inject
    BledDao bledDao;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    CacheUtils cacheUtils;
    @Inject
    BeaconDao beaconDao;

    /**
     * Insertion-ordered, so the first major seen is the one reported, and repeats are dropped.
     * Every read and write locks on the set because callback and worker both use it.
     */
    private final Set<Integer> majors = new LinkedHashSet<>();

    /**
     * Single and batched results both go through collect.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            collect(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                collect(result);
            }
        }
    };

    public BleNativeScanService() {
        super("BleNativeScanService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is not kept, so only its constructor's effects matter here.
        new NotificationHelper(this);
        Notification notification = new NotificationCompat.Builder(this, NotificationHelper.SECONDARY_CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .build();
        // Done in onCreate, before onHandleIntent starts its blocking scan.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.e(TAG, "BleNativeScanService start");
        synchronized (majors) {
            // Drops majors left from an earlier intent handled by this instance.
            majors.clear();
        }
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        // Missing Bluetooth, adapter or scanner skips scanning and leaves the set empty, so
        // nothing is reported but the low-power scan still restarts.
        BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            try {
                // Low-latency mode gives the highest scan rate for the short window.
                ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
                scanner.startScan(BleUtils.getScanFilters(), settings, scanCallback);
                // Blocks the worker thread for the whole window; results are added meanwhile.
                Thread.sleep(SCAN_TIME);
                scanner.stopScan(scanCallback);
            } catch (Exception e) {
                Timber.w(e);
            }
        }
        Integer major;
        synchronized (majors) {
            // Example: if majors 12 then 7 were seen, 12 is sent and 7 is ignored.
            major = majors.isEmpty() ? null : majors.iterator().next();
        }
        if (major != null) {
            try {
                // execute runs the request synchronously on the worker thread. Only a success
                // response caches the shop-checked flag, so a failed or thrown call leaves the
                // shop unmarked.
                if (beaconDao.notifyBeacon(new BeaconRequest(major)).execute().isSuccessful()) {
                    cacheUtils.addToCache(true, NativeBleBroadcastReceiver.BLE_SHOP_CHECKET, CacheUtils.DURATION_ONE_HOUR);
                }
            } catch (Exception e) {
                Timber.w(e);
            }
        }
        // Runs whether or not a major was sent, so the low-power scan resumes after every intent.
        new NativeBleUtils(this).startScan();
        // Passing true also removes the notification.
        stopForeground(true);
        Log.e(TAG, "BleNativeScanService end " + major);
    }

    /**
     * iBeacon manufacturer data: 0x02 0x15, 16 bytes UUID, 2 bytes major, 2 bytes minor, tx power.
     */
    private void collect(ScanResult result) {
        // An exception while reading one result is logged, and that result's remaining blocks are
        // skipped.
        try {
            if (result.getScanRecord() == null) {
                return;
            }
            // Manufacturer data is a SparseArray keyed by company id; every value is read,
            // whatever its key.
            for (int i = 0; i < result.getScanRecord().getManufacturerSpecificData().size(); i++) {
                byte[] bytes = result.getScanRecord().getManufacturerSpecificData().valueAt(i);
                // Blocks shorter than 20 bytes cannot hold the major and are skipped. The two
                // leading bytes are not checked.
                if (bytes != null && bytes.length >= 20) {
                    synchronized (majors) {
                        // Major is bytes 18 and 19, big-endian. Example: 0x01 and 0x2C give 256 +
                        // 44 = 300.
                        majors.add(((bytes[18] & 0xFF) << 8) | (bytes[19] & 0xFF));
                    }
                }
            }
        } catch (Exception e) {
            Timber.w(e);
        }
    }
}
