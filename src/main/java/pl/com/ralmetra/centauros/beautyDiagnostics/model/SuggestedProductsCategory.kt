/*
 * Serializable category record in which every field has a default, so an instance can be built
 * with no arguments.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.model

import java.io.Serializable

data class SuggestedProductsCategory(
    val categoryId: Int = 0,
    val description: String = "",
    val graphic: String = "",
    val name: String = ""
): Serializable
