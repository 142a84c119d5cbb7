/*
 * Turns a video part into a video view item, taking the video id from its URL through
 * YoutubeActivity and mapping properties against the parent's. A null alt text becomes an empty
 * string.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import javax.inject.Inject
import pl.com.ralmetra.centauros.richContent.data.model.parts.RichContentVideo
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentVideoItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentViewProperties
import pl.com.ralmetra.centauros.youtube.YoutubeActivity

class RichContentVideoMapper @Inject constructor(
    private val richContentPropertiesMapper: RichContentPropertiesMapper,
) {
    fun richContentVideoItem(
        video: RichContentVideo,
        parentProperties: RichContentViewProperties?,
    ): RichContentBaseElementViewItem =
        RichContentVideoItem(
            url = video.url,
            videoId = getVideoIdByUrl(video.url),
            videoCoverImageUrl = video.videoCoverImageUrl,
            altText = video.altText ?: "",
            richContentPropertiesMapper.mapRichContentPropertiesToView(
                properties = video.properties,
                parentProperties
            ),
        )

    /**
     * When no id can be taken from the URL, the id is an empty string rather than null, so the
     * item always carries a non-null id.
     */
    private fun getVideoIdByUrl(url: String) = YoutubeActivity.getYoutubeIdFromUrl(url) ?: ""
}
