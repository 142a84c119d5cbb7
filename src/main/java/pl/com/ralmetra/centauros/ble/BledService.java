/*
 * Runs a background beacon watch: onHandleIntent gets the BeaconManager, hands this service to it,
 * then blocks in a 15-second sleep loop until no accepted beacon has been seen for 30 seconds, and
 * stops itself. Meanwhile the library calls onBeaconServiceConnect, which sets up the region and
 * timings and counts as a sighting, and didRangeBeaconsInRegion, which filters each result by UUID
 * pattern, refreshes the sighting time, keeps a per-beacon history of values and averages it into
 * a NearbyCustomer. beaconSeen and lastBeaconTime are written by the callbacks and read by the
 * worker loop. When the "bleLog" preference is on, logAndNotify records a BleLog and posts a
 * notification at each stage.
 */
package pl.com.ralmetra.centauros.ble;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import ns.h_2;
import pl.com.ralmetra.centauros.basic.utils.Logger;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.webApi.dao.BeaconDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.BledDao;
import pl.com.ralmetra.centauros.ble.model.BeaconRequest;
import pl.com.ralmetra.centauros.ble.model.BleLog;
import pl.com.ralmetra.centauros.ble.model.NearbyCustomer;
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity;
import pl.com.ralmetra.centauros.push.NotificationHelper;

public class BledService extends IntentServiceBase implements h_2, BeaconConsumer, RangeNotifier {

    private static final String TAG = "StateForRegion";
    PreferencesHelper serviceSettings;
    LoginHelper customerPresence;
    BledDao bledDao;
    BeaconDao beaconDao;
    private BeaconManager beaconManager;
    /**
     * Set true by both callbacks and never reset here; the loop in onHandleIntent ends once it is
     * false or the last sighting is too old.
     */
    boolean beaconSeen = false;
    boolean notified = false;
    /**
     * Millisecond timestamp of the last accepted sighting; the worker loop keeps going while this
     * is less than 30000 ms old.
     */
    long lastBeaconTime = 0;
    /**
     * Grows by one entry per logAndNotify call for the life of the service.
     */
    BleLog.BleLogList bleLogs = new BleLog.BleLogList();
    List<Integer> rssiValues = new ArrayList<Integer>();

    /**
     * Keyed by beacon.f(); each list gains one value per ranging pass in which that beacon passes
     * the checks, and nothing here removes entries, so the mean below covers the whole run.
     */
    Map<String, List<Integer>> rssiHistoryByBeacon = new HashMap<String, List<Integer>>();
    public BledService() {
        super("BleService");
    }

    /**
     * Left empty, so these h_2 callbacks have no effect.
     */
    @Override
    public void a(final BluetoothDevice bluetoothDevice, final int i, final byte[] bytes) {

    }

    /**
     * Appends a timestamped BleLog, then posts a notification on channel "second" whose tap opens
     * DashboardActivity. The id string doubles as the notification number, so calls that reuse an
     * id replace the earlier notification.
     */
    protected void logAndNotify(String name, String serial, String id, boolean vibrate) {
        BleLog log = new BleLog(Calendar.getInstance().getTime(), name, serial);
        bleLogs.add(log);
        String CHANNEL_ID = "second";
         NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder.l(name);
        mBuilder.k(serial);
        mBuilder.k(serial);
        mBuilder.z(
                new NotificationCompat.c_2()
                        );
        mBuilder.x(R.drawable.ic_notification);

        if (vibrate) {
            mBuilder.m(-1);
        }

        mBuilder.f(true);
        Intent intent = new Intent(this, BleSignifyService.class);
        intent.putExtra("id", id);

        Intent resultIntent = new Intent(this, DashboardActivity.class);
        // Both back-stack entries target DashboardActivity; with request code 100 and
        // FLAG_ONE_SHOT the PendingIntent can be sent only once.
        PendingIntent resultPendingIntent = PendingIntent.getActivities(this, 100, new Intent[]{
                new Intent(BledService.this, DashboardActivity.class), resultIntent
        }, PendingIntent.FLAG_ONE_SHOT);

        mBuilder.j(resultPendingIntent);
        int notifyNumber = 0;
        try {
            // A non-numeric id leaves notifyNumber at 0; for example "106" posts as notification
            // 206, while "abc" posts as 100.
            notifyNumber = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        mNotifyMgr.notify(notifyNumber + 100, mBuilder.b());

    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onDestroy() {


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (sharedPreferences.getBoolean("bleLog", false)) {
            // Uses id "100", the same number as the per-beacon log entries, so this final entry
            // replaces the last of them.
            logAndNotify("didRangeBeaconsInRegion", " " + 0 + " ", "100", false);
        }

        Logger.log(TAG, "BleService onDestroy");
        beaconManager.k0(this);
        beaconManager.U(this);
        beaconManager.c0(null);
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent workIntent) {

        // Only built on API 26 and above; the instance is not kept, so only whatever its
        // constructor does matters here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper notificationHelper = new NotificationHelper(this);
        }

        Logger.log(TAG, "BleService start");


        beaconManager = BeaconManager.z(this);
        beaconManager.i(this);
        beaconManager.f(this);

        // Keep the service alive while beacons were seen within the last 30 seconds
        do {
            try {
                // The condition is checked only after a sleep, so the loop always lasts at least
                // 15 s. Because onBeaconServiceConnect sets lastBeaconTime to now, a run that
                // never ranges a beacon ends at roughly the second check, when the remaining time
                // reaches 0 or below.
                Thread.sleep(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Logs the milliseconds left in the 30-second window, which turn negative once it has
            // expired.
            Logger.log(TAG, "timer " + beaconSeen + " " + (lastBeaconTime - System.currentTimeMillis() + 30 * 1000));

        } while (beaconSeen && (lastBeaconTime - System.currentTimeMillis() + 30 * 1000) > 0);

        Logger.log(TAG, "BleService end");


        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log(TAG, "onStartCommand " + flags + " " + startId);
        return super.onStartCommand(intent, flags, startId);

    }


    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> collection, Region region) {
        // Drop every beacon that does not belong to one of the known UUIDs
        Collection<Beacon> beaconsToRemove = new ArrayList<Beacon>();
        // matches() must match the whole string, and the final '.' in the first pattern accepts
        // any single character. Matching is case-sensitive.
        for (Beacon beacon : collection) {
            if (!(beacon.m().toString().matches("6ca47a1a-ffd2-4ce9-a0ef-8d964096c87.")) &&
                    !(beacon.m().toString().matches("3aee3ab9-ad02-424a-9def-182f18ae140b"))) {
                beaconsToRemove.add(beacon);
            }
        }
        // Rejected beacons are gathered first and removed afterwards, because removing inside the
        // for-each loop would throw ConcurrentModificationException. The collection passed in is
        // changed in place, so all later code sees only the filtered beacons.
        collection.removeAll(beaconsToRemove);
        Logger.log(TAG, "didRangeBeaconsInRegion " + collection.toString() + " " + region.toString());
        // Empty after filtering means no sighting update, which lets the worker loop run out.
        if (collection.size() != 0) {
            beaconSeen = true;
            lastBeaconTime = System.currentTimeMillis();
            Logger.log(TAG, "BleDiscoverService " + collection.size());
            // Requires login plus at least one of the three consents, while the sighting time
            // above and the backend call below happen regardless.
            if (customerPresence.isLoggedIn() && (customerPresence.hasFirstConsent() || customerPresence.hasSecondConsent() || customerPresence.hasThirdConsent())) {


                for (Beacon beacon : collection) {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                    if (sharedPreferences.getBoolean("bleLog", false)) {
                        logAndNotify("didRangeBeaconsInRegion", collection.size() + " " + beacon.t() + " " + beacon.m(), "100", false);
                    }
                    Logger.log(TAG, "beacon " + beacon.t());
                    int range = getResources().getInteger(R.integer.beaconRange);
                    try {
                        // The string preference "beaconRange" overrides the resource value; if it
                        // is not a number, the resource value stays.
                        range = Integer.parseInt(
                                PreferenceManager.getDefaultSharedPreferences(this)
                                        .getString("beaconRange", String.valueOf(getResources().getInteger(R.integer.beaconRange))));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Only beacons whose t() exceeds range and whose m() matches the first pattern
                    // go on. For example, with range 50 a t() of 60 proceeds and 40 is skipped.
                    if (!(beacon.t() > range && beacon.m().toString().matches("6ca47a1a-ffd2-4ce9-a0ef-8d964096c87."))) {
                        continue;
                    }
                    if (!rssiHistoryByBeacon.containsKey(beacon.f())) {
                        rssiHistoryByBeacon.put(beacon.f(), new ArrayList<Integer>());
                    }
                    List<Integer> rssi = rssiHistoryByBeacon.get(beacon.f());

                    rssi.add(beacon.t());


                    // Always true right after the add, so the mean is computed on every accepted
                    // pass.
                    if (rssi.size() >= 1) {
                        // Average of all values collected for this beacon
                        int mean = 0;
                        for (Integer rssiVal : rssi) {
                            mean += rssiVal;
                        }
                        // Integer division truncates toward zero: values -60 and -63 sum to -123
                        // and give a mean of -61.
                        mean /= rssi.size();
                        NearbyCustomer nearbyCustomer = new NearbyCustomer(beacon, customerPresence, mean);
                        Logger.log(TAG, "beacon " + beacon.toString() + " " + nearbyCustomer.toString());
                        SharedPreferences sharedPreferenc = PreferenceManager.getDefaultSharedPreferences(this);
                        if (sharedPreferenc.getBoolean("bleLog", false)) {
                            logAndNotify("Beacon " + beacon.t(), nearbyCustomer.toString(), "106", false);
                        }
                        // A nonzero receipt number adds a second log entry under id 109.
                        if (nearbyCustomer.getReceiptNr() != 0) {
                            if (sharedPreferenc.getBoolean("bleLog", false)) {
                                logAndNotify("PrepareToSend " + beacon.t(), nearbyCustomer.toString(), "109", false);
                            }

                        }
                    }
                }
            }
            // The backend is notified only once per service run
            if (!notified) {
                try {
                    // Set before the request, so even a failing call is not retried during this
                    // service instance.
                    notified = true;

                    // Sends data from the first remaining beacon only.
                    beaconDao.notifyBeacon(new BeaconRequest(collection.iterator().next().n().q())).execute();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onBeaconServiceConnect() {


        try {
            // The two trailing null identifiers match any value, so the region covers every beacon
            // with this first identifier.
            beaconManager.h0(new Region("pl.com.ralmetra.centauros.Shop0", Identifier.parse("6ca47a1a-ffd2-4ce9-a0ef-8d964096c870"), null, null));
            beaconManager.a0(2000);
            beaconManager.b0(2000);
            beaconManager.X(500);
            try {
                // Has its own catch so that a failure here still lets the log line and the
                // sighting flags below run.
                beaconManager.m0();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            Logger.log(TAG, "onBeaconServiceConnect");
            // Counts the connection as a sighting, so the worker loop gets a full 30-second window
            // before any beacon is ranged.
            lastBeaconTime = System.currentTimeMillis();
            beaconSeen = true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
