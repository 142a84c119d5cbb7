/*
 * Builds one page of a cart checkout form for a ViewPager using Anko. The page has a title header,
 * a scrolling middle generated from cartHandler.getFormEntries(), and a bottom bar with back and
 * continue buttons. Each text-like entry (string, number, phone, email) is linked to its EditText
 * through `map`. Continue runs isValid over that map, which flags errors and writes accepted text
 * back into each entry's value, then hides the keyboard and moves the pager forward. The title is
 * applied only after the view tree exists, because showTitle writes into the TextView that
 * createView creates.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import de.syritia.blaetterkatalog.xcore.android.R
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.button
import org.jetbrains.anko.design.textInputEditText
import org.jetbrains.anko.design.textInputLayout
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.hintResource
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.spinner
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class CartFormUi(
    val cartHandler: CartHandler,
    val pager: ViewPager?,
    title: String?
) : AnkoComponent<View> {

    /**
     * Set once createView has built the bottom bar; null before that.
     */
    private var btnBack: Button? = null
    private var btnContinue: Button? = null
    /**
     * Links each editable form entry to the field that edits it. HashMap iteration order is not
     * the order on screen, so isValid checks fields in arbitrary order. Entries that are equal by
     * equals/hashCode share one key, and the later field replaces the earlier one. Selection
     * entries are never added, so they are neither validated nor written back.
     */
    private val map = HashMap<CartFormItem, EditText>()
    /**
     * Null until createView runs, so a showTitle call made earlier has no effect.
     */
    private var tvTitle: TextView? = null
    val title = title

    /**
     * Returns the root vertical layout. The trailing also block runs only after the whole tree,
     * including tvTitle, has been built.
     */
    override fun createView(ui: AnkoContext<View>): View = with(ui) {
        // The entries are read once per createView. Later changes to the handler's entries are not
        // reflected in this view.
        cartHandler.getFormEntries().let {
            verticalLayout {
                //top
                verticalLayout {
                    // Created without text; the title is filled in by showTitle in the also block
                    // at the end of createView.
                    tvTitle = textView {
                        backgroundResource = R.color.side_panel_header_background_color
                        gravity = Gravity.CENTER
                        bottomPadding = dimen(R.dimen.padding_normal)
                        textColorResource = R.color.side_panel_header_text_color
                        textSize = 18f
                    }.lparams(matchParent, wrapContent)

                    view {
                        backgroundResource = R.color.side_panel_header_divider_color
                    }.lparams(matchParent, dip(1))//divider
                }.lparams(matchParent, wrapContent)

                //middle
                scrollView {
                    verticalLayout {
                        // Every entry type is handled by its own branch. An entry whose type
                        // matches none of the branches adds nothing to the layout.
                        it.forEach { entry ->
                            if (entry.type == CartFormItem.Type.HEADER) {
                                // labelKey is passed as a resource id here and as hintResource
                                // below, so it must name a string resource rather than literal
                                // text.
                                textView(entry.labelKey) {
                                    textSize = 18f
                                    padding = dimen(R.dimen.padding_normal)
                                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                                    backgroundResource =
                                        R.color.side_panel_header_divider_color
                                }.lparams {
                                    width = matchParent
                                    height = wrapContent
                                    topMargin = dimen(R.dimen.padding_normal)
                                    bottomMargin = dimen(R.dimen.padding_normal)
                                }
                            } else if (entry.type == CartFormItem.Type.STRING) {
                                textInputLayout {
                                    val textItem =
                                        textInputEditText {
                                            hintResource = entry.labelKey
                                            textSize = 15f
                                            // Because every field uses the Done action, each field
                                            // needs its own listener; the keyboard does not move
                                            // to the next field.
                                            imeOptions = EditorInfo.IME_ACTION_DONE
                                            setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                                            // Pre-fills the field with the value stored on the
                                            // entry, so text committed by an earlier isValid
                                            // reappears when the view is rebuilt.
                                            setText(entry.value)
                                            // On Done the field loses focus. The listener returns
                                            // true for every action id, so the editor action is
                                            // always consumed.
                                            setOnEditorActionListener { _, actionId, _ ->
                                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                                    clearFocus()
                                                }
                                                return@setOnEditorActionListener true
                                            }
                                        }

                                    // Registers the field so isValid can check it and copy its
                                    // text back into entry.value.
                                    map[entry] = textItem
                                }.lparams(matchParent, wrapContent) {
                                    margin = dimen(R.dimen.padding_small)
                                    bottomMargin = dimen(R.dimen.padding_normal)
                                }
                            } else if (entry.type == CartFormItem.Type.NUMBER_ONLY) {
                                textInputLayout {
                                    val textItem =
                                        textInputEditText {
                                            hintResource = entry.labelKey
                                            textSize = 15f
                                            imeOptions = EditorInfo.IME_ACTION_DONE
                                            // Plain TYPE_CLASS_NUMBER without signed or decimal
                                            // flags, so the number keyboard offers unsigned whole
                                            // numbers only.
                                            setRawInputType(InputType.TYPE_CLASS_NUMBER)
                                            setText(entry.value)
                                            setOnEditorActionListener { _, actionId, _ ->
                                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                                    clearFocus()
                                                }
                                                return@setOnEditorActionListener true
                                            }
                                        }
                                    // As with the string branch, this links the field to its entry
                                    // for validation and write-back.
                                    map[entry] = textItem
                                }.lparams(matchParent, wrapContent) {
                                    margin = dimen(R.dimen.padding_small)
                                    bottomMargin = dimen(R.dimen.padding_normal)
                                }
                            } else if (entry.type == CartFormItem.Type.PHONE) {
                                textInputLayout {
                                    val textItem =
                                        textInputEditText {
                                            hintResource = entry.labelKey
                                            textSize = 15f
                                            imeOptions = EditorInfo.IME_ACTION_DONE
                                            // Requests the phone dialpad; the content is still
                                            // checked only by the entry's validator.
                                            setRawInputType(InputType.TYPE_CLASS_PHONE)
                                            setText(entry.value)
                                            setOnEditorActionListener { _, actionId, _ ->
                                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                                    clearFocus()
                                                }
                                                return@setOnEditorActionListener true
                                            }
                                        }

                                    // Registers the phone field for validation and write-back.
                                    map[entry] = textItem
                                }.lparams(matchParent, wrapContent) {
                                    margin = dimen(R.dimen.padding_small)
                                    bottomMargin = dimen(R.dimen.padding_normal)
                                }
                            } else if (entry.type == CartFormItem.Type.EMAIL) {
                                textInputLayout {
                                    val textItem =
                                        textInputEditText {
                                            hintResource = entry.labelKey
                                            textSize = 15f
                                            imeOptions = EditorInfo.IME_ACTION_DONE
                                            // The email variation only changes the keyboard
                                            // layout; the format itself is checked by
                                            // entryForm.validator in isValid.
                                            setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                                            setText(entry.value)
                                            setOnEditorActionListener { _, actionId, _ ->
                                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                                    clearFocus()
                                                }
                                                return@setOnEditorActionListener true
                                            }
                                        }

                                    // Registers the email field for validation and write-back.
                                    map[entry] = textItem
                                }.lparams(matchParent, wrapContent) {
                                    margin = dimen(R.dimen.padding_small)
                                    bottomMargin = dimen(R.dimen.padding_normal)
                                }
                            } else if (entry.type == CartFormItem.Type.SELECTION) {
                                // Selection entries are built as a label, a dropdown spinner and a
                                // one-pixel tinted underline. They are not added to map.
                                verticalLayout {
                                    textView(entry.labelKey) {
                                        textSize = 12f
                                        // A single line with marquee ellipsizing keeps long labels
                                        // on one row above the spinner.
                                        singleLine = true
                                        ellipsize = TextUtils.TruncateAt.MARQUEE
                                    }
                                    spinner {
                                        // entry.options!! throws a NullPointerException if a
                                        // SELECTION entry has no options list.
                                        adapter = ArrayAdapter(
                                            ctx,
                                            android.R.layout.simple_spinner_dropdown_item,
                                            entry.options!!
                                        )
                                    }
                                    view {
                                        backgroundResource = R.color.base_tint_color
                                    }.lparams(matchParent, dip(1))
                                }.lparams(matchParent, wrapContent) {
                                    rightMargin = dip(10)
                                    leftMargin = dip(10)
                                    bottomMargin = dimen(R.dimen.padding_normal)
                                }
                            }
                        }
                    }
                }.lparams(matchParent, dip(0)) {
                    weight = 1f
                }

                view {
                    backgroundResource = R.color.side_panel_header_divider_color
                }.lparams(matchParent, dip(1))//divider

                //bottom
                relativeLayout {
                    topPadding = dimen(R.dimen.padding_large)
                    // Assigned from the button builder so the button can be reached after
                    // createView.
                    btnContinue =
                        button(R.string.cart_form_continue) {
                            setBackgroundResource(R.drawable.login_button)
                            rightPadding = dimen(R.dimen.padding_large)
                            leftPadding = dimen(R.dimen.padding_large)
                            textColorResource = R.color.colorPrimary
                            setOnClickListener {
                                //check map
                                if (isValid(map)) {
                                    // Uses the root view's window token, which is the window
                                    // holding this form.
                                    hideKeyboard(context, ui.view)
                                    // Moves the pager one page forward.
                                    pager?.setCurrentItem(pager.currentItem + 1)
                                }
                            }
                        }.lparams(wrapContent, wrapContent) {
                            // Both right and end alignment are set so the button sits at the
                            // trailing edge in left-to-right and right-to-left layouts.
                            alignParentRight()
                            alignParentEnd()
                        }

                    btnBack =
                        button(R.string.cart_form_back) {
                            setBackgroundResource(R.drawable.login_button)
                            rightPadding = dimen(R.dimen.padding_large)
                            leftPadding = dimen(R.dimen.padding_large)
                            textColorResource = R.color.colorPrimary
                            setOnClickListener {
                                // Going back runs no validation and does not copy any field text
                                // into the entries.
                                pager?.setCurrentItem(pager.currentItem - 1)
                            }
                        }.lparams(wrapContent, wrapContent)
                }.lparams(matchParent, wrapContent)
            }
        }
    }.also {
        // Runs after the view tree is built, so tvTitle is no longer null here.
        showTitle(title)
    }

    /**
     * Can be called again at any time after createView to change the header. Passing null clears
     * the text.
     */
    fun showTitle(title: String?) {
        tvTitle?.text = title
    }

    /**
     * Does not stop at the first failure, so every invalid field shows its error at the same time.
     * Values are saved field by field. For example, with an empty required field and a valid
     * second field, the method returns false, yet the second field's text is still stored in its
     * entry.
     */
    private fun isValid(map: HashMap<CartFormItem, EditText>): Boolean {
        var result = true
        for ((entryForm, entryView) in map) {
            // Clearing focus and then the old error means that only the current problems remain
            // visible after this pass.
            entryView.clearFocus()
            entryView.error = null

            // The text is trimmed before the check, so a field holding only spaces counts as
            // empty. An empty field that is not required skips this check and goes on to the
            // validator.
            if (entryForm.required && entryView.text.trim().isEmpty()) {
                entryView.error = "required"
                result = false
                continue
            }

            // The validator receives the untrimmed text, including for empty fields that are
            // optional.
            if (!entryForm.validator.validate(entryView.text.toString())) {
                entryView.error = "invalid"
                result = false
                continue
            }

            // Stores the untrimmed text, so leading and trailing spaces are kept in entry.value.
            entryForm.value = entryView.text.toString()
        }

        return result
    }

    private fun hideKeyboard(context: Context, view: View) {
        // Looks up the system input method service to close the soft keyboard.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Passing flags 0 hides the keyboard unconditionally for the given window token.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
