/*
 * A callback with one method; whoever implements it decides what finishProcess does.
 */
package pl.com.ralmetra.centauros.ralmetraGo.fragments

interface FinishProcessListener {

    fun finishProcess()
}
