/*
 * Wraps a mutable Int-to-Int map, so each key can appear only once.
 */
package pl.com.ralmetra.centauros.listplus.model

data class AddToListPlusRequest(
        var data: Map<Int, Int>
)
