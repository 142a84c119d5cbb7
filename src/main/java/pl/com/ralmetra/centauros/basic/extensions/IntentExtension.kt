/*
 * Builds ACTION_VIEW intents whose link carries an extra app_source=true query parameter; the
 * String overload parses the text and delegates to the Uri one.
 */
package pl.com.ralmetra.centauros.basic.extensions

import android.content.Intent
import android.net.Uri

fun ActionView(url: String): Intent {
    val uri = Uri.parse(url)
    return ActionView(uri)
}

fun ActionView(uri: Uri): Intent {
    val newUri = uri
        .buildUpon()
        .appendQueryParameter("app_source", "true")
        .build()

    return Intent(Intent.ACTION_VIEW, newUri)
}
