// Stand-in for Huawei HMS Scan Kit's HmsScan (not served by Maven Central): one decoded code.
package com.huawei.hms.ml.scan;

public class HmsScan extends HmsScanBase {
    public static final int ALL_SCAN_TYPE = HmsScanBase.ALL_SCAN_TYPE;
    public static final int QRCODE_SCAN_TYPE = HmsScanBase.QRCODE_SCAN_TYPE;
    public static final int CODE128_SCAN_TYPE = HmsScanBase.CODE128_SCAN_TYPE;
    public static final int EAN13_SCAN_TYPE = HmsScanBase.EAN13_SCAN_TYPE;
    public static final int EAN8_SCAN_TYPE = HmsScanBase.EAN8_SCAN_TYPE;

    public HmsScan(String originalValue, int scanType) {
        super(originalValue, scanType);
    }
}
