/*
 * Callback through which a confirmation dialog reports the user's yes-or-no answer.
 */
package pl.com.ralmetra.centauros.ralmetraGo.dataprofile.fragment

interface DeleteRGOAgreementsInterface {

    fun isConfirmed(isConfirmed: Boolean)
}
