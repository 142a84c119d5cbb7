/*
 * Builds an Anko layout for a cart step where the user must accept terms before submitting.
 * createView creates a title header, a scrolling terms text read from the agbs.txt asset, an
 * acceptance checkbox and Continue and Back buttons, then fills the title and terms into the
 * stored view references. Continue, which the checkbox enables, first checks for a network
 * connection. If one is found, it notifies the listener, builds a URL from the CartHandler's form
 * entries and items, opens it in a browser and clears the cart. Back moves the optional ViewPager
 * one page back.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import de.syritia.blaetterkatalog.android.codebase.app.util.NetworkUtil
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.button
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import java.io.IOException
import timber.log.Timber

/**
 * The view fields stay null until createView runs, so showTitle called before then has no effect
 * because of the null-safe assignment.
 */
class CartAGBUi(
        val cartHandler: CartHandler,
        val pager: ViewPager?,
        val title: String?,
        val activity: Activity,
        private val cartSentListener: CartFragment.OnCartSentListener
) : AnkoComponent<View> {

    /**
     * The checkbox listener reads this field even though the checkbox is created before the
     * button; by the time a click can happen, the whole tree has been built and the field is set.
     */
    private var btnContinue: Button? = null
    private var btnBack: Button? = null
    private var checkBox: CheckBox? = null
    private var tvTitle: TextView? = null
    private var tvAGBs: TextView? = null

    override fun createView(ui: AnkoContext<View>): View {

        return with (ui) {

            verticalLayout {

                verticalLayout {

                    tvTitle = textView {
                        backgroundResource = R.color.side_panel_header_background_color
                        gravity = Gravity.CENTER
                        bottomPadding = context.dimen(R.dimen.padding_normal)
                        textColorResource = R.color.side_panel_header_text_color
                        textSize = 18f

                    }.lparams(matchParent, wrapContent)

                    view{
                        backgroundResource = R.color.side_panel_header_divider_color
                    }.lparams(matchParent, context.dip(1))

                }.lparams(matchParent, wrapContent)

                scrollView {

                    tvAGBs = textView {
                        leftPadding = context.dimen(R.dimen.padding_small)
                        rightPadding = context.dimen(R.dimen.padding_small)
                    }

                    topPadding = context.dimen(R.dimen.padding_normal)
                    bottomPadding = context.dimen(R.dimen.padding_normal)

                }.lparams(matchParent, dip(0)) {
                    weight = 1f
                }

                view{
                    backgroundResource = R.color.side_panel_header_divider_color
                }.lparams(matchParent, context.dip(1))

                checkBox = checkBox {
                    textResource = R.string.cart_agb_checkbox
                    bottomPadding = context.dimen(R.dimen.padding_normal)
                    topPadding = context.dimen(R.dimen.padding_normal)
                    isChecked = false
                    // The submit button is only enabled while the terms are accepted
                    setOnClickListener {
                        btnContinue?.isEnabled = isChecked
                    }

                }.lparams(width = matchParent)

                view{
                    backgroundResource = R.color.side_panel_header_divider_color
                }.lparams(matchParent, context.dip(1))

                relativeLayout {

                    topPadding = context.dimen(R.dimen.padding_large)

                    btnContinue = button {
                        backgroundResource = R.drawable.login_button
                        leftPadding = context.dimen(R.dimen.padding_large)
                        rightPadding = context.dimen(R.dimen.padding_large)
                        textColorResource = R.color.colorPrimary
                        // Starts disabled to match the checkbox, which starts unchecked.
                        isEnabled = false

                        setOnClickListener {
                            // When offline, the listener is not notified, no URL is built and the
                            // cart items are kept; only a toast is shown.
                            if (NetworkUtil.networkIsAvailable(context)) {

                                // The listener is told about the submission before the URL is
                                // built and before the cart is cleared.
                                cartSentListener.onCartSent()

                                val formEntries = cartHandler.getFormEntries()
                                val CartItems = cartHandler.getCartItems()
                                val url = cartHandler.getCartUrl(formEntries, CartItems)

                                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                activity.startActivity(browserIntent)

                                // Clearing comes last, so the items have already been encoded into
                                // the URL and handed to the browser intent.
                                cartHandler.clearCartItems()
                            }
                            else {
                                // Click listeners already run on the UI thread, so this block runs
                                // straight away; it does not defer the toast.
                                activity.runOnUiThread {
                                    Toast.makeText(context, R.string.download_error_no_internet,
                                            Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                        textResource = R.string.shopping_panel_button_submit

                    }.lparams {
                        // Setting both right and end keeps the button on the trailing side. The
                        // Back button has no rules, so it stays at the parent's top-left.
                        alignParentRight()
                        alignParentEnd()
                    }


                    btnBack = button {
                        backgroundResource = R.drawable.login_button
                        leftPadding = context.dimen(R.dimen.padding_large)
                        rightPadding = context.dimen(R.dimen.padding_large)
                        textColorResource = R.color.colorPrimary
                        setOnClickListener {
                            // With the pager on page 2, this selects page 1. When no pager was
                            // supplied, the click does nothing.
                            pager?.let { it.setCurrentItem(it.currentItem - 1) }
                        }
                        textResource = R.string.cart_agb_back

                    }.lparams {
                    }

                }
            }
        }.apply {
            // apply runs on the finished root view, so tvTitle and tvAGBs are already assigned
            // when the text is filled in.
            showTitle(title)
            loadAGBText()
        }
    }

    /**
     * A null title clears the header text. The method is public, so the header can be changed
     * after the view exists.
     */
    fun showTitle(title: String?) {
        tvTitle?.text = title
    }

    /**
     * Reads the whole asset with one read into a buffer sized by available(), and Kotlin's
     * String(ByteArray) decodes it as UTF-8. If an IOException occurs, content stays empty and the
     * terms view is left blank.
     */
    private fun loadAGBText(){
        var content = ""
        try {
            val inputStream = activity.assets.open("agbs.txt")

            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()

            content = String(buffer)
        } catch (e: IOException) {
            // Only a fixed message is logged; the exception itself is not passed to Timber.
            Timber.e("AGB file is missing and could not be loaded")
        }
        tvAGBs?.text = content
    }
}
