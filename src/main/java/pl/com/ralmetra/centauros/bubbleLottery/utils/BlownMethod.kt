/*
 * Enumerates the ways the foam can be blown, each with a fixed type name.
 */
package pl.com.ralmetra.centauros.bubbleLottery.utils

enum class BlownMethod(val typeName: String) {
    MICRO("mikrofon"),
    ALT("alt"),
    BUTTON("button")
}
