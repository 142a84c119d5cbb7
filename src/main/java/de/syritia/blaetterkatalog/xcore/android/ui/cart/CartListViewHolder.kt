/*
 * Binds a CartItem to a row built by CartListItemUi and sends edits back to CartListAdapter:
 * losing focus on the amount field sends the parsed amount, and tapping the trash icon asks for
 * removal, both keyed by the article number text. Each bind also shows or hides the bin container
 * by animating its width between 0 and 80 pixels, instantly when animation is off. unbind snaps
 * the container closed and detaches the bin's click listener.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings
import de.syritia.blaetterkatalog.xcore.android.R

open class CartListViewHolder(view: View, val adapter: CartListAdapter) : RecyclerView.ViewHolder(view) {
    companion object {
        private const val DURATION = 250
        /**
         * Open width of the bin container; it is written straight into layout params, so it counts
         * in pixels.
         */
        private const val END_WIDTH = 80
    }

    var view: View
    private val binLayout: LinearLayout
    private val articleNumber: TextView
    val title: TextView
    val description: TextView
    val amount: EditText
    val bin: ImageView

    init {
        this.view = view

        // Each lookup is asserted non-null, so the item view must carry all six ids or
        // construction throws.
        this.binLayout = view.findViewById<LinearLayout>(R.id.cart_item_bin_layout)!!
        this.articleNumber = view.findViewById<TextView>(R.id.cart_item_article_number)!!
        this.title = view.findViewById<TextView>(R.id.cart_item_title)!!
        this.description = view.findViewById<TextView>(R.id.cart_item_description)!!
        this.amount = view.findViewById<EditText>(R.id.cart_item_amount)!!
        this.bin = view.findViewById<ImageView>(R.id.cart_item_bin)!!
    }

    open fun bind(cartItem: CartItem, isShowBin: Boolean, isAnimateBin: Boolean) {
        // Visibility is set in both branches because a recycled holder keeps the previous item's
        // state; a null or empty title hides the view but leaves the old text in it.
        if(Strings.nullOrEmpty(cartItem.title)) {
            title.visibility = View.GONE
        } else{
            title.visibility = View.VISIBLE
            title.text = cartItem.title
        }
        if(Strings.nullOrEmpty(cartItem.description)) {
            description.visibility = View.GONE
        } else {
            description.visibility = View.VISIBLE
            description.text = cartItem.description
        }
        articleNumber.text = cartItem.articleNumber
        amount.setText(cartItem.amount.toString())

        amount.setOnFocusChangeListener { view, isFocused ->
            if(!isFocused) {
                // The article number is read from the view when focus is lost, so it names the
                // item currently bound; text that is not a valid Int, such as empty, "12a" or a
                // value beyond Int range, sends nothing.
                amount.text.toString().toIntOrNull()?.let { adapter.editAmount(it, articleNumber.text.toString()) }
            }
        }

        bin.setOnClickListener { adapter.remove(articleNumber.text.toString()) }

        // With duration 0 the animator jumps straight to its end width, for example from 0 to 80
        // in one update.
        val duration = if(isAnimateBin) DURATION else 0
        if(isShowBin) {
            animateRight(duration)
        } else {
            animateLeft(duration)
        }
    }

    fun unbind() {
        animateLeft(0)
        bin.setOnClickListener(null)
    }

    private fun animateRight(duration: Int) {
        val animator = ValueAnimator.ofInt(0, END_WIDTH)
        animator.addUpdateListener { valueAnimator ->
            val width = valueAnimator.getAnimatedValue() as Int
            val layoutParams = binLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = width
            binLayout.layoutParams = layoutParams
        }
        animator.duration = duration.toLong()
        animator.start()
    }


    private fun animateLeft(duration: Int) {
        val animator = ValueAnimator.ofInt(END_WIDTH, 0)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val width = valueAnimator.getAnimatedValue() as Int
            val layoutParams = binLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = width
            binLayout.layoutParams = layoutParams
        }
        animator.duration = duration.toLong()
        animator.start()
    }
}
