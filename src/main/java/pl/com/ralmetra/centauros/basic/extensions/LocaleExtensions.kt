/*
 * Returns a new Polish locale, whatever the receiver locale is.
 */
package pl.com.ralmetra.centauros.basic.extensions

import java.util.Locale

fun Locale.PL(): Locale = Locale("pl")
