/*
 * Reversibly scrambles byte arrays with two schemes, kept as commands in lists whose positions are
 * the method numbers. Encrypting shifts every byte up by DEFAULT_SHIFT_OFFSET, then either
 * interleaves random filler bytes (method 0) or Base64-encodes the result (method 1), and prefixes
 * the method number plus SPLITTER. Decrypting reads that prefix back through getMethod, so the
 * stored method wins over the requested one. The matching command then strips the prefix and
 * undoes the steps in reverse order. Both lists are filled once in the constructor and only read
 * afterwards.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Class to perform two-way de/en-cryption of messages, staying compatible with a legacy system called 'HX'.
 * <p/>
 * Encrypted messages are prefixed with the index of the used method, followed by the splitter "#&#".
 */
public class HxCompatCryption {
    /**
     * Both defaults select list position 1, the Base64 scheme.
     */
    private static final int DEFAULT_ENCRYPTION_METHOD = 1;
    private static final int DEFAULT_DECRYPTION_METHOD = 1;
    private static final int DEFAULT_SHIFT_OFFSET = 8;
    /**
     * Filler bytes lie in the inclusive range 58 to 65.
     */
    private static final int ENRICH_LOWER = 58;
    private static final int ENRICH_UPPER = 65;
    /**
     * Modulus for the byte shifts, which keeps every shifted value inside 0 to 255.
     */
    private static final int CHARCODE_UPPER = 256;
    private static byte[] SPLITTER;
    public static final String DEFAULT_CHARSET = "UTF-8";
    // region setup
    private final List<EncryptionCommand> mEncryptionCommands = new ArrayList<>();
    private final List<DecryptionCommand> mDecryptionCommands = new ArrayList<>();

    static {
        try {
            SPLITTER = "#&#".getBytes(DEFAULT_CHARSET);
        } catch (UnsupportedEncodingException e) {
            Timber.e("'UTF-8' is an supported encoding");
            SPLITTER = new byte[]{'&', '#', '&'};
        }
    }

    @Inject
    public HxCompatCryption() {
        initEncryption();
        initDecryption();
    }
    // endregion

    // region interfaces
    public interface EncryptionCommand {
        byte[] encrypt(final int pMethod, final byte[] pUtf8Bytes);
    }

    public interface DecryptionCommand {
        byte[] decrypt(final int pMethod, final byte[] pEncryptedBytes);
    }
    // endregion

    // region public methods
    public byte[] encrypt(byte[] pUtf8Bytes) {
        return encrypt(pUtf8Bytes, DEFAULT_ENCRYPTION_METHOD);
    }

    public byte[] decrypt(byte[] pEncryptedBytes) {
        return decrypt(pEncryptedBytes, DEFAULT_DECRYPTION_METHOD);
    }

    public byte[] encrypt(byte[] pUtf8Bytes, int pMethod) {
        byte[] encryptedBytes = null;

        // Returns null for null input or for a method at or beyond the list size; a negative
        // method reaches List.get and throws.
        if (pUtf8Bytes != null && pMethod < mEncryptionCommands.size()) {
            EncryptionCommand encryptionCommand = mEncryptionCommands.get(pMethod);
            encryptedBytes = encryptionCommand.encrypt(pMethod, pUtf8Bytes);
        }

        return encryptedBytes;
    }

    public byte[] decrypt(byte[] pEncryptedBytes, int pMethod) {
        byte[] decryptedBytes = null;

        if (pEncryptedBytes != null && pMethod < mDecryptionCommands.size()) {
            // The prefix of the data decides the command; pMethod is used only when no prefix can
            // be read.
            int encryptionMethod = getMethod(pEncryptedBytes, pMethod);

            if (encryptionMethod >= 0) {
                DecryptionCommand decryptionCommand = mDecryptionCommands.get(encryptionMethod);
                decryptedBytes = decryptionCommand.decrypt(encryptionMethod, pEncryptedBytes);
            } else {
                decryptedBytes = null;
            }
        }

        return decryptedBytes;
    }
    // endregion

    // region private methods
    /**
     * Reads the method-index prefixed to the encrypted bytes; returns the fallback if it can't be read.
     */
    private int getMethod(byte[] pEncryptedBytes, int pFallback) {
        int parsedEncryptionMethod = pFallback;
        if (pEncryptedBytes != null) {
            int index = indexOf(pEncryptedBytes, SPLITTER);
            // Only a one-byte prefix is parsed, so method numbers 0 to 9 round-trip: '1#&#...'
            // gives 1, while a missing splitter, or one at another position, keeps the fallback.
            if (index == 1) {
                try {
                    String methodString = new String(substring(pEncryptedBytes, 0, index));
                    parsedEncryptionMethod = Integer.parseInt(methodString);
                } catch (NumberFormatException pNfEX) {
                    Timber.e("unable to parse method: '%s'.", new String(pEncryptedBytes));
                }
            } else {
                Timber.e("invalid method: '%s'.", new String(pEncryptedBytes));
            }
        }

        return parsedEncryptionMethod;
    }

    private void initEncryption() {
        mEncryptionCommands.add(new EncryptionCommand() {
            @Override
            public byte[] encrypt(final int pMethod, final byte[] pUtf8Bytes) {
                // shiftChars works in place, so the caller's array comes back altered after
                // encryption.
                byte[] shiftedString = shiftChars(pUtf8Bytes);
                byte[] enrichedString = enrichString(shiftedString);
                byte[] prefix = concat(("" + pMethod).getBytes(), SPLITTER);

                return concat(prefix, enrichedString);
            }
        });

        mEncryptionCommands.add(new EncryptionCommand() {
            @Override
            public byte[] encrypt(final int pMethod, final byte[] pUtf8Bytes) {
                byte[] shiftedString = shiftChars(pUtf8Bytes);
                byte[] encodedString = Base64.encode(shiftedString, Base64.DEFAULT);
                byte[] prefix = concat(("" + pMethod).getBytes(), SPLITTER);

                return concat(prefix, encodedString);
            }
        });
    }

    private void initDecryption() {
        mDecryptionCommands.add(new DecryptionCommand() {
            @Override
            public byte[] decrypt(final int pMethod, final byte[] pEncryptedBytes) {
                byte[] sanitizedEncryptedString = pEncryptedBytes;

                int index = indexOf(sanitizedEncryptedString, SPLITTER);
                // A splitter within the first four positions is treated as the end of the prefix
                // and cut off. For '0#&#AxBy' the index is 1, so the copy starts at 4 and keeps 8
                // - 4 = 4 bytes. Without a splitter the whole input is treated as payload.
                if (index >= 0 && index < 4) {
                    sanitizedEncryptedString = substring(
                            sanitizedEncryptedString,
                            index + SPLITTER.length,
                            sanitizedEncryptedString.length - (index + SPLITTER.length));
                }

                // Keeping only the even positions removes the filler bytes added by enrichString;
                // the shift is undone after that.
                byte[] derichedString = derichString(sanitizedEncryptedString);

                return unShiftChars(derichedString);
            }
        });

        mDecryptionCommands.add(new DecryptionCommand() {
            @Override
            public byte[] decrypt(final int pMethod, final byte[] pEncryptedBytes) {
                byte[] sanitizedEncryptedString = pEncryptedBytes;
                int index = indexOf(sanitizedEncryptedString, SPLITTER);
                if (index >= 0 && index < 4) {
                    sanitizedEncryptedString = substring(
                            sanitizedEncryptedString,
                            index + SPLITTER.length,
                            sanitizedEncryptedString.length - (index + SPLITTER.length));
                }

                // Android's Base64.decode throws IllegalArgumentException on malformed input, and
                // that exception propagates out of decrypt.
                byte[] decodedString = Base64.decode(sanitizedEncryptedString, Base64.DEFAULT);
                if (decodedString != null) {
                    decodedString = unShiftChars(decodedString);
                }

                return decodedString;
            }
        });
    }

    private byte[] shiftChars(byte[] pUtf8Bytes) {
        return shiftChars(pUtf8Bytes, DEFAULT_SHIFT_OFFSET);
    }

    private byte[] unShiftChars(byte[] pShiftedBytes) {
        return unShiftChars(pShiftedBytes, DEFAULT_SHIFT_OFFSET);
    }

    private byte[] shiftChars(byte[] pUtf8Bytes, int pOffset) {
        byte[] encryptedString = pUtf8Bytes;

        for (int i = 0; i < encryptedString.length; i++) {
            // Adding 256 before the modulus keeps negative Java bytes positive: byte -3 becomes
            // (-3 + 8 + 256) % 256 = 5, and 65 becomes 73.
            encryptedString[i] = (byte) (( ( encryptedString[i] + pOffset + CHARCODE_UPPER ) % CHARCODE_UPPER) & 0xFF);
        }

        return encryptedString;
    }

    private byte[] unShiftChars(byte[] pUtf8Bytes, int pOffset) {
        byte[] decryptedString = pUtf8Bytes;

        for (int i = 0; i < decryptedString.length; i++) {
            // Inverse of the shift: 5 becomes (5 - 8 + 256) % 256 = 253, which casts back to byte
            // -3; like shiftChars, this edits the array in place.
            decryptedString[i] = (byte) (( ( decryptedString[i] - pOffset + CHARCODE_UPPER) % CHARCODE_UPPER) & 0xFF);
        }

        return decryptedString;
    }

    /**
     * Inserts a random filler byte (ENRICH_LOWER..ENRICH_UPPER) after every byte.
     */
    private byte[] enrichString(byte[] pUtf8Bytes) {
        byte[] enrichedString = new byte[0];
        // Fillers are discarded on decryption, so the seed has no effect on round-tripping.
        Random random = new Random(System.currentTimeMillis());

        for (int i = 0; i < pUtf8Bytes.length; i++) {
            enrichedString = concat(enrichedString, new byte[]{(byte) (pUtf8Bytes[i] & 0xFF)});
            // nextInt(8) yields 0 to 7, so each filler is 58 to 65, and n input bytes grow to 2n
            // output bytes.
            enrichedString = concat(enrichedString, new byte[]{(byte) (( ENRICH_LOWER + random.nextInt( ENRICH_UPPER - ENRICH_LOWER + 1 ) ) & 0xFF)});
        }

        return enrichedString;
    }

    private byte[] derichString(byte[] pEnrichedBytes) {
        byte[] dericheString = new byte[0];

        for (int i = 0; i < pEnrichedBytes.length; i++) {
            if (i % 2 == 0) {
                dericheString = concat(dericheString, new byte[]{(byte) (pEnrichedBytes[i] & 0xFF)});
            }
        }

        return dericheString;
    }

    private byte[] substring(byte[] pBytes, int pOffset, int pLength) {
        byte[] result = null;

        if (pBytes == null) {
            return null;
        } else if (pOffset + pLength <= pBytes.length) {
            result = new byte[pLength];
            System.arraycopy(pBytes, pOffset, result, 0, pLength);
        }

        return result;
    }

    private int indexOf(byte[] pHaystackBytes, byte[] pNeedleBytes) {
        // Searches through strings in the platform charset. The char index equals the byte index
        // only while every byte before the match decodes to one char, as the digit prefix does.
        return new String(pHaystackBytes).indexOf(new String(pNeedleBytes));
    }

    private byte[] concat(byte[] pSourceBytes, byte[] pAdditionalBytes) {
        // Allocates a fresh array on every call and leaves both inputs unchanged; the enrich and
        // derich loops call it once or twice per byte.
        byte[] enrichedString = new byte[pSourceBytes.length + pAdditionalBytes.length];
        System.arraycopy(pSourceBytes, 0, enrichedString, 0, pSourceBytes.length);
        System.arraycopy(pAdditionalBytes, 0, enrichedString, pSourceBytes.length, pAdditionalBytes.length);
        return enrichedString;
    }
    // endregion
}
