/*
 * Adapts a Kotlin (T) -> Unit lambda into a LiveData Observer that passes each onChanged value to
 * that lambda.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) = function(t)

    /**
     * Any equals-based lookup treats two wrappers of the same lambda as one observer, and hashCode
     * matches that.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
