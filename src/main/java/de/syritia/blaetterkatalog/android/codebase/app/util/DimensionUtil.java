/*
 * Converts between pixels and dp by the ratio densityDpi / DENSITY_DEFAULT; at 320 dpi that ratio
 * is 2, so 10 px is 5 dp.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

import android.util.DisplayMetrics;

public final class DimensionUtil {
    public static float toDp(final int pPx, DisplayMetrics pMetrics) {
        return pPx / (pMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float toPx(final float pDp, DisplayMetrics pMetrics) {
        return pDp * (pMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }
}
