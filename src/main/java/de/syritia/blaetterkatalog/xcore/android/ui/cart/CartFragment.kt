/*
 * Hosts the cart list as the only page of a pager with swiping turned off. On attach it takes the
 * parent fragment, or else the activity, as the OnCartSentListener and throws if neither
 * implements it. onCreateView builds a CartListUi from the injected CartHandler, forwards its sent
 * callback to that listener, adds the list view to the pager and loads it. While resumed, the
 * fragment is registered on the Otto bus, so a CartReloadEvent returns the pager to page 0 and
 * reloads the list.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

import dagger.android.support.DaggerFragment

import de.syritia.blaetterkatalog.android.codebase.app.commonview.views.viewpager.SwipeDisablingViewPager
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext

/**
 * Shows the current list of items in the cart.
 */
open class CartFragment : DaggerFragment() {
    @Inject
    lateinit var bus: Bus

    private var listener: OnCartSentListener? = null
    private var pager: SwipeDisablingViewPager? = null
    private var cartListUi: CartListUi? = null

    @Inject
    @JvmField
    var cartHandler: CartHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cart_panel_fragment, container, false)
        disableTouchEvents(view)

        // Setup cart content
        pager = view.findViewById(R.id.cart_content)
        val cartTitle =  cartHandler?.getCartListTitle()

        // Without an injected handler, the pager stays with no adapter and the view is returned
        // empty.
        cartHandler?.let { handler ->
            cartListUi = CartListUi(handler, pager, cartTitle, activity!!, object : OnCartSentListener {
                override fun onCartSent() {
                    this@CartFragment.listener?.onCartSent()
                }
            })

            val pagerAdapter = CartPagerAdapter()
            pager?.adapter = pagerAdapter
            pager?.setSwipeEnabled(false)
            pager?.currentItem = 0

            val cartViews = pagerAdapter.getCartViews()
            // The Anko-built list view is appended to the adapter's list, and notifyDataSetChanged
            // is needed so the pager picks up the new page.
            val lst = cartListUi!!.createView(AnkoContext.create(activity!!, view, false))
            cartViews.add(lst)
            pagerAdapter.notifyDataSetChanged()
            // Loads the list content; onCartReload calls this again.
            cartListUi!!.handleInitial()
        }

        return view
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        // The parent fragment takes precedence over the activity.
        if (parentFragment != null && parentFragment is OnCartSentListener) {
            this.listener = parentFragment as OnCartSentListener
        } else if (activity is OnCartSentListener) {
            this.listener = activity as OnCartSentListener
        } else {
            throw RuntimeException("parent activity must implement listener interface")
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered only between onResume and onPause, so reload events posted while paused are
        // not delivered.
        bus.register(this)
    }

    override fun onPause() {
        super.onPause()
        bus.unregister(this)
    }

    /**
     * Resets the pager to the first page and reloads the cart list.
     */
    @Subscribe
    fun onCartReload(cartReloadEvent: CartReloadEvent) {
        pager?.setCurrentItem(0)
        cartListUi?.handleInitial()
    }

    private fun disableTouchEvents(target: View?) {
        // A touch listener returning true consumes every touch that reaches the root view itself.
        if (target != null) {
            (target as? View)?.setOnTouchListener { _, _ -> true }
        }
    }

    interface OnCartBadgeUpdateListener {
        fun onCartBadgeUpdate(value: String)
    }

    interface OnCartSentListener {
        fun onCartSent()
    }

    companion object {
        fun createInstance(): CartFragment {
            return CartFragment()
        }
    }
}
