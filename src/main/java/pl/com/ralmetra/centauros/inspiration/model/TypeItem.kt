/*
 * Groups optional text, slider, video, image, post and button parts; any may be null.
 */
package pl.com.ralmetra.centauros.inspiration.model

import java.io.Serializable

data class TypeItem(
        val text: TextContent?,
        val slider: SliderContent?,
        val video: UrlVideo?,
        val image: SingleImage?,
        val post: Post?,
        val button: ButtonContent?
): Serializable
