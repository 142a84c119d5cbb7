/*
 * Holds the intent extra key that carries the loading screen's request info id.
 */
@file:JvmName("RossneLinkAccountLoadingActivityKt")

package pl.com.ralmetra.centauros.rossne

internal const val REQUEST_INFO_ID = "REQUEST_INFO_ID"
