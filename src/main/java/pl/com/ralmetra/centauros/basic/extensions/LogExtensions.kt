/*
 * Shared error callback that only logs the throwable through Timber at error level.
 */
package pl.com.ralmetra.centauros.basic.extensions

import timber.log.Timber

val JUST_LOG_THROWABLE: (it: Throwable) -> Unit = { Timber.e(it) }
