// Stand-in for Huawei HMS Scan Kit's HmsScanBase (not served by Maven Central): a decoded code's
// text and format, with the format constants the app passes to the scanner.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int CODE128_SCAN_TYPE = 64;
    public static final int EAN13_SCAN_TYPE = 32;
    public static final int EAN8_SCAN_TYPE = 16;

    public final String originalValue;
    public final int scanType;

    public HmsScanBase(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }
}
