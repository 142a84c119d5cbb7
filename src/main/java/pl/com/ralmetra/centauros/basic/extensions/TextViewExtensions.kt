/*
 * Extension functions for TextView and EditText that set colors, HTML and underline styling,
 * collapse long text behind a tappable toggle, report text changes as plain strings, and restrict
 * a field to price input. Each function acts on its receiver alone and shares no state with the
 * others. The toggle in setMoreButton needs the view to be laid out first, so it waits for a
 * layout pass before it measures lines.
 */
package pl.com.ralmetra.centauros.basic.extensions

import android.graphics.Paint
import android.text.Editable
import android.graphics.Typeface
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView

/**
 * Empty or null input leaves the current color as it is, and any exception thrown while parsing or
 * applying the color is swallowed.
 */
fun TextView.setHexTextColor(color: String?) {
    try {
        if (!color.isNullOrEmpty()) {
            setTextColor(saveParseColor(color))
        }
    } catch (exception: Exception) {
    }
}

fun TextView.setHexTextLinkColor(color: String?) {
    try {
        if (!color.isNullOrEmpty()) {
            setLinkTextColor(saveParseColor(color))
        }
    } catch (exception: Exception) {
    }
}

/**
 * Null becomes an empty string, so the view is cleared rather than left unchanged; compact mode
 * puts single line breaks between block elements.
 */
fun TextView.setHtmlText(text: String?) {
    val result : String = text ?: ""
    this.setText(Html.fromHtml(result, Html.FROM_HTML_MODE_COMPACT))
}

/**
 * ORs the flag into the paint flags, so flags that are already set are kept.
 */
fun TextView.setUnderlineText() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Measuring needs a finished layout, so the text is set first and the line count is checked after
 * the next layout pass.
 */
fun TextView.setMoreButton(fullText: String, maxLine: Int) {
    if (text != fullText) text = fullText
    viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first makes the check run once per call instead of on every
            // later layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (lineCount > maxLine) {
                val lineEndIndex: Int = layout.getLineEnd(maxLine - 1)
                val truncatedText = fullText.substring(0, (lineEndIndex - 10).coerceAtLeast(0)) + "..."
                createExpandableText(fullText, truncatedText, this@setMoreButton, false)
            }
        }

        // Rebuilds the text with a label at its end whose span calls this function again with the
        // flag flipped, so each tap switches between the full text and the truncated text.
        private fun createExpandableText(
            fullText: String,
            truncatedText: String,
            view: TextView,
            isExpanded: Boolean
        ) {
            val buttonText = if (isExpanded) "Cofnij" else "Więcej"
            val displayText = if (isExpanded) fullText else truncatedText
            // The label always comes last, after one space, so the span range is simply the
            // label's length counted back from the end.
            val textWithMoregraph = SpannableString("$displayText $buttonText")
            textWithMoregraph.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        createExpandableText(fullText, truncatedText, view, !isExpanded)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        // Takes the family by name and asks for bold; if that family is missing,
                        // the system picks a fallback typeface.
                        ds.typeface = Typeface.create("ralmetra_sans_regular", Typeface.BOLD)
                    }
                },
                textWithMoregraph.length - buttonText.length,
                textWithMoregraph.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The view's text and movementMethod are touched only when the new spannable differs
            // from the current text.
            if (view.text != textWithMoregraph) {
                view.text = textWithMoregraph
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    })
}

/** What the user typed, "" for none. */
fun EditText.getTypedValue(): String = text?.toString() ?: ""

/** Runs [action] with the new text after every change. */
fun TextView.afterTextChanged(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // A null Editable is reported as an empty string.
        override fun afterTextChanged(s: Editable?) = action(s?.toString() ?: "")
    })
}

/** Runs [action] with the new text while it is being changed. */
fun TextView.onTextChanged(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = action(s?.toString() ?: "")
        override fun afterTextChanged(s: Editable?) {}
    })
}

/**
 * Lets the field take only a price: digits with at most one "." or "," and two digits after it.
 */
fun EditText.setPriceInputFilter() {
    val price = Regex("^\\d*([.,]\\d{0,2})?$")
    // Assigning a new array replaces any filters already on the field, such as a length limit.
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end))
        // The field's text is rebuilt as it would be after the edit and then matched against the
        // pattern. Null accepts the edit and "" rejects it, so typing "7" after "12.5" is
        // accepted, but typing another "3" after "12.57" is rejected.
        if (price.matches(result)) null else ""
    })
}

