/*
 * Callback the login helper calls with false when a logout completes.
 */
package pl.com.ralmetra.centauros.basic.helpers

interface LoginStateChangedListener {
    fun onLoginStateChanged(login: Boolean)
}
