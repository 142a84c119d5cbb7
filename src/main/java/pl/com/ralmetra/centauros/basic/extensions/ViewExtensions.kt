/*
 * Extension helpers for visibility, spans, dates, links, plurals, unit conversion, vibration, the
 * keyboard, MotionLayout constraint sets and accessibility. Most of them change only their
 * receiver view or return a value built from the Context and its resources. The conversions read
 * the system display metrics, not the receiver's own Context, so they work anywhere.
 */
package pl.com.ralmetra.centauros.basic.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.format.DateUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper

import timber.log.Timber

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Null counts as false, and the else branch applies the or value, GONE by default.
 */
fun View.visibleIfTrue(value: Boolean?, or: Int = View.GONE) {
    if (value == true) {
        show()
    } else {
        visibility = or
    }
}

fun TextView.visibleIfTextNotEmpty(or: Int = View.GONE) {
    if (!TextUtils.isEmpty(text)) {
        show()
    } else {
        visibility = or
    }
}

fun View.shouldBeHideIf(condition: Boolean) {
    visibility = if (condition) View.GONE else View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Without fillAfter the view would jump back to its pre-animation alpha when the animation ends;
 * with it, the view stays at full alpha.
 */
fun View.showWithAlphaAnimation(duration: Int = 500) {
    visibility = View.VISIBLE
    val alphaAnimation = AlphaAnimation(0f, 1f)
    alphaAnimation.duration = duration.toLong()
    alphaAnimation.fillAfter = true
    startAnimation(alphaAnimation)
}

@SuppressLint("WrongConstant")
fun ViewGroup.inflateLayout(layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/**
 * Each color is a resource id resolved with the view's Context, and each part's span covers only
 * that part of the joined text.
 */
fun TextView.setColoredText(vararg textColorDefs: TextColorDef) {
    val builder = SpannableStringBuilder()
    textColorDefs.forEach { textColorDef ->
        val spannable = SpannableString(textColorDef.text)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, textColorDef.color)),
            0,
            spannable.length,
            0
        )
        builder.append(spannable)
    }

    setText(builder, TextView.BufferType.SPANNABLE)
}

/**
 * With an end time, the platform formats the range and its en dash is replaced by the localized
 * "until" text. Without one, only the start is formatted in the fixed UTC+2 offset as the day and
 * full month name.
 */
fun TextView.setDateRangeText(start: Long, end: Long?) {
    text = if (end != null) {
        context.getString(
            R.string.dashboard_date_range,
            DateUtils.formatDateRange(context, start, end, DateUtils.FORMAT_ABBREV_WEEKDAY)
                .replace("–", """${context.getText(R.string.dashboard_date_until)}""")
        )
    } else {
        context.getString(
            R.string.dashboard_date_range,
            LocalDateTime.ofInstant(
                Instant.ofEpochMilli(start),
                ZoneId.of("UTC+2")
            )
                .format(DateTimeFormatter.ofPattern("dd MMMM"))
        )
    }
}

/**
 * Each URLSpan from the parsed HTML is swapped for a ClickableSpan with the same range and flags
 * that passes the link's url to action. LinkMovementMethod is what delivers the taps, and the
 * transparent highlight hides the press color.
 */
fun TextView.createClickable(string: String, action: (String) -> Unit) {
    text = HtmlCompatHelper.fromHtml(string)
    val spannableString = SpannableString(text)
    val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
    for (span in spans) {
        val link = Pair(span.url, View.OnClickListener {
            action.invoke(span.url)
        })
        val start = spannableString.getSpanStart(span)
        val end = spannableString.getSpanEnd(span)
        val flags = spannableString.getSpanFlags(span)
        spannableString.removeSpan(span)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                textView.invalidate()
                link.second.onClick(textView)
            }
        }, start, end, flags)
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        text = spannableString
    }
}

fun TextInputEditText.setTextWithSelectionOffset(text: String?) {
    setText(text)
    // Puts the cursor after the last character; null text puts it at 0.
    setSelection(text?.length ?: 0)
}

/**
 * Only attached children are visited, so the list holds on-screen rows in child order. A row whose
 * position is still pending reports NO_POSITION.
 */
fun RecyclerView.getVisibleBindedViewsPositions(): List<Int> {
    val result = mutableListOf<Int>()
    for (i in 0 until this.childCount) {
        result.add(this.getChildViewHolder(this.getChildAt(i)).adapterPosition)
    }
    return result.toList()
}

/**
 * The count picks the plural form and is also passed as its format argument.
 */
fun Context.pluralsProducts(products: Int): String {
    return resources.getQuantityString(R.plurals.products_count, products, products.toString())
}

fun Context.pluralsInspirations(inspirations: Int): String {
    return resources.getQuantityString(
        R.plurals.inspiration_count,
        inspirations,
        inspirations.toString()
    )
}

fun Context.pluralsResults(results: Int): String {
    return resources.getQuantityString(R.plurals.result_count, results, results.toString())
}

/**
 * One vibration for the given number of milliseconds at the device's default strength.
 */
fun Context.vibrate(vibrationTiime: Long = 300L) {
    (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).apply {
        vibrate(
            VibrationEffect.createOneShot(
                vibrationTiime,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    }
}

/**
 * A failure is only logged, so callers get no signal that the keyboard did not appear.
 */
fun View.showKeyboard() {
    try {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        inputMethodManager.showSoftInput(this, 0)
    } catch (e: Exception) {
        Timber.w(e)
    }
}

/**
 * The fraction is truncated: 3 at density 2.625 gives 7.875, which becomes 7.
 */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.dpToPx: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * SP includes the user's font scale as well as the density.
 */
val Int.spToPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

val Float.spToPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    ).toInt()

/**
 * DIP conversion multiplies by density, so 10 at density 2 gives 20, the same value as dpToPx.
 */
val Int.toDp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

val Float.toDp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * The parent must be a MotionLayout or the cast throws. The visibility is written into every
 * constraint set so that no transition brings back the old value; null sets are skipped.
 */
fun View.changeVisibility(visibility: Int) {

    val mContainer = parent as MotionLayout

    for (id in mContainer.constraintSetIds) {
        val constraintSet = mContainer.getConstraintSet(id)
        constraintSet?.setVisibility(this.id, visibility)
        constraintSet?.applyTo(mContainer)
    }
}

/**
 * Builds and returns the spannable without setting it on the receiver. The bold range starts after
 * part1 and the space, so "Sum" and "5" make the range 4 to 5.
 */
fun TextView.setBoldSecondPart(part1: String, part2: String): SpannableString {
    val fullText = "$part1 $part2"
    val spannableString = SpannableString(fullText)

    val startIndex = part1.length + 1
    val endIndex = startIndex + part2.length
    spannableString.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
}

/**
 * The class name decides the role that accessibility services announce. The description overrides
 * only when it is non-null. Both are set after super fills the event, so that super does not
 * overwrite them.
 */
fun View.customAccessibiltyDelegate(className: Class<*>, contentDescription: String? = null) {
    this.accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
            super.onInitializeAccessibilityEvent(host, event)
            contentDescription?.let { event.contentDescription = it }
            event.className = className.name
        }
    }
}
