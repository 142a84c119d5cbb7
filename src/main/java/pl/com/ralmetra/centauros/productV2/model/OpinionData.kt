/*
 * Holds an optional opinion intro text and its optional author.
 */
package pl.com.ralmetra.centauros.productV2.model

import java.io.Serializable

data class OpinionData(
    val opinionIntro: String?,
    val opinionIntroAuthor: String?
) : Serializable
