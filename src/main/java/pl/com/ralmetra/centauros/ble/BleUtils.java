/*
 * Helpers for BLE scanning: converting between bytes and hex, building manufacturer-data scan
 * filters, and reading a region string out of a scan result. getScanFilters turns fixed hex
 * strings into bytes with hexStringToByteArray. getRegion turns a result's manufacturer data back
 * into hex with bytesToHex to pick out the region, so the two conversions mirror each other.
 */
package pl.com.ralmetra.centauros.ble;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class BleUtils {

    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        // Each byte becomes two upper-case hex digits. For example, byte -91 masks to 165 (0xA5);
        // 165 >>> 4 = 10 gives 'A' and 165 & 0x0F = 5 gives '5'. An empty array gives an empty
        // string.
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        // Reads two characters per byte, high nibble first. For example, "A5" gives (10 << 4) + 5
        // = 165, which is cast to byte -91. The input length must be even, otherwise charAt(i + 1)
        // reads past the end.
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public static String hexToBinary(byte[] hex) {
        String result = "";
        for (byte hexData : hex) {
            // Masking with 0xFF keeps negative bytes from turning into 32 binary digits, and the
            // zero padding keeps exactly eight digits per byte, so 5 becomes "00000101".
            result += String.format("%8s", Integer.toBinaryString(hexData & 0xFF)).replace(' ', '0');
        }
        return result;
    }

    public static List<ScanFilter> getScanFilters() {
        List<ScanFilter> scanFilters = new ArrayList<>();
        for (String serviceDataString: Arrays.asList("000xee1fc03d8a5d42ad9410a8156f7923a00000000000",
                "000x3aee3ab9ad02424a9def182f18ae140b0000000000", "000x08f23824ca7911ea87d00242ac1300030000000000")) {
            Timber.i("region: %s", serviceDataString);
            byte[] serviceData = hexStringToByteArray(serviceDataString);
            // Every filter uses the same mask; set bits mark the data bits that must match.
            byte[] serviceDataMask = hexStringToByteArray("0000FFFFFFFFFFFFFFFFFFFFFFFFFFFFFF000000000000");
            // Each filter matches manufacturer-specific data under the given manufacturer id,
            // compared only where the mask bits are set.
            scanFilters.add(new ScanFilter.Builder()
                    .setManufacturerData(
                            0x004C,
                            serviceData,
                            serviceDataMask)
                    .build());
        }
        Timber.i("scanFilters: %s", scanFilters.toString());
        return scanFilters;
    }

    public static String getRegion(ScanResult result, int i) {
        // getScanRecord() can be null, and then this line throws; the caller in
        // NativeBleBroadcastReceiver checks for null and catches exceptions.
        byte[] bytes = (byte[]) result.getScanRecord().getManufacturerSpecificData().valueAt(i);
        // Skips the first 2 bytes (4 hex characters) and keeps the next 16 bytes as 32 hex
        // characters. Data shorter than 18 bytes makes substring throw.
        return bytesToHex(bytes).substring(4, 36);
    }
}
