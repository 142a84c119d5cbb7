/*
 * Gets the basket login dialog choice the user tapped, one call per tap.
 */
package pl.com.ralmetra.centauros.loginrequired.basket

interface BasketLoginDialogListener {
    fun onClickNewAccount()
    fun onClickWithAccount()
    fun onClickWithoutAccount()
}
