/*
 * A serializable banner entry with a background URL, a navigation URL and a title.
 */
package pl.com.ralmetra.centauros.categoryV6.model

import java.io.Serializable

data class AdditionalCategory(val backgroundUrl: String, val navigateurl: String, val title: String) : Serializable
