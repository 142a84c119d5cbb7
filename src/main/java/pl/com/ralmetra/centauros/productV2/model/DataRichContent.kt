/*
 * Carries optional HTML text plus a boolean flag, defaulting to empty text and false.
 */
package pl.com.ralmetra.centauros.productV2.model

import java.io.Serializable

data class DataRichContent(val html: String? = "", val hasUnsafeHTML: Boolean = false) : Serializable
