/*
 * Callback receiving the AutoCompleteModel of a tapped suggestion row.
 */
package pl.com.ralmetra.centauros.redesign23.autoComplete

interface AutoCompleteListener {
    fun onClick(item: AutoCompleteModel)
}
