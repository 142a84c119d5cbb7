package de.syritia.blaetterkatalog.xcore.android.ui.cart

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedListAdapterCallback

import timber.log.Timber

class CartItemListCallback(adapter: RecyclerView.Adapter<*>) :
        SortedListAdapterCallback<CartItem>(adapter) {

    override fun compare(o1: CartItem, o2: CartItem): Int {
        Timber.i("Comparing %s to %s", o1.toString(), o2.toString())
        return when {
            o1 === o2 -> 0
            // Items with different article numbers sort by index, highest first. With o1 at index
            // 5 and o2 at index 2, 2 - 5 = -3, so o1 comes first. Items sharing an article number
            // compare as 0.
            o1 != o2 -> o2.index - o1.index
            else -> 0
        }
    }

    /**
     * Checks every field except index, so a change to index alone counts as no content change.
     */
    override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
        val areTheSame =
                equalsNullSafe(oldItem.title, newItem.title) &&
                        equalsNullSafe(oldItem.description, newItem.description) &&
                        equalsNullSafe(oldItem.articleNumber, newItem.articleNumber) &&
                        oldItem.amount == newItem.amount &&
                        equalsNullSafe(oldItem.price, newItem.price) &&
                        oldItem.binEnabled == newItem.binEnabled
        Timber.i("Are same the same '%s' and '%s' == %b", oldItem.toString(), newItem.toString(), areTheSame)
        return areTheSame
    }

    override fun areItemsTheSame(item1: CartItem, item2: CartItem): Boolean {
        Timber.i("Compare %s to %s with result %b", item1.toString(), item2.toString(), item1 == item2)
        // Uses CartItem.equals, which matches on article number only.
        return item1 == item2
    }

    // records whether the bin visibility changed so the adapter can animate it; only then is a
    // payload returned, so only the bind of that change animates
    override fun getChangePayload(item1: CartItem?, item2: CartItem?): Any? {
        // TODO: refactor introduce extra parameter instead of using static
        // todo: don't use this static if you have time
        animate = (item1!!.binEnabled != item2!!.binEnabled)
        return if (animate) animate else null
    }

    companion object {
        private fun equalsNullSafe(obj1: Any?, obj2: Any?): Boolean {
            return obj1 == obj2
        }

        /**
         * Written by getChangePayload and read by CartListAdapter when it binds with payloads.
         */
        var animate: Boolean = false
    }

}
