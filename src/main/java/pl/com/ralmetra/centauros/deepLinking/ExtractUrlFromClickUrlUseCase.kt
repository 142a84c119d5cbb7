/*
 * Reads the "lt" query parameter, decodes it from Base64 as UTF-8, and drops everything from the
 * last "|" onward. For example, decoded "a|b|c" becomes "a|b".
 */
package pl.com.ralmetra.centauros.deepLinking

import android.net.Uri
import android.util.Base64
import javax.inject.Inject
import kotlin.text.Charsets

class ExtractUrlFromClickUrlUseCase @Inject constructor() {

    operator fun invoke(uri: Uri): String? = uri.getQueryParameter("lt")?.let { queryParameter ->
        try {
            // A flag of 0 is Base64.DEFAULT. Invalid Base64 throws, and the catch then returns
            // null.
            val base64Link = String(Base64.decode(queryParameter.toByteArray(), 0), Charsets.UTF_8)
            if (base64Link.contains("|")) {
                base64Link.substring(0, base64Link.lastIndexOf('|'))
            } else base64Link
        } catch (e: Exception) {
            null
        }
    }
}
