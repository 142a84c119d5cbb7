/*
 * Holds the styling and layout settings for one rich content item as raw, unparsed strings;
 * nothing here converts or checks them.
 */
package pl.com.ralmetra.centauros.richContent.data.model

/**
 * Every property is optional and defaults to null, so a caller can set any subset by name, and
 * copy can change single fields.
 */
data class RichContentProperties(
    val width: String? = null,
    val fontSize: String? = null,
    val marginTop: String? = null,
    val textAlign: String? = null,
    val textColor: String? = null,
    val fontWeight: String? = null,
    val marginBottom: String? = null,
    val backgroundColor: String? = null,
    val textBrightness: String? = null,
    val border: String? = null,
    val marginStart: String? = null,
    val marginEnd: String? = null,
    val listType: String? = null,
    val backgroundImage: String? = null,
    val backgroundImageMobile: String? = null,
    val backgroundImageWidth: String? = null,
    val backgroundImageHeight: String? = null,
    val backgroundImageMobileWidth: String? = null,
    val backgroundImageMobileHeight: String? = null
)
