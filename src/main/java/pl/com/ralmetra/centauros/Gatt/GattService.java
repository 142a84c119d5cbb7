/*
 * Connects to a Bluetooth LE device by address and writes the logged-in user's card number into
 * one characteristic. onHandleIntent reads the "remoteDevice" address extra, which
 * BleDiscoverService sets, resolves the device and opens a GATT connection whose events go to the
 * callback field. The callback chains the steps: on connect it starts service discovery; on
 * discovery it searches every service for the characteristic with a fixed UUID and writes
 * LoginHelper's card number to it; when the write completes it disconnects and closes. Each stage
 * also posts a notification through prepareNotification, and loginHelper must be injected before
 * onHandleIntent runs.
 */
package pl.com.ralmetra.centauros.Gatt;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import java.math.BigInteger;
import java.util.UUID;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.Log;
import pl.com.ralmetra.centauros.ble.BleSignifyService;
import pl.com.ralmetra.centauros.dashboard.presentation.main.DashboardActivity;

import timber.log.Timber;

@AndroidEntryPoint
public class GattService extends Hilt_GattService {

    public static final String GATT_SERVICE = "GattService";
    @Inject
    LoginHelper loginHelper;
    /**
     * Set from connectGatt in onHandleIntent. The callbacks call discoverServices, getServices and
     * writeCharacteristic on this field rather than on their gatt argument, so it must be assigned
     * before they fire.
     */
    BluetoothGatt bluetoothGatt;
    private BluetoothAdapter mBluetoothAdapter;
    private Intent intent;
    private final BluetoothGattCallback callback = new BluetoothGattCallback() {

        // Gives BigInteger's minimal two's-complement big-endian form, so the length varies: 1
        // gives {0x01}, but 255 gives {0x00, 0xFF} because a leading zero keeps it positive.
        public byte[] longToBytes(long x) {
            return BigInteger.valueOf(x).toByteArray();
        }

        // Packs the value into a fixed-width big-endian array of 1, 2, 4 or 8 bytes, chosen by the
        // boxed type; any other Number type throws IllegalArgumentException.
        public byte[] toByteArray(Number number) {
            long value = 0;
            int byteCount = 0;

            if (number instanceof Byte) {
                // Masking with 0xFF reads the byte as unsigned, so (byte) -1 becomes 255 and
                // yields {0xFF}.
                value = number.byteValue() & 0xFF;

                byteCount = 1;
            } else if (number instanceof Short) {
                value = number.shortValue() & 0xFFFF;

                byteCount = 2;
            } else if (number instanceof Integer) {
                value = number.intValue() & 0xFFFFFFFF;

                byteCount = 4;
            } else if (number instanceof Long) {
                value = number.longValue();

                byteCount = 8;
            } else {
                throw new IllegalArgumentException("Parameter must be one of the following types:\n Byte, Short, Integer, Long");
            }

            // big-endian: most significant byte first
            byte[] bytes = new byte[byteCount];
            for (int i = 0; i < byteCount; i++) {
                // Byte i takes the value shifted right by (byteCount - i - 1) * 8 bits. For Short
                // 0x1234 that is a shift of 8 giving 0x12, then a shift of 0 giving 0x34.
                bytes[i] = (byte) ((value >> (((byteCount - i) - 1) * 8)) & 0xFF);
            }

            return bytes;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // discoverServices only starts discovery; the result arrives in onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                boolean discoveryStarted = bluetoothGatt.discoverServices();
                Log.e(GATT_SERVICE, discoveryStarted + "");
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Releases the GATT client when the link reports disconnected.
                gatt.close();
            }


        }


        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // Id "550" becomes notification id 650 in prepareNotification.
            prepareNotification("onServicesDiscovered", "onServicesDiscovered", "550", false);

            Log.e(GATT_SERVICE, "bluetoothGatt " + bluetoothGatt.getServices().toString() + " " + bluetoothGatt.toString());
            BluetoothGattCharacteristic cardCharacteristic = null;
            // Scans every characteristic of every service; if several match the UUID, the last one
            // found is kept.
            for (BluetoothGattService bluetoothGattService : bluetoothGatt.getServices()) {

                Log.e(GATT_SERVICE, "bluetoothGattService " + bluetoothGattService.toString());
                for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService.getCharacteristics()) {
                    Log.e(GATT_SERVICE, "bluetoothGattCharacteristic " + bluetoothGattCharacteristic.getUuid() + "");
                    Log.e(GATT_SERVICE, "1 " + bluetoothGattCharacteristic.getProperties() + "");
                    if (bluetoothGattCharacteristic.getUuid().equals(UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb")))
                        cardCharacteristic = bluetoothGattCharacteristic;
                }
            }

            if (cardCharacteristic != null) {
                try {
                    // Only checks that the card number parses as a long and logs a warning if it
                    // does not; the write below goes ahead either way.
                    Long.parseLong(loginHelper.getCardNumber());

                } catch (NumberFormatException e) {
                    Timber.w(e);
                }
                // Stores the string's bytes as the local characteristic value. writeCharacteristic
                // only starts the write, and onCharacteristicWrite reports its outcome.
                cardCharacteristic.setValue(loginHelper.getCardNumber());
                Log.e(GATT_SERVICE, "2 "
                        + loginHelper.getCardNumber());
                boolean writeStarted = bluetoothGatt.writeCharacteristic(cardCharacteristic);
                Log.e(GATT_SERVICE, "3 "
                        + writeStarted);

            } else {
                // With no card characteristic there is nothing to write, so the connection is
                // ended at once.
                gatt.disconnect();
                gatt.close();
            }


        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            // Read and write both pass "500", so they share notification id 600 and a later one
            // replaces the earlier one.
            prepareNotification("onCharacteristicRead", "onCharacteristicRead", "500", false);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            prepareNotification("onCharacteristicWrite", "onCharacteristicWrite", "500", false);
            Log.e(GATT_SERVICE, status + "");

            // Any completed write, whatever its status, ends the exchange by disconnecting and
            // closing.
            gatt.disconnect();
            gatt.close();
        }
    };

    public GattService() {
        super("GattService");
    }


    /**
     * The intent must carry a "remoteDevice" extra holding a Bluetooth address string. connectGatt
     * is called with autoConnect false, which makes a direct connection attempt, and every later
     * step runs from callback.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        this.intent = intent;

        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // getAdapter gives null on hardware without Bluetooth, and then the method returns without
        // connecting.
        if (mBluetoothAdapter != null) {
            String deviceAddress = intent.getExtras().getString("remoteDevice");
            BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(deviceAddress);

            if (remoteDevice != null) {
                Log.e(GATT_SERVICE, deviceAddress + " " + remoteDevice + "");

                bluetoothGatt = remoteDevice.connectGatt(this, false, callback);
                Log.e(GATT_SERVICE, bluetoothGatt + "");

            }
        }

    }

    /**
     * The id string must parse as an int; it is offset by 100 to form the notification id, so
     * "500" becomes 600, and non-numeric text throws NumberFormatException. Passing vibrate as
     * true adds the default sound, vibration and lights.
     */
    protected void prepareNotification(String title, String message, String id, boolean vibrate) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder notificationBuilder = new Notification.Builder(this);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setContentText(message);
        notificationBuilder.setSmallIcon(R.drawable.ikona_notyfikacja);
        if (vibrate) notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setAutoCancel(true);

        {
            Intent intent = new Intent(this, BleSignifyService.class);
            intent.putExtra("id", id);

            Intent intentb2b = new Intent(this, DashboardActivity.class);
            // A tap opens DashboardActivity through a two-intent stack. Request code 100 with
            // FLAG_ONE_SHOT lets the PendingIntent be sent once, and FLAG_IMMUTABLE keeps its
            // intents fixed.
            notificationBuilder.setContentIntent(PendingIntent.getActivities(this, 100, new Intent[]{new Intent(this, DashboardActivity.class), intentb2b}, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE));
        }

        notificationManager.notify(Integer.parseInt(id) + 100, notificationBuilder.getNotification());
    }

}
