/*
 * Lists card kinds, each paired with an integer code; NONE carries -1.
 */
package pl.com.ralmetra.centauros.profile.enums

enum class MyCardType(val cardType: Int) {
    NONE(-1),
    MY_RALMETRA(1),
    RALMETRA_CLUB(2),
    ROSSNE(3)
}
