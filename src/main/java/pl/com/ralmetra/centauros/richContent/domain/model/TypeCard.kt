/*
 * Names five card types plus a None entry as an enum.
 */
package pl.com.ralmetra.centauros.richContent.domain.model

enum class TypeCard {
    Alpha,
    Bravo,
    Charlie,
    Delta,
    Echo,
    None
}
