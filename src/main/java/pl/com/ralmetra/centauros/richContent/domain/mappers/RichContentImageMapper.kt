/*
 * Turns rich-content image data into view items by choosing between the mobile and desktop
 * variants of a picture. Both entry points, one taking an image part and one taking raw properties
 * with separate alt texts, feed the same private selector, so the mobile-first rule lives in one
 * place.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import javax.inject.Inject

import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties
import pl.com.ralmetra.centauros.richContent.data.model.parts.RichContentImage
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentImageItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentViewProperties

class RichContentImageMapper @Inject constructor(
    private val richContentPropertiesMapper: RichContentPropertiesMapper,
) {

    fun richContentImageItem(
        image: RichContentImage,
        parentProperties: RichContentViewProperties?,
        clearBackgroundColor: Boolean = false,
    ): RichContentBaseElementViewItem {
        // The destructured order is url, width, height, altTest, but RichContentImageItem takes
        // altTest second, so the arguments below are reordered to fit it.
        val (url, width, height, altTest) = getImageData(image)
        return RichContentImageItem(
            url,
            altTest,
            width,
            height,
            richContentPropertiesMapper.mapRichContentPropertiesToView(image.properties, parentProperties, clearBackgroundColor),
        )
    }

    data class ImageData(val url: String, val width: String?, val height: String?, val altTest: String)

    /**
     * Reads the background image fields of properties; a null properties object makes both urls
     * null, so the result is the empty fallback.
     */
    fun getImageData(properties: RichContentProperties?, altTextMobile: String?, altText: String?): ImageData =
        getImageData(
            properties?.backgroundImageMobile, properties?.backgroundImageMobileWidth, properties?.backgroundImageMobileHeight, altTextMobile,
            properties?.backgroundImage, properties?.backgroundImageWidth, properties?.backgroundImageHeight, altText
        )

    private fun getImageData(data: RichContentImage) =
        getImageData(
            data.urlMobile, data.properties.backgroundImageMobileWidth, data.properties.backgroundImageMobileHeight, data.altTextMobile,
            data.urlDesktop, data.properties.backgroundImageWidth, data.properties.backgroundImageHeight, data.altText
        )

    private fun getImageData(
        urlMobile: String?,
        backgroundImageMobileWidth: String?,
        backgroundImageMobileHeight: String?,
        altTextMobile: String?,
        urlDesktop: String?,
        backgroundImageWidth: String?,
        backgroundImageHeight: String?,
        altText: String?,
    ): ImageData =
        when {
            /**
             * A non-blank mobile url wins even when a desktop url exists; a blank one such as " "
             * falls through to desktop, which then brings its own width, height and alt text.
             */
            !urlMobile.isNullOrBlank() -> {
                ImageData(urlMobile, backgroundImageMobileWidth, backgroundImageMobileHeight, altTextMobile.orEmpty())
            }
            !urlDesktop.isNullOrBlank() -> {
                ImageData(urlDesktop, backgroundImageWidth, backgroundImageHeight, altText.orEmpty())
            }
            else -> {
                // With no usable url the item gets an empty url and "0" sizes; the mobile alt text
                // is kept if non-null, even when empty, otherwise the desktop one.
                ImageData("", "0", "0", altTextMobile ?: altText.orEmpty())
            }
        }
}
