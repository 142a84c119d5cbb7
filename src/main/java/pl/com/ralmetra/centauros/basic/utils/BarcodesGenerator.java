/*
 * Renders text as QR, EAN-13 or Code 128 images with the ZXing library, returning Android Bitmaps
 * of a size the caller chooses. Each generator first creates the bitmap, then encodes the text
 * into a BitMatrix and copies it pixel by pixel as black or white. Encoding and drawing errors are
 * logged rather than thrown, and the bitmap is returned as far as it was drawn. prepareBarcode is
 * a shortcut to Code 128. The class keeps no state, and all methods are static.
 */
package pl.com.ralmetra.centauros.basic.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Hashtable;

import timber.log.Timber;

public class BarcodesGenerator {
    private static final int mBarodeWidth = 400;
    private static final int mBarodeHeight = 200;
    private static final String UTF_8 = "UTF-8";

    /**
     * Height comes before width in the parameters, but Bitmap.createBitmap takes width first.
     * generateQRCode(200, 400, t) therefore gives a bitmap 400 pixels wide and 200 tall.
     */
    public static Bitmap generateQRCode(int heightInPx, int widthInPx, String text) {
        // RGB_565 has no alpha channel, unlike the ARGB_8888 bitmaps of the other two generators.
        Bitmap codesBitmap = Bitmap.createBitmap(widthInPx, heightInPx, Bitmap.Config.RGB_565);

        byte[] bytes = null;
        CharsetEncoder encoder = StandardCharsets.UTF_8.newEncoder();

        try {
            // Passes the text through a strict UTF-8 encoder. copyOf trims to limit() because the
            // buffer's backing array can be longer than the encoded bytes.
            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(text));
            bytes = Arrays.copyOf(encoded.array(), encoded.limit());
        } catch (CharacterCodingException e) {
            System.out.println(e.getMessage());
        }

        String data = new String(bytes, StandardCharsets.UTF_8);

        BitMatrix bitMatrix = null;


        Writer writer = new QRCodeWriter();
        try {
            // No hints map is passed here, unlike the other generators, so ZXing's defaults apply
            // to the QR code.
            bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, widthInPx, heightInPx);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return codesBitmap;
        }

        // The loops follow the matrix size, not the bitmap size. If the matrix is larger, setPixel
        // throws and the catch returns the image drawn so far.
        int firstEncodeNumber = bitMatrix.getWidth();
        int secondEncodeNumber = bitMatrix.getHeight();
        for (int i = 0; i < firstEncodeNumber; i++) {
            for (int j = 0; j < secondEncodeNumber; j++) {
                try {
                    // BitMatrix.get takes x then y, matching setPixel's column-then-row order.
                    codesBitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                } catch (Exception e) {
                    Timber.w(e);
                    return codesBitmap;
                }
            }
        }

        return codesBitmap;
    }

    public static Bitmap generateEAN13(int heightInPx, int widthInPx, String text) {
        Bitmap codesBitmap = Bitmap.createBitmap(widthInPx, heightInPx, Bitmap.Config.ARGB_8888);

        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>(2);
            hints.put(EncodeHintType.CHARACTER_SET, UTF_8);
            Writer formatWriter = new EAN13Writer();
            // EAN13Writer accepts only a 12- or 13-digit string. Any other text throws, the catch
            // logs it, and the method returns a bitmap with nothing drawn.
            BitMatrix bitMatrix = formatWriter.encode(text, BarcodeFormat.EAN_13, widthInPx, heightInPx, hints);
            codesBitmap = Bitmap.createBitmap(widthInPx, heightInPx, Bitmap.Config.ARGB_8888);
            int firstEncodeNumber = bitMatrix.getWidth();
            int secondEncodeNumber = bitMatrix.getHeight();
            for (int i = 0; i < firstEncodeNumber; i++) {
                for (int j = 0; j < secondEncodeNumber; j++) {
                    codesBitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (Exception e) {
            Timber.w(e);
        }

        return codesBitmap;
    }

    public static Bitmap generateCode128(int heightInPx, int widthInPx, String text) {
        Bitmap codesBitmap = Bitmap.createBitmap(widthInPx, heightInPx, Bitmap.Config.ARGB_8888);

        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>(2);
            hints.put(EncodeHintType.CHARACTER_SET, UTF_8);
            Writer formatWriter = new Code128Writer();
            // Code 128 accepts general text rather than only digits, which is why prepareBarcode
            // uses this format.
            BitMatrix bitMatrix = formatWriter.encode(text, BarcodeFormat.CODE_128, widthInPx, heightInPx, hints);
            codesBitmap = Bitmap.createBitmap(widthInPx, heightInPx, Bitmap.Config.ARGB_8888);
            int firstEncodeNumber = bitMatrix.getWidth();
            int secondEncodeNumber = bitMatrix.getHeight();
            for (int i = 0; i < firstEncodeNumber; i++) {
                for (int j = 0; j < secondEncodeNumber; j++) {
                    codesBitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (Exception e) {
            Timber.w(e);
        }

        return codesBitmap;
    }

    /**
     * The argument order differs: callers give width then height here, while generateCode128 takes
     * height first.
     */
    public static Bitmap prepareBarcode(String couponNumber, int screenWidth, int screenHeight) {
        return generateCode128(screenHeight, screenWidth, couponNumber);
    }
}
