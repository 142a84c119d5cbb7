/*
 * Keeps a shopping cart in private SharedPreferences as one delimited string and hands it to cart
 * UI code as lists of CartItem objects. Changes follow one cycle. getCartItems parses the stored
 * string and the list is changed in memory. The string is then rewritten, either by appending one
 * item in updateOrPersistCartItem or by clearing it and re-persisting each item in turn.
 * updateOrPersistCartItem, updateAmount and updateItemFromCart call one another, so merging a
 * repeated article number rewrites the whole cart, and each append reports the new item count to
 * the badge listener. The class also builds the checkout URL from add2CartTarget, opens the
 * add-to-cart dialog through a supplied fragment manager, and supplies translated labels and the
 * customer form rows.
 */
package de.syritia.blaetterkatalog.xcore.android.api.handler

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator
import de.syritia.blaetterkatalog.xcore.android.ui.cart.Add2CartWindow
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartDialogFragment
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFormItem
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartFragment
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartItem
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartValidatorUtil
import de.syritia.blaetterkatalog.xcore.android.util.MapHelper
import de.syritia.blaetterkatalog.xcore.binding.StringMap
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Settings and translator may both be null. The label getters then fall back to an empty string,
 * but handleAdd2Cart dereferences xCoreAppSettings with !! once a fragment manager provider is
 * set.
 */
class CartHandlerImpl(
        private val context: Context,
        private val xCoreAppSettings: XCoreAppSettings?,
        private val xCoreTranslator: XCoreTranslator?
) : CartHandler {

    companion object {
        /**
         * Tag under which handleAdd2Cart shows the add-to-cart dialog.
         */
        private const val CART = "CART"
        /**
         * SharedPreferences key holding the whole cart. After clearCartItems it holds an empty
         * string rather than being absent, and getCartItems reads both as an empty cart.
         */
        private const val CART_STRING = "cartstring"
        /**
         * Stored form is "title;description;articleNumber;amount;price" per item, items joined by
         * "|". Within a field "%", ";" and "|" are stored as "%25", "%3B" and "%7C", so a field
         * holding a delimiter reads back whole; a field without these three is stored as it is.
         */
        private const val CART_ITEM_PROPERTY_DELIMITER = ";"
        /**
         * Separates stored items. getCartItems splits on the regex [|] because a bare | would be a
         * regex alternation that matches the empty string.
         */
        private const val CART_ITEM_DELIMITER = "|"
        /**
         * Used by both parsers to split an item into its fields; it has the same value as
         * CART_ITEM_PROPERTY_DELIMITER, and ';' has no special meaning in a regex.
         */
        private const val CART_STRING_ITEM_DELIMITER = ";"
        private const val CART_STRING_PROPERTY_DELIMITER = "|"
        private const val PERSON_STRING_PROPERTY_DELIMITER = ","
    }

    /**
     * Base URL for checkout. While it is null, getCartUrl shows an error toast and returns an
     * empty string.
     */
    private var add2CartTarget: String? = null
    /**
     * Opened lazily by initSharedPreferences. Every !! on it relies on that call having run
     * earlier in the same method or inside getCartItems.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * openCart forwards to it and does nothing while it is null.
     */
    private var cartClickedHandler: CartHandler.CartClickedHandler? = null
    /**
     * handleAdd2Cart shows the dialog only while this is set.
     */
    private var fragmentManagerProvider: CartHandler.FragmentManagerProvider? = null

    // Dependency: Cart badge handler
    private var updateCartBadgeListener: CartFragment.OnCartBadgeUpdateListener? = null

    // Dependency: dialog window for adding an article to the cart
    private val add2CartWindow: Add2CartWindow
        get() = CartDialogFragment()

    // List of cart detail form fields
    private val formEntries: ArrayList<CartFormItem> = ArrayList()

    init {

        // Fills formEntries once per handler instance, so the rows exist before getFormEntries is
        // first called.
        addFormEntries()
    }

    /**
     * Appends the customer form rows in display order. The list is never cleared, so a second call
     * adds a second copy of every row.
     */
    override fun addFormEntries() {
        formEntries.add(CartFormItem(R.string.customer_details, CartFormItem.Type.HEADER, false, null, "", "", CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_number, CartFormItem.Type.NUMBER_ONLY, true, null, "customerno", "1234", CartValidatorUtil.CartFormValidatorNumber()))
        formEntries.add(CartFormItem(R.string.customer_company, CartFormItem.Type.STRING, true, null, "company", "Example GmbH", CartValidatorUtil.CartFormValidatorEmpty()))
        // The selection choices come from an anonymous ArrayList subclass whose init block adds
        // them in order.
        formEntries.add(CartFormItem(R.string.customer_title, CartFormItem.Type.SELECTION, false, object : ArrayList<String>() {
            init {
                add("Herr")
                add("Frau")
                add("Apache Helikopter")
            }
        }, "title", "", CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_name, CartFormItem.Type.STRING, true, null, "name", "Nachname", CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_firstname, CartFormItem.Type.STRING, true, null, "firstname", "Vorname", CartValidatorUtil.CartFormValidatorEmpty()))

        formEntries.add(CartFormItem(R.string.customer_address, CartFormItem.Type.HEADER, false, null, "", "", CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_street, CartFormItem.Type.STRING, true, null, "street", "Mustermann Str. 42", CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_location, CartFormItem.Type.STRING, true, null, "location", "Düsseldorf", CartValidatorUtil.CartFormValidatorEmpty()))
        formEntries.add(CartFormItem(R.string.customer_country, CartFormItem.Type.STRING, true, null, "country", "Deutschland", CartValidatorUtil.CartFormValidatorEmpty()))

        formEntries.add(CartFormItem(R.string.customer_email, CartFormItem.Type.EMAIL, true, null, "email", "customer@shop.example", CartValidatorUtil.CartFormValidatorEmail()))
        formEntries.add(CartFormItem(R.string.customer_phone, CartFormItem.Type.PHONE, true, null, "phone", "+49 ", CartValidatorUtil.CartFormValidatorPhone()))
        formEntries.add(CartFormItem(R.string.customer_fax, CartFormItem.Type.PHONE, false, null, "fax", "+49 ", CartValidatorUtil.CartFormValidatorPhone()))
    }

    override fun setCartClickedHandler(cartClickedHandler: CartHandler.CartClickedHandler?) {
        this.cartClickedHandler = cartClickedHandler
    }

    override fun setUpdateCartBadgeListener(updateCartBadgeListener: CartFragment.OnCartBadgeUpdateListener?) {
        this.updateCartBadgeListener = updateCartBadgeListener
    }

    // Notify the handler that the cart was clicked
    override fun openCart() {
        // Does nothing when no CartClickedHandler has been set.
        cartClickedHandler?.onCartClicked()
    }

    override fun updateOrPersistCartItem(cartItem: CartItem) {

        // Needed before the !! on sharedPreferences below, although getCartItems opens it as well.
        initSharedPreferences()
        val cartItems = getCartItems()
        // Example: the cart holds article 1324 with amount 3 and this is called with 1324 and
        // amount 2. The caller's cartItem becomes amount 5 and the stored entry is rewritten in
        // place, with no append and no badge call from this frame.
        if (updateAmount(cartItem, cartItems))
            return

        val editor = sharedPreferences!!.edit()
        // Fields are escaped so that a ';' or '|' inside a text can't split the item when read
        // back; amount is an Int and needs none. Example: title 'A;B', empty description, article
        // 'X', amount 2 and price '1|2' give 'A%3BB;;X;2;1%7C2'.
        val itemString = StringBuilder().apply {
            append(escape(cartItem.title))
            append(CART_ITEM_PROPERTY_DELIMITER)
            append(escape(cartItem.description))
            append(CART_ITEM_PROPERTY_DELIMITER)
            append(escape(cartItem.articleNumber))
            append(CART_ITEM_PROPERTY_DELIMITER)
            append(cartItem.amount)
            append(CART_ITEM_PROPERTY_DELIMITER)
            append(escape(cartItem.price))
        }
        // The stored text is read again rather than rebuilt from cartItems, so existing entries
        // are kept byte for byte, escapes included.
        val currentCartString = sharedPreferences!!.getString(CART_STRING, "")

        // An empty stored string gets no leading '|', so the first item starts the string.
        if (currentCartString!!.isEmpty()) {
            editor.putString(CART_STRING, itemString.toString())
        } else {
            editor.putString(CART_STRING, "$currentCartString$CART_ITEM_DELIMITER$itemString")
        }

        // apply writes to disk in the background but updates the in-memory preferences at once.
        // The next getCartItems in a re-persist loop therefore already sees this item.
        editor.apply()
        // cartItems was read before the append, so the new count is its size plus one; 2 stored
        // items give a badge of '3'.
        updateCartBadgeListener?.onCartBadgeUpdate((cartItems.size + 1).toString())
    }

    /**
     * Returns null for a null field. '%' is replaced first so the '%' added by the other two codes
     * isn't escaped again; for example 'a;50%' becomes 'a%3B50%25'.
     */
    private fun escape(field: String?) = field?.replace("%", "%25")?.replace(";", "%3B")?.replace("|", "%7C")

    // Each "%" that escape writes starts one of the three codes, so "%25" is turned back last; a
    // bare "%" stored before escaping stays as it is.
    private fun unescape(field: String) = field.replace("%3B", ";").replace("%7C", "|").replace("%25", "%")

    /**
     * Returns true once the first stored item with the same non-null article number has absorbed
     * the new one. The caller's cartItem is mutated to hold the summed amount and then written
     * over the stored entry by updateItemFromCart. An item with a null article number is never
     * merged.
     */
    private fun updateAmount(cartItem: CartItem, cartItems: ArrayList<CartItem>): Boolean {
        // check if article is already in cart items and update the amount
        for (item in cartItems) {
            if (item.articleNumber != null && item.articleNumber == cartItem.articleNumber) {
                cartItem.amount = item.amount + cartItem.amount
                updateItemFromCart(cartItem)
                return true
            }
        }
        return false
    }

    /**
     * Drops every stored entry with this article number, then rebuilds the store from the
     * remaining items in their original order. An unknown article number leaves the content
     * unchanged but still rewrites it.
     */
    override fun removeItemFromCart(articleNumber: String) {

        val cartItems = getCartItems()
        val iterator = cartItems.iterator()

        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.articleNumber != null && item.articleNumber == articleNumber) {
                // Iterator.remove avoids the ConcurrentModificationException that removing from
                // the list inside a for loop would raise.
                iterator.remove()
            }
        }

        // Clearing first makes each re-persist below a plain append, and each one refreshes the
        // badge with the running count.
        clearCartItems()

        cartItems.forEach { item ->
            updateOrPersistCartItem(item)
        }
    }

    /**
     * Overwrites title, description, amount and price of entries whose article number equals
     * cartItem's, keeping their position; the article number itself is left as stored. The whole
     * cart is read, cleared and written back item by item, so a cart of n items costs n reads and
     * n writes.
     */
    override fun updateItemFromCart(cartItem: CartItem) {

        val cartItems = getCartItems()
        // Clearing before the loop means each updateOrPersistCartItem below sees only the items
        // already rewritten. A unique article number is therefore appended again at its old place
        // in the order.
        clearCartItems()

        for (item in cartItems) {
            if (item.articleNumber == cartItem.articleNumber) {
                item.title = cartItem.title
                item.description = cartItem.description
                item.amount = cartItem.amount
                item.price = cartItem.price
            }
            updateOrPersistCartItem(item)
        }
    }

    /**
     * Writes an empty string instead of removing the key; getCartItems returns an empty list in
     * both cases.
     */
    override fun clearCartItems() {
        initSharedPreferences()
        val editor = sharedPreferences!!.edit()
        editor.putString(CART_STRING, "")
        editor.apply()

    }

    /**
     * Parses the stored string on every call. Callers get fresh CartItem objects, and changes to
     * them aren't saved until written back through one of the update methods.
     */
    override fun getCartItems(): ArrayList<CartItem> {

        initSharedPreferences()
        val cartItems = ArrayList<CartItem>()
        val cartStringValue = sharedPreferences!!.getString(CART_STRING, "")

        if (cartStringValue!!.isNotEmpty()) {
            // dropLastWhile removes trailing empty pieces, so a trailing '|' adds no item.
            val allCartItemStrings = cartStringValue.split("[|]".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            for (currentAllCartItemString in allCartItemStrings) {
                val cartItem = CartItem()
                // Trailing empty fields are dropped here too. An item stored with an empty price
                // splits into four fields, which is why the price is read only when a fifth field
                // exists. An empty title or description in the middle stays an empty string.
                val cartItemProperty: Array<String> = currentAllCartItemString.split(CART_STRING_ITEM_DELIMITER.toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                cartItem.title = unescape(cartItemProperty[0])
                cartItem.description = unescape(cartItemProperty[1])
                cartItem.articleNumber = unescape(cartItemProperty[2])
                // Integer.parseInt throws NumberFormatException for a non-numeric amount field,
                // and the whole read fails. Fields 0 to 3 must exist or an
                // ArrayIndexOutOfBoundsException follows.
                cartItem.amount = Integer.parseInt(cartItemProperty[3])
                if (cartItemProperty.size > 4)
                    cartItem.price = unescape(cartItemProperty[4])
                cartItems.add(cartItem)
            }
        }
        return cartItems
    }

    /**
     * Replaces whatever the cart held with the twenty test items, then parses the result the same
     * way as getCartItems. Since every append reports its count, the badge ends at '20'.
     */
    override fun getCartItemsWithTestCartItems(): ArrayList<CartItem> {

        initSharedPreferences()
        clearCartItems()

        addTestCartItems()

        val cartItems = ArrayList<CartItem>()
        val cartStringValue = sharedPreferences?.getString(CART_STRING, "")

        if (cartStringValue!!.isNotEmpty()) {
            val allCartItemStrings = cartStringValue.split("[|]".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            for (currentAllCartItemString in allCartItemStrings) {
                val cartItem = CartItem()
                val cartItemProperty: Array<String> = currentAllCartItemString.split(CART_STRING_ITEM_DELIMITER.toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                cartItem.title = unescape(cartItemProperty[0])
                cartItem.description = unescape(cartItemProperty[1])
                cartItem.articleNumber = unescape(cartItemProperty[2])
                cartItem.amount = Integer.parseInt(cartItemProperty[3])
                if (cartItemProperty.size > 4)
                    cartItem.price = unescape(cartItemProperty[4])
                cartItems.add(cartItem)
            }
        }
        return cartItems
    }

    // These test cart items are used as a development help
    private fun addTestCartItems() {

        // Each call appends one entry because all twenty article numbers differ. The index set
        // here isn't part of the stored form, so it is lost on read back.
        updateOrPersistCartItem(CartItem().apply {
            index = 0
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "1324"
        })
        // Empty title, description and price are stored as ';;ABC123;2;' and read back as four
        // fields, so price keeps CartItem's default.
        updateOrPersistCartItem(CartItem().apply {
            index = 1
            price = ""
            amount = 2
            title = ""
            description = ""
            articleNumber = "ABC123"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 2
            price = "1777,50 €"
            amount = 225
            title = ""
            description = "awesome desc"
            articleNumber = "NR5"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 3
            price = "0,50 €"
            amount = 17
            title = "title title"
            description = ""
            articleNumber = "a b c d e"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 4
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "13245"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 5
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "13246"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 6
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "13247"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 7
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "13248"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 8
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "13249"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 9
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "132410"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 10
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "132411"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 11
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "132412"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 12
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "1324121"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 13
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "1324122"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 14
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "1324123"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 15
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "1324124"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 16
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "1324125"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 17
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "1324126"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 18
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "1324127"
        })
        updateOrPersistCartItem(CartItem().apply {
            index = 19
            price = "44,20 €"
            amount = 5
            title = "Titel 1-zeilig, ausgepunktet wenn zu lang"
            description = "Beschreibungstext, feste Breite. Mehrzeilig, falls nötig"
            articleNumber = "1324128"
        })
    }

    /**
     * Returns the first stored item with this article number, as a freshly parsed copy, or null
     * when none matches or the cart is empty.
     */
    override fun getCartItem(articleNumber: String): CartItem? {

        val cartItems = getCartItems()

        var cartItemFound: CartItem? = null
        for (item in cartItems) {
            if (item.articleNumber != null && item.articleNumber == articleNumber) {
                cartItemFound = item
                break
            }
        }
        return cartItemFound
    }

    override fun editAmount(amount: Int, articleNumber: String) {

        initSharedPreferences()
        val cartItems = getCartItems()

        // Every matching entry gets the amount, and each match triggers a full rewrite through
        // updateItemFromCart. The loop runs over the list read up front, so the clear inside that
        // rewrite doesn't disturb it. Zero or a negative amount is stored as given and the entry
        // stays in the cart.
        for (item in cartItems) {
            if (item.articleNumber != null && item.articleNumber == articleNumber) {
                item.amount = amount
                updateItemFromCart(item)
            }
        }
    }


    /**
     * Must be set before getCartUrl; until then that method returns an empty string.
     */
    override fun setAdd2CartTarget(add2CartTarget: String) {
        this.add2CartTarget = add2CartTarget
    }

    override fun getAdd2CartTarget(): String? {
        return add2CartTarget
    }

    /**
     * Opens the private preferences file once and reuses it for the life of the handler.
     */
    private fun initSharedPreferences() {
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences("BkSharedPreferences", Context.MODE_PRIVATE)
    }

    override fun setFragmentManagerProvider(fragmentManagerProvider: CartHandler.FragmentManagerProvider?) {
        this.fragmentManagerProvider = fragmentManagerProvider
    }

    override fun handleAdd2Cart(artno: String, additionalDataMap: StringMap?, longPress: Boolean) {

        // StringMap to map conversion
        val map = MapHelper.convertMap(additionalDataMap)
        // The !! throws NullPointerException if convertMap returns null. The cast below throws
        // ClassCastException unless the result is a HashMap.
        map!!
        val cartData = map as HashMap<String, String>


        // If we have a fragmentManager we can start an add2CartWindow
        if (fragmentManagerProvider != null) {

            // The add2CartWindow getter builds a new CartDialogFragment on every read, so one
            // instance is kept in a local to be configured and then shown.
            val add2CartWindow = add2CartWindow
            add2CartWindow.setCartData(cartData)
            add2CartWindow.setArticleNumber(artno)
            add2CartWindow.setCartHandler(this)
            // Throws NullPointerException if xCoreAppSettings is null. After the !! the compiler
            // smart-casts the property, so the next line needs no second check.
            add2CartWindow.setCartDetailUri(xCoreAppSettings!!.cartDetailUri)
            add2CartWindow.setMenuAdd2CartDetailEnabled(xCoreAppSettings.isMenuAdd2CartDetailEnabled)
            add2CartWindow.show(fragmentManagerProvider!!.fragmentManager, CART)
        }

    }

    override fun getCartListTitle(): String {
        // This getter and the three that follow fall back to an empty string when no translator
        // was supplied.
        return xCoreTranslator?.translate("shopping_panel_title") ?: ""
    }

    override fun getLabelAdd(): String {
        return xCoreTranslator?.translate("product_data_view_button_submit") ?: ""
    }

    override fun getLabelCancel(): String {
        return xCoreTranslator?.translate("common_button_cancel") ?: ""
    }

    override fun getLabelAddToCart(): String {
        return xCoreTranslator?.translate("product_data_view_added") ?: ""
    }

    /**
     * Returns the handler's own list, not a copy, so changes made by callers remain for later
     * calls.
     */
    override fun getFormEntries(): ArrayList<CartFormItem> {
        return formEntries
    }

    override fun getCartUrl(formEntries: ArrayList<CartFormItem>, cartItems: ArrayList<CartItem>): String {

        if (add2CartTarget != null) {

            val cartString = createCartString(cartItems)

            // toHttpUrlOrNull returns null for text that isn't an http or https URL, which leads
            // to the error toast rather than an exception.
            val parsedHttpUrl = add2CartTarget!!.toHttpUrlOrNull()

            if (parsedHttpUrl != null) {

                val builder = parsedHttpUrl.newBuilder()
                // OkHttp encodes the query value, so the raw ';' and '|' separators in cartString
                // need no escaping here.
                builder.addQueryParameter("CartItems", cartString)
                return builder.build().toString()
            } else {
                // Both failure branches show the same long toast and fall through to the
                // empty-string result.
                showMessage(R.string.http_error_0, Toast.LENGTH_LONG)
            }
        } else {
            showMessage(R.string.http_error_0, Toast.LENGTH_LONG)
        }
        return ""
    }

    /**
     * Unlike the stored form, items are separated by ';' and each article number is joined to its
     * amount by '|', with no field escaping. Example: 1324 with amount 5 and NR5 with amount 225
     * give '1324|5;NR5|225', and an empty list gives an empty string.
     */
    private fun createCartString(cartItems: ArrayList<CartItem>): String {
        val sb = StringBuilder()
        for (item in cartItems) {
            // delimiterString
            if (sb.toString().isNotEmpty()) {
                // The ';' goes before every item but the first, which is detected by the builder
                // still being empty.
                sb.append(";")
            }
            // cartItemString
            sb.append(item.articleNumber)
            sb.append("|")
            sb.append(item.amount)
        }
        return sb.toString()
    }

    private fun createPersonString(formEntries: ArrayList<CartFormItem>): String {
        val sb = StringBuilder()
        for (item in formEntries) {
            if (item.type !== CartFormItem.Type.HEADER) {
                sb.append(item.value).append(",")
            }
        }
        return sb.toString().substring(0, sb.toString().length - 1)
    }

    // Display message on the main thread
    private fun showMessage(messageId: Int, duration: Int) {

        // Toast needs a thread with a Looper, so posting to the main looper lets showMessage, and
        // through it getCartUrl, run from any thread.
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, messageId, duration).show() }
    }

}
