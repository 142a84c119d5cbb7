/*
 * Wraps a list of rituals, and unlike AmoyaRitual this wrapper is not Parcelable.
 */
package pl.com.ralmetra.centauros.amoya.model

data class AmoyaRitualsResponse(
        val rituals: List<AmoyaRitual>,
)
