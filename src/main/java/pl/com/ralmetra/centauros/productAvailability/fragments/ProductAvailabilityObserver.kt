/*
 * onChanged forwards each value straight to the stored lambda.
 */
package pl.com.ralmetra.centauros.productAvailability.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a plain function to a LiveData [Observer]; equality follows the wrapped function. */
internal class ProductAvailabilityObserver<T>(private val function: (T) -> Unit) : Observer<T>,
                                                                                   FunctionAdapter {

    /**
     * Any Observer that also implements FunctionAdapter can match, not only this class, provided
     * both wrap the same lambda.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> &&
                                                other is FunctionAdapter &&
                                                this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) = function(value)

}
