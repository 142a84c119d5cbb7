/*
 * Declares the intent extra key that the summary screen reads its e-mail from.
 */
@file:JvmName("RossneLinkAccountSummaryActivityV6Kt")

package pl.com.ralmetra.centauros.rossne

val EMAIL = "email"
