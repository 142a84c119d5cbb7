/*
 * Sends taps on links in a TextView to the in-app deep-link handler instead of the default link
 * action. On ACTION_UP it maps the touch point to a text offset and looks for a URLSpan there.
 * Other events, and lifts that miss a link, go to LinkMovementMethod.
 */
package pl.com.ralmetra.centauros.basic.utils

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity

class SaveMovementCheck : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        var handled = false
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Removing the padding and adding the scroll puts x and y in the layout's own
            // coordinates.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val link = buffer.getSpans(off, off, URLSpan::class.java)

            if (link.isNotEmpty()) {
                // Only the first span at that offset is used, and handleLink always returns true,
                // so the default click never runs for that link.
                handled = handleLink(widget.context, link[0].url)
            }
        }
        return if (!handled) {
            super.onTouchEvent(widget, buffer, event)
        } else true
    }

    private fun handleLink(context: Context, url: String): Boolean {
        DeepLinkingActivity.openDeepLinkInApp(context, url)
        return true
    }
}
