/*
 * Reports whether a link is non-empty and starts with a youtube, youtu or youtube-nocookie .com or
 * .be address, where the scheme and www are optional.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject

class CheckYoutubeLinkUseCase @Inject constructor() {

    private val youtubeUrlRegex = Regex(
        "^(https?://)?(www\\.)?(youtube|youtu|youtube-nocookie)\\.(com|be)/"
    )

    operator fun invoke(youtubeLink : String?) : Boolean {
        return youtubeLink.isNullOrEmpty().not() && youtubeUrlRegex.containsMatchIn(youtubeLink.orEmpty())
    }
}
