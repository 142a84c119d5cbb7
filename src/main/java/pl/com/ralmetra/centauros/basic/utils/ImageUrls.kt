package pl.com.ralmetra.centauros.basic.utils

import pl.com.ralmetra.centauros.basic.Const

/**
 * The address of an image that the server names: a full address stays as it is, a path is read
 * from the shop's site; none gives "".
 */
object ImageUrls {
    @JvmStatic
    fun resolve(url: String?): String = when {
        url.isNullOrBlank() -> ""
        url.startsWith("http://") || url.startsWith("https://") -> url
        url.startsWith("//") -> "https:$url"
        else -> Const.RALMETRA_URL.trimEnd('/') + "/" + url.trimStart('/')
    }
}
