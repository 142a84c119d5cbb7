/*
 * Holds the intent extra key under which the linked account's email travels between screens.
 */
@file:JvmName("RossneLinkAccountActivityV6Kt")

package pl.com.ralmetra.centauros.rossne

val ROSSNE_LINK_ACCOUNT_EMAIL = "email"
