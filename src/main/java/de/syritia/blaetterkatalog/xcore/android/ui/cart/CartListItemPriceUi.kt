/*
 * Builds the view tree for one cart row with Anko's layout DSL. A narrow trash-can column on the
 * left sits beside a weighted vertical column holding the title, description, article number,
 * quantity and price labels, a quantity field and a read-only price field, ending in a thin
 * divider line. The class only creates the views and gives them ids; those ids are the handles by
 * which the row's parts can be found later to fill them in or attach behaviour.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.graphics.Typeface
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import de.syritia.blaetterkatalog.xcore.android.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.lines
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class CartListItemPriceUi: AnkoComponent<View> {
    /**
     * Returns the outer horizontal LinearLayout; dimen and dip resolve against the context held by
     * ui.
     */
    override fun createView(ui: AnkoContext<View>): View {
        return with(ui) {
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                bottomPadding = dimen(R.dimen.padding_normal)
                topPadding = dimen(R.dimen.padding_normal)
                // Bin delete article
                linearLayout {
                    // The bin container is fixed at 10 dip wide and fills the row's height, so the
                    // icon inside is centred vertically within that strip.
                    id = R.id.cart_item_bin_layout
                    imageView(R.drawable.trashcan) {
                        // Tints the trash-can drawable with base_tint_color, resolved through
                        // ContextCompat.
                        setColorFilter(ContextCompat.getColor(context, R.color.base_tint_color))
                        id = R.id.cart_item_bin
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                }.lparams(dip(10), matchParent)
                // Width 0 with weight 1 (set below) makes this column take all the width left
                // after the 10 dip bin strip.
                verticalLayout {
                    leftPadding = dimen(R.dimen.padding_normal)
                    rightPadding = dimen(R.dimen.padding_normal)
                    // Article Title
                    textView {
                        id = R.id.cart_item_title
                        ellipsize = TextUtils.TruncateAt.END
                        // lines fixes the height at one line, while maxLines together with
                        // ellipsize END cuts a long title off with an ellipsis.
                        lines = 1
                        maxLines = 1
                        typeface = Typeface.DEFAULT_BOLD
                    }.lparams(matchParent, wrapContent) {
                        // The 10 dip margin is added on top of the column's right padding.
                        rightMargin = dip(10)
                    }
                    // Article Description
                    textView {
                        id = R.id.cart_item_description
                        ellipsize = TextUtils.TruncateAt.END
                        // The description may wrap to two lines before it is ellipsized.
                        maxLines = 2
                    }.lparams(matchParent, wrapContent) {
                        rightMargin = dip(10)
                    }
                    // Separator View
                    view { }.lparams(matchParent, dip(15))
                    // Article Number
                    textView {
                        id = R.id.cart_item_article_number
                        lines = 1
                        typeface = Typeface.defaultFromStyle(Typeface.ITALIC)
                    }.lparams(matchParent, wrapContent)
                    // Separator View
                    view { }.lparams(matchParent, dip(15))
                    // Labels
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        textView {
                            text = "Menge"!!
                        }.lparams(dip(0), wrapContent) {
                            // The labels split the width 1 : 0.75, e.g. 175 px gives 100 px for
                            // the quantity label and 75 px for the price label; the field
                            // containers below use the same weights, so each label lines up over
                            // its field.
                            weight = 1F
                        }
                        textView {
                            text = "Preis"!!
                        }.lparams(dip(0), wrapContent) {
                            weight = 0.75F
                        }
                    }.lparams(matchParent, wrapContent)
                    // Amount and price
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        // Amount field
                        linearLayout {
                            editText {
                                id = R.id.cart_item_amount
                                // TYPE_CLASS_NUMBER brings up a numeric keyboard.
                                inputType = InputType.TYPE_CLASS_NUMBER
                                // IME_ACTION_DONE shows a Done key on the keyboard, which the
                                // listener below handles.
                                imeOptions = EditorInfo.IME_ACTION_DONE
                                gravity = Gravity.CENTER
                                // Returns true for every editor action, so each action is consumed
                                // here, not only Done.
                                setOnEditorActionListener { _, actionId, _ ->
                                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        // Clearing focus ends editing of the quantity when Done is
                                        // pressed.
                                        clearFocus()
                                    }
                                    // return true when you want to consume the event.
                                    // return false to let other listeners handle the action instead
                                    true
                                }
                            }.lparams(context.dip(100), wrapContent)
                        }.lparams(context.dip(0), wrapContent) {
                            weight = 1F
                        }
                        // Price field
                        linearLayout {
                            editText {
                                id = R.id.cart_item_price
                                // Disabled, so the field shows the price but takes no input; it
                                // has the same 100 dip size and centring as the quantity field.
                                isEnabled = false
                                inputType = InputType.TYPE_CLASS_TEXT
                                gravity = Gravity.CENTER
                            }.lparams(context.dip(100), wrapContent)
                        }.lparams(context.dip(0), wrapContent) {
                            // Weight 0.75 matches the Preis label above.
                            weight = 0.75F
                        }
                    }.lparams(matchParent, wrapContent)
                    // Separator View
                    view { }.lparams(matchParent, dip(15))
                    // Divider line
                    view {
                        // A 1 dip tall view with this background colour draws the divider line at
                        // the bottom of the row.
                        backgroundResource = R.color.side_panel_header_divider_color
                    }.lparams(matchParent, dip(1))
                }.lparams(dip(0), wrapContent) {
                    weight = 1F
                }
            }
        }
    }
}
