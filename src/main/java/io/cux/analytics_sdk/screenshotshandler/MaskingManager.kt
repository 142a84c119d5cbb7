/*
 * Contract for marking views to hide and later asking whether one is hidden.
 */
package io.cux.analytics_sdk.screenshotshandler

import android.view.View

interface MaskingManager {
    fun maskView(view: View)
    fun isMasked(view: View): Boolean
}
