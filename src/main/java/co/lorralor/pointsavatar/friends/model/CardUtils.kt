/*
 * Scales dp values to pixels with the system display density, adding 0.5 so that truncation
 * rounds.
 */
package co.lorralor.pointsavatar.friends.model

import android.content.res.Resources

fun Float.dp(): Float {
    // At density 3, 4f gives 12.5f, which truncates to 13.
    return (this * getDensity() + 0.5f)
}

fun getDensity(): Float {
    return Resources.getSystem().displayMetrics.density
}
