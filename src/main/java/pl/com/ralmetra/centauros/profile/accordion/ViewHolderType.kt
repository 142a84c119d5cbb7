/*
 * Maps each accordion row kind to its integer id.
 */
package pl.com.ralmetra.centauros.profile.accordion

enum class ViewHolderType(val typeId: Int) {
    DEFAULT(0),
    BARCODE(1)
}
