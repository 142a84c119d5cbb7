/*
 * Reads shadow tuning values from resources and installs a TweakableOutlineProvider on the given
 * view. The view's outline then becomes a scaled, vertically shifted rounded rectangle.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.cardoutline

import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import javax.inject.Inject
import pl.com.ralmetra.centauros.R

class DashboardCardOutlineApplier @Inject constructor() {
    fun setOutline(
        view: View,
        @StringRes scaleYRes: Int = R.string.dashboard_card_shadow_scaley,
        @StringRes scaleXRes: Int = R.string.dashboard_card_shadow_scalex,
        @DimenRes yShiftRes: Int = R.dimen.dashboard_card_shadow_yshift,
        @DimenRes cornerRadiusRes: Int = R.dimen.dashboard_card_shadow_radius,
    ) {
        // Scale factors are stored as string resources and parsed with toFloat, which throws
        // NumberFormatException if the text is not a number.
        val scaleY = view.resources.getString(scaleYRes).toFloat()
        val scaleX = view.resources.getString(scaleXRes).toFloat()
        // The shift is truncated to whole pixels because Rect.offset takes ints, while the corner
        // radius stays a float.
        val yShift = view.resources.getDimension(yShiftRes).toInt()
        val cornerRadius = view.resources.getDimension(cornerRadiusRes)

        view.outlineProvider = TweakableOutlineProvider(
            cornerRadius = cornerRadius,
            scaleX = scaleX,
            scaleY = scaleY,
            yShift = yShift,
        )
    }
}
