/*
 * Builds one cart row as an Anko view tree: a narrow container holding the trash icon, then a
 * column with a bold title, up to two description lines, an italic article number beside a numeric
 * amount field, spacing and a 1dp divider. The ids set here are the ones CartListViewHolder looks
 * up with asserted findViewById calls, so renaming one makes building the holder throw. The holder
 * then drives the bin container's width and reads the amount field when it loses focus.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.graphics.Typeface
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import de.syritia.blaetterkatalog.xcore.android.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.imageResource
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

class CartListItemUi : AnkoComponent<View> {
    override fun createView(ui: AnkoContext<View>) = with(ui) {

        // Top and bottom padding sit on the whole row, so the bin container and the text column
        // share the same vertical inset.
        linearLayout {
            orientation = LinearLayout.HORIZONTAL

            bottomPadding = dimen(R.dimen.padding_normal)
            topPadding = dimen(R.dimen.padding_normal)

            // the bin container's width is animated by CartListViewHolder
            linearLayout {
                // The 10dp width set in its layout params lasts only until the holder's bind
                // animation writes a pixel width between 0 and 80.
                id = R.id.cart_item_bin_layout
                imageView {
                    setColorFilter(ContextCompat.getColor(context, R.color.base_tint_color))

                    id = R.id.cart_item_bin
                    imageResource = R.drawable.trashcan
                }.lparams(width = wrapContent, height = wrapContent) { gravity = Gravity.CENTER_VERTICAL }
            }.lparams { width = dip(10); height = matchParent }


            // Zero width with weight 1 makes this column fill whatever the bin container leaves,
            // so it narrows as the bin widens.
            verticalLayout {
                leftPadding = dimen(R.dimen.padding_normal)
                rightPadding = dimen(R.dimen.padding_normal)

                textView {
                    id = R.id.cart_item_title
                    ellipsize = TextUtils.TruncateAt.END
                    // Setting both lines and maxLines to 1 keeps the title on one line that ends
                    // in an ellipsis instead of wrapping.
                    lines = 1
                    maxLines = 1
                    setTypeface(Typeface.DEFAULT_BOLD)
                }.lparams(width = matchParent, height = wrapContent) { rightMargin = dip(10) }
                textView {
                    id = R.id.cart_item_description
                    ellipsize = TextUtils.TruncateAt.END
                    maxLines = 2
                }.lparams(width = matchParent, height = wrapContent) { rightMargin = dip(10) }
                view().lparams(width = matchParent, height = dip(15) /*invisible view used for space*/)
                linearLayout {
                    orientation = LinearLayout.HORIZONTAL
                    textView {
                        id = R.id.cart_item_article_number
                        lines = 1
                        setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC))
                    }.lparams(width = dip(0), height = wrapContent) { weight = 1f }
                    editText {
                        id = R.id.cart_item_amount
                        inputType = InputType.TYPE_CLASS_NUMBER
                        imeOptions = EditorInfo.IME_ACTION_DONE
                        gravity = Gravity.CENTER
                        // Pressing Done only clears focus; the holder's focus-change listener then
                        // parses and commits the amount, so the two must stay paired. Returning
                        // true for every action id consumes other editor actions too.
                        setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
                            if(actionId == EditorInfo.IME_ACTION_DONE) {
                                clearFocus()
                            }
                            true
                        })
                    }.lparams(width = dip(100), height = wrapContent)
                }.lparams(width = matchParent, height = wrapContent)
                view().lparams(width = matchParent, height = dip(15) /*invisible view used for space*/)
                view {
                    backgroundResource = R.color.side_panel_header_divider_color
                }.lparams(width = matchParent, height = dip(1))
            }.lparams(width = dip(0), height = wrapContent) { weight = 1f }
        }
    }
}
