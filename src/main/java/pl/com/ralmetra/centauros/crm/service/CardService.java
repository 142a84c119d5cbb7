package pl.com.ralmetra.centauros.crm.service;

import android.annotation.TargetApi;
import android.os.Bundle;

import java.util.Arrays;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;

/**
 * Host card emulation service. It answers a SELECT for CARD_AID with the stored card number
 * followed by status word 9000.
 */
@TargetApi(19)
public class CardService extends Hilt_CardService {

    // ISO-DEP SELECT (by AID) command header.
    // Consists of CLA INS P1 P2
    private static final String SELECT_APDU_HEADER = "00A40400";

    // AID this service answers to.
    private static final String CARD_AID = "F0487304572194903427206376776266";

    // "OK" status word sent after the card number.
    private static final byte[] SUCCESS_STATUS = hexToBytes("9000");
    // "Unknown" status word sent in response to invalid APDU command.
    private static final byte[] FAILURE_STATUS = hexToBytes("0000");
    /**
     * Built once from the header, one length byte and the AID. The AID has 32 hex chars, so the
     * length byte is 0x10.
     */
    private static final byte[] SELECT_AID_COMMAND = buildSelectApdu(CARD_AID);

    @Inject
    LoginHelper cardNumberProvider;

    /**
     * aid must be a hex string. Half its length is the byte count, written as two hex digits, so
     * it covers AIDs of up to 255 bytes.
     */
    public static byte[] buildSelectApdu(String aid) {
        // Format: [CLASS | INSTRUCTION | PARAMETER 1 | PARAMETER 2 | LENGTH | DATA]
        return hexToBytes(SELECT_APDU_HEADER + String.format("%02X", aid.length() / 2) + aid);
    }

    /**
     * Returns a new array with a first, then each array in the order given. None of the inputs is
     * changed.
     */
    public static byte[] concat(byte[] a, byte[]... arrays) {
        int length = a.length;
        for (byte[] array : arrays) {
            length += array.length;
        }
        // copyOf copies a and zero-pads up to the total length. The loop then fills the padded
        // tail.
        byte[] result = Arrays.copyOf(a, length);
        int offset = a.length;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * Two hex chars make one byte, high nibble first: "9000" becomes {0x90, 0x00}. An odd length
     * throws.
     */
    public static byte[] hexToBytes(String s) throws IllegalArgumentException {
        int len = s.length();
        if (len % 2 == 1) {
            throw new IllegalArgumentException("Hex string must have even number of characters");
        }
        byte[] data = new byte[len / 2]; // Allocate 1 byte per 2 hex characters
        for (int i = 0; i < len; i += 2) { // Step through string 2 characters at a time
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        // Only an exact byte-for-byte match of the whole SELECT command gets the card number. Any
        // other APDU gets FAILURE_STATUS.
        if (Arrays.equals(SELECT_AID_COMMAND, apdu)) {
            try {
                String clubcardNumber = cardNumberProvider.getCardNumber();

                // With no card number the service sends no response (null) rather than a status
                // word.
                if (StringUtils.isEmpty(clubcardNumber)) {
                    return null;
                }
                // getBytes() encodes with the platform default charset, which is UTF-8 on Android.
                byte[] accountBytes = clubcardNumber.getBytes();
                return concat(accountBytes, SUCCESS_STATUS);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return FAILURE_STATUS;
        }
    }

    @Override
    public void onDeactivated(int reason) {

    }
}
