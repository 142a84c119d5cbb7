/*
 * A serializable image whose URL and alt text are both nullable and have default values.
 */
package pl.com.ralmetra.centauros.categoryV6.model

import java.io.Serializable

data class BannerImage(val url: String? = "", val altText: String? = "") : Serializable
