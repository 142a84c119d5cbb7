/*
 * Value object pairing a name with a birthday, with generated equality, hashCode and copy.
 */
package pl.com.ralmetra.centauros.rossne.model

data class Children(
        val name: String,
        val birthday: String)
