package io.cux.analytics_sdk.screenshotshandler

import android.view.View

import io.cux.analytics_sdk.logger.CuxLog

class MaskingManagerImpl(private val logger: CuxLog) : MaskingManager {
    private val excludedViewIds = mutableSetOf<Int>()

    // Hash codes of masked view instances
    private val excludedViewHashes = mutableSetOf<Int>()

    /**
     * Both sets only grow, so a view stays masked once recorded.
     */
    override fun maskView(view: View) {
        // Store by ID if possible
        try {
            val viewId = view.id
            if (viewId != View.NO_ID) {
                excludedViewIds.add(viewId)
            }
        } catch (e: Exception) {
        }

        // Always store by hash
        excludedViewHashes.add(view.hashCode())
    }

    override fun isMasked(view: View): Boolean {
        // Try by ID first
        try {
            val viewId = view.id
            // An id match masks every view sharing that id, not only the instance passed to
            // maskView.
            if (excludedViewIds.contains(viewId)) {
                return true
            }
        } catch (e: Exception) {
        }

        // Try by hash
        return excludedViewHashes.contains(view.hashCode())
    }
}
