/*
 * Gives five face ratings the int codes 0 to 4; byTypeId returns null for any other code, for
 * example 5.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.enums

enum class FaceType(val faceType: Int) {
    Face1(0),
    Face2(1),
    Face3(2),
    Face4(3),
    Face5(4);

    companion object {
        infix fun byTypeId(value: Int): FaceType? {
            return entries.find { it.faceType == value }
        }
    }
}
