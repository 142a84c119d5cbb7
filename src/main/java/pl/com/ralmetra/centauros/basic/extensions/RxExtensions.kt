/*
 * True only for a non-null Disposable that is not yet disposed.
 */
package pl.com.ralmetra.centauros.basic.extensions

import io.reactivex.disposables.Disposable

fun Disposable?.isInProgress(): Boolean = this?.isDisposed == false
