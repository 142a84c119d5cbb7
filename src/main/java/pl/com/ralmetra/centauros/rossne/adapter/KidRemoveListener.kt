package pl.com.ralmetra.centauros.rossne.adapter

import pl.com.ralmetra.centauros.crm.model.Kid

/**
 * Klasa z metodami do komunikacji między adapterem z listą dzieci do wyboru a widokiem.
 */
interface KidRemoveListener {
    /**
     * Called on every tap of a row, whether the box becomes checked or unchecked.
     */
    fun onClick(kid: Kid)
}
