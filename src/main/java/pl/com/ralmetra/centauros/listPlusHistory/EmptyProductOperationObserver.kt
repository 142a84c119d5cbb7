/*
 * A single shared observer that ignores every ProductOperation, for a LiveData that must be
 * observed although its value is unused.
 */
package pl.com.ralmetra.centauros.listPlusHistory

import androidx.lifecycle.Observer
import pl.com.ralmetra.centauros.listplus.model.ProductOperation

object EmptyProductOperationObserver : Observer<ProductOperation> {
    override fun onChanged(t: ProductOperation) = Unit
}
