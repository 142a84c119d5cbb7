/*
 * Decides which kind of media a dashboard response describes and wraps its URL, order, type and
 * icon flag in the matching domain model. The checks run in a fixed priority: a video URL first,
 * then extension hints in the image URL, then an animation URL, with a plain image as the
 * fallback. A response that fills several fields therefore yields only the first match.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import java.util.Locale

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.dashboard.domain.model.Gif
import pl.com.ralmetra.centauros.dashboard.domain.model.Image
import pl.com.ralmetra.centauros.dashboard.domain.model.JsonAnimation
import pl.com.ralmetra.centauros.dashboard.domain.model.MediaType
import pl.com.ralmetra.centauros.dashboard.domain.model.Mp4
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardMediaResponse

import timber.log.Timber

class DashboardMediaMapper @Inject constructor(
    private val checkYoutubeLinkUseCase: CheckYoutubeLinkUseCase
) {
    operator fun invoke(
        responseMedia: DashboardMediaResponse?,
        action: DashboardHomeAction?
    ): DashboardMedia {
        Timber.d("DashboardMediaMapper invoke: $responseMedia")
        // Only the value 2 selects Background; any other number, or a null response or field,
        // falls back to Foreground.
        val mediaType =
            when (responseMedia?.mediaType) {
                2 -> MediaType.Background
                else -> MediaType.Foreground
            }
        // A YouTube deep link always shows the video icon; otherwise the response decides.
        val needToLeak =
            (action is DashboardHomeAction.DeepLink && checkYoutubeLinkUseCase(action.url)) ||
                responseMedia?.showVideoIcon ?: false
        // With a null response no condition matches, so the result is an Image with order 1, an
        // empty URL and Foreground type, its flag set by the action alone.
        return when {
            responseMedia?.videoUrl.orEmpty().isNotEmpty() -> {
                // MP4 results always pass false as the icon flag and ignore needToLeak.
                Mp4(
                    responseMedia?.order ?: 1,
                    responseMedia?.videoUrl.orEmpty(),
                    false,
                    mediaType
                )
            }
            // The check ignores case and uses contains, so both "clip.MP4" and a URL with ".mp4"
            // only in its query match here.
            responseMedia?.imageUrl.orEmpty().lowercase(Locale.ROOT).contains(".mp4") -> {
                Mp4(responseMedia?.order ?: 1, responseMedia?.imageUrl ?: "", false, mediaType)
            }
            else -> {
                when {
                    responseMedia?.imageUrl?.lowercase(Locale.ROOT).orEmpty().contains(".gif") -> Gif(
                        responseMedia?.order ?: 1,
                        responseMedia?.imageUrl ?: "",
                        needToLeak,
                        mediaType
                    )
                    // An animation is chosen only when the image URL has no GIF hint; an empty
                    // animation URL still counts as present.
                    responseMedia?.animationUrl != null -> JsonAnimation(
                        responseMedia?.order ?: 1,
                        responseMedia?.animationUrl ?: "",
                        needToLeak,
                        mediaType
                    )
                    else -> Image(
                        responseMedia?.order ?: 1,
                        responseMedia?.imageUrl ?: "",
                        needToLeak,
                        mediaType
                    )
                }
            }
        }
    }
}
