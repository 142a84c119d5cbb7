/*
 * Wraps a Kotlin function as an Observer that passes each changed value to that function.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class DelegateObserver<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*> = function

    /**
     * Two wrappers are equal when they hold equal functions, so one made from the same function
     * matches an existing one.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
