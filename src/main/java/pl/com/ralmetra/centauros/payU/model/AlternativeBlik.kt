/*
 * Holds the key and label of an alternative BLIK app; both are nullable.
 */
package pl.com.ralmetra.centauros.payU.model

class AlternativeBlik
(
    val appKey: String?,
    val appLabel: String?
)
