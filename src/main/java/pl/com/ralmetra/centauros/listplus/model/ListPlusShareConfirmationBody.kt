/*
 * Carries a single token string; as a data class, equality compares only that token.
 */
package pl.com.ralmetra.centauros.listplus.model

data class ListPlusShareConfirmationBody(val token: String)
