/*
 * Builds the cart side panel in code with Anko: a title header, a list stacked over an empty-cart
 * message, and a bottom bar of four buttons. After createView has filled the view fields,
 * handleInitial sets the starting state. The panel then switches between a normal mode, where edit
 * and continue show only when the cart has items, and an edit mode, which shows back and
 * remove-all and turns on the adapter's bins. Every visibility decision re-reads the items from
 * cartHandler instead of keeping its own copy. Continue checks the network, notifies the listener,
 * builds a cart URL from the handler's form entries and items, and opens it with an ACTION_VIEW
 * intent.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import de.syritia.blaetterkatalog.android.codebase.app.util.NetworkUtil
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler

import java.text.NumberFormat
import java.text.ParseException
import java.util.ArrayList
import java.util.Locale

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.button
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

import timber.log.Timber

/**
 * The activity is used both to start the browser intent and to post the offline toast. The
 * listener is notified before the cart URL is built.
 */
class CartListUi(val cartHandler: CartHandler,val pager: ViewPager?, val title: String?, val activity:Activity, internal val cartSentListener: CartFragment.OnCartSentListener) : AnkoComponent<View> {

    /**
     * These view references are nullable because they are only set inside createView. The methods
     * below null-check them, so a call made before the view exists skips those views.
     */
    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null
    private var priceLayout: LinearLayout? = null
    private var priceTotal: TextView? = null
    private var btnContinue: Button? = null
    private var btnBack: Button? = null
    private var btnRemoveAll: Button? = null
    private var btnEdit: Button? = null
    private var tvTitle: TextView? = null
    /**
     * The adapter is created when the object is built, so it already exists when createView binds
     * it to the list and when edit mode toggles its bins.
     */
    private var cartListAdapter: CartListAdapter = CartListAdapter(this, cartHandler)

    override fun createView(ui: AnkoContext<View>): View = with(ui){

        verticalLayout {
            verticalLayout {
                textView {
                    // Kept so that showTitle can change the header text later.
                    tvTitle = this
                    backgroundResource = R.color.side_panel_header_background_color
                    gravity = Gravity.CENTER
                    bottomPadding = dimen(R.dimen.padding_normal)
                    textColorResource = R.color.side_panel_header_text_color
                    textSize = 18F
                }.lparams(width= matchParent, height = wrapContent)
                view {
                    backgroundResource = R.color.side_panel_header_divider_color
                }.lparams(width = matchParent, height = dip(1))
            }.lparams(width= matchParent, height = wrapContent)

            // Both children match the parent and sit in the same space, so which one the user sees
            // depends only on emptyView's visibility. The weight of 1 with zero height makes this
            // area fill the height left between the header and the button bar.
            frameLayout {

                recyclerView = recyclerView {
                    setPadding(8,8,8,8)
                    layoutManager = WrapContentLinearLayoutManager(context)
                    adapter = cartListAdapter
                    scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                    this@CartListUi.recyclerView = this
                }.lparams(width = matchParent, height = matchParent)

                emptyView = textView {
                    gravity = Gravity.CENTER
                    padding = dimen(R.dimen.padding_normal)
                    textColorResource = R.color.bookmarks_empty_list_message_color
                    setText(R.string.shopping_panel_message_empty)
                }.lparams(width = matchParent, height = matchParent)

            }.lparams(width = matchParent, height = 0, weight = 1f)

            // Edit and back both sit at the start edge, while continue and remove-all are both
            // pinned to the end edge. Each pair overlaps, but showEditView and hideEditView never
            // make both buttons of a pair visible at once.
            relativeLayout {
                topPadding = dimen(R.dimen.padding_large)
                leftPadding = dimen(R.dimen.padding_large)
                rightPadding = dimen(R.dimen.padding_large)

                button {
                    backgroundResource = R.drawable.login_button
                    leftPadding = dimen(R.dimen.padding_large)
                    rightPadding = dimen(R.dimen.padding_large)

                    textSize = 12F
                    btnEdit = this
                    textColorResource = R.color.colorPrimary
                    // All four buttons start hidden. handleInitial or showInitialView then decides
                    // which ones to show.
                    visibility = View.GONE
                    onClick { view -> handleButtonEdit() }
                    setText(R.string.shopping_panel_button_edit)
                }.lparams(width= wrapContent, height = wrapContent)

                button {
                    backgroundResource = R.drawable.login_button
                    leftPadding = dimen(R.dimen.padding_large)
                    rightPadding = dimen(R.dimen.padding_large)

                    textSize = 12F
                    btnBack = this
                    textColorResource = R.color.colorPrimary
                    visibility = View.GONE
                    onClick { view -> handleButtonBack() }
                    setText(R.string.common_button_back)
                }.lparams(width = wrapContent, height = wrapContent)

                button {
                    backgroundResource = R.drawable.login_button
                    leftPadding = dimen(R.dimen.padding_large)
                    rightPadding = dimen(R.dimen.padding_large)

                    textSize = 12F
                    btnContinue = this
                    textColorResource = R.color.colorPrimary
                    visibility = View.GONE
                    // When the device is offline, only the toast appears. The listener, the URL
                    // building and the browser are all skipped.
                    onClick { view ->
                        if (NetworkUtil.networkIsAvailable(context)) {
                            cartSentListener.onCartSent()
                            // get the cart url
                            val cartUrl = cartHandler.getCartUrl(cartHandler.getFormEntries(), cartHandler.getCartItems())
                            // open the cart url in the default browser
                            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(cartUrl)))
                        }
                        else {
                            activity.runOnUiThread({ Toast.makeText(context, R.string.download_error_no_internet, Toast.LENGTH_LONG).show() })
                        }
                    }
                    setText(R.string.shopping_panel_button_submit)
                }.lparams(width = wrapContent, height = wrapContent) {
                    // Both rules are set so the button also stays at the end edge in right-to-left
                    // layouts.
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                }

                button {
                    backgroundResource = R.drawable.login_button
                    leftPadding = dimen(R.dimen.padding_large)
                    rightPadding = dimen(R.dimen.padding_large)

                    textSize = 12F
                    btnRemoveAll = this
                    textColorResource = R.color.colorPrimary
                    visibility = View.GONE
                    onClick { view -> handleButtonRemoveAll() }
                    setText(R.string.shopping_panel_button_delete)
                }.lparams(width = wrapContent, height = wrapContent) {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                }

            }.lparams(width= matchParent, height = wrapContent)

        }.apply {
            // apply runs after every child has been built, so tvTitle is already assigned when the
            // title is set.
            showTitle(title)
        }
    }

    /**
     * Must be called after createView, or the null checks skip the views and no scroll listener is
     * attached.
     */
    fun handleInitial() {
        val cartItemList: ArrayList<CartItem> = cartHandler.getCartItems()
        // Resets the buttons to normal mode based on the handler's current items before the empty
        // message is toggled.
        hideEditView()
        if (cartItemList.size > 0) {
            hideEmptyView()
        } else {
            showEmptyView()
        }
        if (recyclerView != null) {
            recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // disable the animation when the screen is touched
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // Only a drag clears the shared animate flag. The settling and idle states
                        // leave it unchanged.
                        if (CartItemListCallback.animate) {
                            CartItemListCallback.animate = false
                        }
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
        // The adapter receives the same list that was used to pick the empty state.
        setItemList(cartItemList)
    }

    /**
     * showEmptyView calls hideEditView. If the handler reports no items after the adapter's
     * removeAll, edit and continue stay gone too, and all four buttons end up hidden.
     */
    private fun handleButtonRemoveAll() {
        cartListAdapter.removeAll()
        // Calculate the new price
        calculateNewTotal()
        showEmptyView()
    }

    private fun handleButtonEdit() {
        showEditView()
    }

    /**
     * Edit mode swaps edit for back and continue for remove-all. Removal then happens through the
     * adapter's bins or the remove-all button.
     */
    private fun showEditView() {
        if (btnEdit != null) { btnEdit!!.visibility = View.GONE }
        if (btnBack != null) { btnBack!!.visibility = View.VISIBLE }
        if (btnRemoveAll != null) { btnRemoveAll!!.visibility = View.VISIBLE }
        if (btnContinue != null) {
            btnContinue!!.visibility = View.GONE
        }
        // set the removable so that the bin is visible
        cartListAdapter.setBinVisibility(true)
    }

    /**
     * The buttons are cleared first and then set again from the handler's item list. For example,
     * with 3 items edit and continue become visible, and with 0 items all four stay gone. The bins
     * are always hidden here.
     */
    private fun hideEditView() {
        if (btnEdit != null) { btnEdit!!.visibility = View.GONE }
        if (btnBack != null) { btnBack!!.visibility = View.GONE }
        if (btnRemoveAll != null) { btnRemoveAll!!.visibility = View.GONE }
        if (btnContinue != null) { btnContinue!!.visibility = View.GONE }
        // Check if the cart is empty. If not continue and edit will remain active
        val cartItemList = cartHandler.getCartItems()
        if (cartItemList != null && cartItemList.size > 0) {
            if (btnEdit != null) { btnEdit!!.visibility = View.VISIBLE }
            if (btnContinue != null) { btnContinue!!.visibility = View.VISIBLE }
        }
        // hide the bin
        cartListAdapter.setBinVisibility(false)
    }

    private fun handleButtonBack() {
        showInitialView()
    }

    /**
     * Back leads here. This also serves as a public refresh that restores normal mode and re-syncs
     * the empty message with the handler's items.
     */
    fun showInitialView() {
        hideEditView()
        val cartItemList =  cartHandler.getCartItems()
        if (cartItemList != null && cartItemList.size > 0) {
            hideEmptyView()
        } else {
            showEmptyView()
            if (btnContinue != null) { btnContinue!!.visibility = View.GONE }
        }
    }

    fun calculateNewTotal() {
        cartHandler.getCartItems()
    }

    private fun hideEmptyView() {
        if (emptyView != null) {
            // INVISIBLE rather than GONE. Either value uncovers the list underneath in the frame
            // layout.
            emptyView!!.visibility = View.INVISIBLE
        }
    }

    /**
     * Leaves edit mode first, so showing the empty message also resets the buttons.
     */
    fun showEmptyView() {
        hideEditView()
        if(emptyView != null) {
            emptyView!!.visibility = View.VISIBLE
        }
    }

    private fun setItemList(itemList: ArrayList<CartItem>) {
        cartListAdapter.setItemList(itemList)
    }

    private fun calculatePriceTotal(cartItems: ArrayList<CartItem>): String {
        val currentLocale = Locale("de", "DE")
        val numberFormat = NumberFormat.getNumberInstance(currentLocale)
        var total = 0.00
        for (entry in cartItems) {
            val priceFormatted = entry.price
            if (!Strings.nullOrEmpty(priceFormatted)) {
                try {
                    total += entry.amount * numberFormat.parse(priceFormatted).toDouble()
                } catch (e: ParseException) {
                    Timber.w("Total Price could not be calculated. Error in parsing of price:%s", priceFormatted)
                    return NumberFormat.getCurrencyInstance(currentLocale).format(0.00)
                }
            }
        }
        return NumberFormat.getCurrencyInstance(currentLocale).format(total)
    }

    fun showTitle(title: String?) {
        // The safe call makes this do nothing before createView has assigned tvTitle. A null title
        // clears the text.
        tvTitle?.setText(title)
    }
}
