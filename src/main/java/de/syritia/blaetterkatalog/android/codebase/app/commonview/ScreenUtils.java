package de.syritia.blaetterkatalog.android.codebase.app.commonview;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import de.syritia.blaetterkatalog.android.codebase.app.R;

/**
 * Screen utilities.
 */
public class ScreenUtils {

    /**
     * Get the pixel-density of the device display.
     *
     * @param context needed to access resource.
     * @return float representing the density factor
     */
    public static float getPixelDensity(final Context context) {
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        // density is the display's scale factor against the 160 dpi baseline, so a 320 dpi screen
        // gives 2.0. The two converters below divide or multiply by it and round, e.g. 45 px / 2.0
        // = 22.5, which Math.round turns into 23 dips.
        return metrics.density;
    }

    /**
     * Converts pixels to density independent pixels.
     *
     * @param context supplied context to obtain density-scale
     * @param pixels  to be converted
     * @return density independent pixels
     */
    public static int getDipsFromPixels(final Context context, final int pixels) {
        // Get the density of the device display
        // Calculate the DPs and return
        return Math.round(pixels / getPixelDensity(context));
    }

    /**
     * Converts density independent pixels to pixels.
     *
     * @param context supplied context to obtain density-scale
     * @param dips    to be converted
     * @return pixels
     */
    public static int getPixelsFromDips(final Context context, final int dips) {
        // Get the density of the display
        // Calculate the pixels and return
        return Math.round(dips * getPixelDensity(context));
    }

    /**
     * Determines if current device is a tablet.
     * The check is based on the boolean resource "isTablet".
     *
     * @param context initial context, for example a activity.
     * @return true if device is a tablet, otherwise false is returned.
     */
    public static boolean isTablet(final Context context) {
        // The result is whatever R.bool.isTablet resolves to for the current configuration. No
        // screen size is measured here, so a wrong resource value gives a wrong answer.
        return context.getResources().getBoolean(R.bool.isTablet);
    }

}
