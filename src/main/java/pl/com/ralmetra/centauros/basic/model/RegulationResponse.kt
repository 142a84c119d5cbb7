/*
 * Regulation entry holding a file URL and a string id, both required.
 */
package pl.com.ralmetra.centauros.basic.model

data class RegulationResponse (
    val fileUrl: String,
    val id: String
)
