/*
 * Declares the typeName and typeId labels that every screen type exposes.
 */
package pl.com.ralmetra.centauros.basic.analytics

interface IScreenType {

    val typeName: String
    val typeId: String

}
