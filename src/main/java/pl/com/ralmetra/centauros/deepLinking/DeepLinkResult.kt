/*
 * Bundles an optional intent with its deep-link mode, link type and URI.
 */
package pl.com.ralmetra.centauros.deepLinking

import android.content.Intent
import android.net.Uri

data class DeepLinkResult(
    val intent: Intent?,
    val deepLinkMode: DeepLinkMode,
    val linkType: DeepLinkIntentResponse,
    val uri: Uri
)
