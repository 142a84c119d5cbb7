/*
 * Shows a dialog for adding one article to the cart, built from a string map of article data:
 * title, name, price, art_amount, and an optional second article number art_nr2 with its
 * art_amount2. The setters supply the article number, handler, detail URI, detail flag and map
 * before the view is built, and onSaveInstanceState and onCreate carry all of them except the
 * handler across recreation. onCreateView picks a layout by whether art_nr2 is present, hides
 * absent parts, and either fills a spinner with both article numbers or shows the single one. The
 * cart button opens a second AlertDialog for the quantity. On confirm, that dialog passes a
 * CartItem to the handler, shows a toast and dismisses this dialog.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler

class CartDialogFragment : Add2CartWindow() {
    private var articleNumber: String? = null

    private var cartHandler: CartHandler? = null

    /**
     * Starts empty, so if setCartDetailUri is never called the detail button stays hidden by the
     * isEmpty check in determineWhichItemsToShow.
     */
    private var cartDetailUri: String? = ""
    private var isMenuAdd2CartDetailEnabled = false
    private var cartData = HashMap<String, String>()

    /**
     * Quantity for the primary articleNumber only. It is seeded from art_amount and kept in step
     * by the amount dialog's buttons while the primary article is selected; the second article's
     * count is never stored here.
     */
    internal var amount = 1
    private var txtTitle: TextView? = null
    private var txtDescription: TextView? = null
    private var spinner: Spinner? = null
    internal var price: String? = null

    /**
     * A getter, not a cached field: each read builds a new Add2CartDetailWindow.
     */
    private val add2CartDetailWindow: Add2CartDetailWindow
        get() = Add2CartDetailWindow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only keys present in the bundle overwrite the defaults. CART_DATA is cast unchecked back
        // to HashMap<String, String>.
        if (savedInstanceState != null) {
            // Restore values from bundle
            if (savedInstanceState.containsKey(CART_DATA)) {
                val data = savedInstanceState
                    .getSerializable(CART_DATA) as HashMap<String, String>
                setCartData(data)
            }

            if (savedInstanceState.containsKey(ARTICLE_NUMBER)) {
                articleNumber = savedInstanceState.getString(ARTICLE_NUMBER)
            }

            if (savedInstanceState.containsKey(CART_DETAIL_URI)) {
                cartDetailUri = savedInstanceState.getString(CART_DETAIL_URI)
            }

            if (savedInstanceState.containsKey(IS_MENU_ADD2CART_DETAIL_ENABLED)) {
                isMenuAdd2CartDetailEnabled = savedInstanceState.getBoolean(IS_MENU_ADD2CART_DETAIL_ENABLED)
            }
        }
    }

    /**
     * The order matters: the layout must be inflated and txtTitle and txtDescription looked up
     * before determineWhichItemsToShow, which dereferences them with !!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflateView(inflater, container)

        txtTitle = v.findViewById(R.id.cart_dialog_title)
        txtDescription = v.findViewById(R.id.cart_dialog_description)
        spinner = v.findViewById(R.id.cart_dialog_article_number_spinner)
        // The !! lookups require both cart_dialog and cart_dialog_variant to contain every one of
        // these ids.
        val divider = v.findViewById<View>(R.id.cart_dialog_divider)!!
        val articleNumberView = v.findViewById<TextView>(R.id.cart_dialog_article_number)!!
        val btnCancel = v.findViewById<Button>(R.id.cart_dialog_button_cancel)!!
        val btnDetail = v.findViewById<Button>(R.id.cart_dialog_button_detail)!!
        val btnCart = v.findViewById<Button>(R.id.cart_dialog_button_cart)!!

        determineWhichItemsToShow(divider, btnDetail)

        // Integer.parseInt throws NumberFormatException on non-numeric text. For example, "3"
        // gives amount 3, and an absent key keeps the default of 1.
        if (cartData["art_amount"] != null) {
            amount = Integer.parseInt(cartData["art_amount"]!!)
        }

        price = cartData["price"]

        // In the variant layout the article number text view is left untouched; the spinner
        // carries the numbers instead.
        if (cartData["art_nr2"] != null) {
            initSpinner()
        } else {
            articleNumberView.text = articleNumber
        }

        addListener(btnDetail, btnCart, btnCancel)

        return v
    }

    private fun initSpinner() {
        // Index 0 is the primary number, so the spinner starts on the primary article.
        val articles = arrayOf(articleNumber, cartData["art_nr2"])
        val adapter = ArrayAdapter<String?>(context!!, R.layout.spinner_dropdown_item, articles)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

        spinner?.adapter = adapter
    }

    private fun determineWhichItemsToShow(divider: View, btnDetail: Button) {
        if (cartData["title"] == null) {
            txtTitle!!.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            txtTitle!!.text = cartData["title"]
        }

        if (cartData["name"] == null) {
            txtDescription!!.visibility = View.GONE
        } else {
            txtDescription!!.text = cartData["name"]
        }

        // The detail button shows only when the flag is true and the URI is non-empty; a null URI
        // throws here.
        if (!isMenuAdd2CartDetailEnabled || cartDetailUri!!.isEmpty()) {
            btnDetail.visibility = View.GONE
        }
    }

    private fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return if (cartData.containsKey("art_nr2")) {
            inflater.inflate(R.layout.cart_dialog_variant, container, false)
        } else {
            inflater.inflate(R.layout.cart_dialog, container, false)
        }
    }

    private fun addListener(btnDetail: Button, btnCart: Button, btnCancel: Button) {
        btnDetail.setOnClickListener {
            val add2CartDetailWindow = add2CartDetailWindow
            // Every literal "[art_nr]" is replaced, case-sensitively. For example,
            // "shop?nr=[art_nr]" with selection "4711" becomes "shop?nr=4711".
            add2CartDetailWindow.setAdd2CartUrl(if (cartData["art_nr2"] != null) {
                cartDetailUri!!.replace("[art_nr]", spinner?.selectedItem.toString(), false)
            } else {
                cartDetailUri!!.replace("[art_nr]", articleNumber!!, false)
            })
            add2CartDetailWindow.show(fragmentManager!!, "ADD2CART_DETAIL_WINDOW")
        }
        btnCart.setOnClickListener { openAmount() }
        btnCancel.setOnClickListener { dismiss() }
    }

    /**
     * cartHandler is not written here, so after recreation it stays null until setCartHandler is
     * called again, and the ?. handler calls below then do nothing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(CART_DATA, cartData)
        outState.putString(ARTICLE_NUMBER, articleNumber)
        outState.putString(CART_DETAIL_URI, cartDetailUri)
        outState.putBoolean(IS_MENU_ADD2CART_DETAIL_ENABLED, isMenuAdd2CartDetailEnabled)
    }

    /**
     * Title and description are read back from the views. The price falls back to "" when the map
     * has none.
     */
    private fun openAmount() {
        val cartItem = CartItem()
        cartItem.title = txtTitle!!.text.toString()
        cartItem.description = txtDescription!!.text.toString()
        if (cartData["art_nr2"] != null) {
            getInfoFromSpinner(cartItem)
        } else {
            cartItem.articleNumber = articleNumber
            cartItem.amount = amount
        }
        if (price != null) {
            cartItem.price = price as String
        } else {
            cartItem.price = ""
        }
        openAmountDialog(cartItem)
    }

    private fun openAmountDialog(cartItem: CartItem) {
        // With no attached activity, no quantity dialog is shown.
        if (activity != null) {
            activity!!.runOnUiThread {
                val inflater = LayoutInflater.from(activity)
                // Inflated with no parent because the AlertDialog hosts the view.
                val v = inflater.inflate(R.layout.add_2_cart_amount_dialog, null)
                val title = v.findViewById<TextView>(R.id.add_2_cart_amount_title)!!
                val amountField = v.findViewById<EditText>(R.id.add_2_cart_amount_field)!!
                val btnLess = v.findViewById<Button>(R.id.add_2_cart_amount_button_minus)!!
                val btnMore = v.findViewById<Button>(R.id.add_2_cart_amount_button_plus)!!
                amountField.setText(cartItem.amount.toString())
                title.text = cartItem.articleNumber
                // Minus stops at 1, while plus has no upper bound. The count is mirrored into
                // amount only for the primary article, so changing the variant never overwrites
                // the primary quantity. Text typed into amountField is never read back; only
                // cartItem.amount is used.
                btnLess.setOnClickListener {
                    if (cartItem.amount > 1) cartItem.amount--
                    if (cartItem.articleNumber == articleNumber) amount = cartItem.amount
                    amountField.setText(cartItem.amount.toString())
                }
                btnMore.setOnClickListener {
                    cartItem.amount++
                    if (cartItem.articleNumber == articleNumber) amount = cartItem.amount
                    amountField.setText(cartItem.amount.toString())
                }

                val padding = activity!!.resources.getDimensionPixelSize(R.dimen.padding_dialog)

                // Both buttons call dismiss() on this fragment, so confirming or cancelling the
                // quantity dialog also closes the cart dialog.
                val dialogBuilder = AlertDialog.Builder(activity!!)
                    .setPositiveButton(cartHandler?.getLabelAdd()) { _, _ ->
                        if (cartItem.articleNumber == articleNumber) cartItem.amount = amount
                        // For the primary article the count was already re-copied from amount just
                        // above; the item then goes to the handler.
                        cartHandler?.updateOrPersistCartItem(cartItem)
                        Toast.makeText(
                            context,
                            cartHandler?.getLabelAddToCart(),
                            Toast.LENGTH_LONG
                        ).show()
                        dismiss()
                    }
                    .setNegativeButton(cartHandler?.getLabelCancel()) { _, _ ->
                        dismiss()
                    }

                // Horizontal padding only; the view must be set before show().
                dialogBuilder.create()?.apply {
                    setView(v, padding, 0, padding, 0)
                    show()
                }
            }
        }
    }

    /**
     * If spinner is null, the article number becomes the string "null". Amount rules: the primary
     * article takes amount; otherwise art_amount2 is parsed (for example "2" gives 2), else 1.
     */
    private fun getInfoFromSpinner(cartItem: CartItem) {
        cartItem.articleNumber = spinner?.selectedItem.toString()
        if (cartItem.articleNumber == articleNumber) {
            cartItem.amount = amount
        } else if (cartData["art_amount2"] != null) {
            cartItem.amount = Integer.parseInt(cartData["art_amount2"]!!)
        } else {
            cartItem.amount = 1
        }
    }

    /**
     * These setters are read in onCreateView, so they must be called before the view is created.
     */
    override fun setArticleNumber(articleNumber: String) {
        this.articleNumber = articleNumber
    }

    override fun setCartHandler(cartHandler: CartHandler) {
        this.cartHandler = cartHandler
    }

    override fun setCartDetailUri(cartDetailUri: String) {
        this.cartDetailUri = cartDetailUri
    }

    override fun setMenuAdd2CartDetailEnabled(isMenuAdd2CartDetailEnabled: Boolean) {
        this.isMenuAdd2CartDetailEnabled = isMenuAdd2CartDetailEnabled
    }

    /**
     * Stores the caller's map itself, not a copy.
     */
    override fun setCartData(cartData: HashMap<String, String>) {
        this.cartData = cartData
    }

    companion object {
        private const val XML_TAG_DESCRIPTION = "name"
        private const val XML_TAG_PRICE = "price"
        private const val XML_TAG_TITLE = "title"
        private const val XML_TAG_AMOUNT = "art_amount"
        private const val XML_TAG_ART_NR2 = "art_nr2"
        private const val XML_TAG_AMOUNT2 = "art_amount2"

        /**
         * Bundle keys used by onSaveInstanceState and onCreate.
         */
        private const val CART_DATA = "CART_DATA"
        private const val CART_DETAIL_URI = "CART_DETAIL_URI"
        private const val ARTICLE_NUMBER = "ARTICLE_NUMBER"
        private const val IS_MENU_ADD2CART_DETAIL_ENABLED = "IS_MENU_ADD2CART_DETAIL_ENABLED"
    }
}
