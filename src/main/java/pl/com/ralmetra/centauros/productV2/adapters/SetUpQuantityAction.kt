/*
 * Handles an editor action from the quantity field. When the keyboard's Done action arrives, focus
 * is taken off the quantity view of the given header holder, and any other action leaves it
 * unchanged.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import kotlinx.coroutines.CoroutineScope

internal suspend fun setUpQuantityAction(
    holder: ProductRecyclerViewAdapter.ProductHeaderViewHolder,
    scope: CoroutineScope,
    view: TextView,
    actionId: Int,
    event: KeyEvent?
) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
        holder.binding.quantity.clearFocus()
    }
}
