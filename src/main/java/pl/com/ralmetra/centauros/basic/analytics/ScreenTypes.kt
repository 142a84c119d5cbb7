/*
 * Pairs a screen name with its identifier as an IScreenType value.
 */
package pl.com.ralmetra.centauros.basic.analytics

data class ScreenTypes(override val typeName: String, override val typeId: String) : IScreenType
