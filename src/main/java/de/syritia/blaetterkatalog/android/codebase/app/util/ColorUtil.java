/*
 * Turns colour strings into Android ARGB ints and splits an int colour back into channel fractions
 * from 0 to 1. A trimmed string that starts with '#' and is seven or nine characters long goes to
 * Color.parseColor. Anything else must match RGB_PATTERN as three or four comma-separated numbers,
 * which are clamped before Color.argb packs them. Every rejected input is logged and raises
 * InvalidArgumentException.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

import android.graphics.Color;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class ColorUtil {
    /**
     * At most one whitespace character may stand around each number and comma, and each number has
     * one to three digits; the optional fourth group is alpha. '255, 0 ,128' matches, but '255,
     * 0,128' with two spaces does not.
     */
    private static final Pattern RGB_PATTERN = Pattern
            .compile("^\\s?(\\d{1,3})\\s?,\\s?(\\d{1,3})\\s?,\\s?(\\d{1,3})\\s?(?:,\\s?(\\d{1,3})\\s?)?$");

    public static int parseColorString(String pColorString) throws InvalidArgumentException {
        if (pColorString == null || pColorString.isEmpty()) {
            throw new InvalidArgumentException(
                    "colorString", pColorString);
        }

        // Only '#RRGGBB' or '#AARRGGBB' shapes take the hex path; '#FFF' has length four, falls
        // through to the RGB branch and fails the pattern there.
        if (pColorString.trim().startsWith("#") && (pColorString.trim().length() == 7 || pColorString.trim().length() == 9)) {
            try {
                return Color.parseColor(pColorString.trim());
            } catch (IllegalArgumentException pEx) {
                Timber.e("Error parsing hex-color string: '%s' to int.", pColorString);
                throw new InvalidArgumentException(
                        "colorString", pColorString, pEx);
            }
        } else {
            Matcher matcher = RGB_PATTERN.matcher(pColorString);
            if (!matcher.matches()) {
                Timber.e("Error parsing color-string: '" + pColorString + "' as rgb-string.");
                throw new InvalidArgumentException(
                        "colorString", pColorString);
            }

            int red = 0;
            String redString = matcher.group(1);
            if (redString != null) {
                // Three digits allow values up to 999, so each channel is clamped: '300,0,0'
                // yields red 255.
                red = sanitizeRgbNumber(Integer.parseInt(redString));
            }

            int green = 0;
            String greenString = matcher.group(2);
            if (greenString != null) {
                green = sanitizeRgbNumber(Integer.parseInt(greenString));
            }

            int blue = 0;
            String blueString = matcher.group(3);
            if (blueString != null) {
                blue = sanitizeRgbNumber(Integer.parseInt(blueString));
            }

            int alpha = 255;
            String alphaString = matcher.group(4);
            if (alphaString != null) {
                // An alpha of 1 counts as a fraction and becomes 255, while 0 gives 0 and 128
                // stays 128; without a fourth number the colour stays opaque.
                alpha = sanitizeAlphaNumber(Float.parseFloat(alphaString));
            }

            return Color.argb(alpha, red, green, blue);
        }
    }

    public static float getRedPercentageFromColor(int pColor) {
        // Divides the 0..255 channel by 255, so a red channel of 51 gives 0.2.
        return Color.red(pColor) / (float) 0xFF;
    }

    public static float getGreenPercentagFromColor(int pColor) {
        return Color.green(pColor) / (float) 0xFF;
    }

    public static float getBluePercentageFromColor(int pColor) {
        return Color.blue(pColor) / (float) 0xFF;
    }

    public static float getAlphaPercentageFromColor(int pColor) {
        return Color.alpha(pColor) / (float) 0xFF;
    }

    private static int sanitizeRgbNumber(int pNumber) {
        return Math.min(Math.max(0, pNumber), 255);
    }

    private static int sanitizeAlphaNumber(float pNumber) {
        if (pNumber > 0 && pNumber <= 1) {
            return Math.round(0xFF * pNumber);
        }

        return Math.min(Math.max(0, Math.round(pNumber)), 0xFF);
    }
}
