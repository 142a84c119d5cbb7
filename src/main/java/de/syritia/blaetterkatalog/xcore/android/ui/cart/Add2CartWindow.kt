/*
 * Abstract dialog fragment for adding to a cart; callers configure a subclass through these
 * setters with an article number, cart data, a detail URI, a CartHandler and a detail-menu flag.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import androidx.appcompat.app.AppCompatDialogFragment

import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler

import java.util.HashMap

abstract class Add2CartWindow : AppCompatDialogFragment() {
    abstract fun setArticleNumber(articleNumber: String)
    abstract fun setCartData(cartData: HashMap<String, String>)
    abstract fun setCartDetailUri(cartDetailUri: String)
    abstract fun setCartHandler(cartHandler: CartHandler)
    abstract fun setMenuAdd2CartDetailEnabled(isMenuAdd2CartDetailEnabled: Boolean)
}
