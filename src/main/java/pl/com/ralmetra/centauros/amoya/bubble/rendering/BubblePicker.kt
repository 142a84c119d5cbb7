/*
 * Keeps the PickerItem list paired with Engine bodies and redraws every frame while any items
 * exist. resetAndLoad and onSizeChanged both rebuild: they compute the aspect scale, reset the
 * Engine, and pair fresh bodies with items by index. onDraw steps the Engine unless it is locked,
 * then draws each bubble's fill, veil and text. onTouchEvent lets the Engine change selection on a
 * tap, then updates PickerItem.isSelected and tells the listener from the before and after
 * difference.
 */
package pl.com.ralmetra.centauros.amoya.bubble.rendering

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import pl.com.ralmetra.centauros.amoya.bubble.BubblePickerListener
import pl.com.ralmetra.centauros.amoya.bubble.model.BubbleGradient
import pl.com.ralmetra.centauros.amoya.bubble.model.PickerItem
import pl.com.ralmetra.centauros.amoya.bubble.physics.Engine

/**
 * Floating bubbles, one for each picker item, placed by the physics Engine and drawn on a canvas.
 * Tapping a bubble selects it (and deselects the one selected before); the listener hears both.
 * World coordinates run from -0.5 to 0.5 across the shorter side of the view.
 */
class BubblePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var listener: BubblePickerListener? = null
    private var pickerItems: List<PickerItem> = emptyList()
    private var items: List<Item> = emptyList()
    /**
     * Scales from world units to view fractions. Example: on a 1080×1920 view X is 1 and Y is
     * 0.5625, so world (0.25, 0.5) maps to pixel (810, 420), and a radius of 0.1 maps to 108 px.
     */
    private var worldScaleX = 1f
    private var worldScaleY = 1f

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setListener(listener: BubblePickerListener?) {
        this.listener = listener
    }

    fun setBubbleSize(size: Int) {
        // Engine is used through its type name, so this size is shared by every BubblePicker.
        Engine.radius = size
    }

    fun resetAndLoad(items: List<PickerItem>) {
        // If the view has no size yet, build() returns early, and the later onSizeChanged builds
        // the list.
        pickerItems = items
        build()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        build()
    }

    private fun build() {
        // Before layout width and height are 0, and building then would divide by zero.
        if (width == 0 || height == 0) return
        if (width < height) {
            worldScaleX = 1f
            worldScaleY = width.toFloat() / height
        } else {
            worldScaleX = height.toFloat() / width
            worldScaleY = 1f
        }
        // If the Engine cannot be cleared, the rebuild stops and the previous items stay on
        // screen, even though pickerItems already holds the new list.
        if (!Engine.clearSafe()) return
        // Fresh bodies start unselected, so every item's flag is reset to match.
        pickerItems.forEach { it.isSelected = false }
        val bodies = Engine.build(pickerItems.size, worldScaleX, worldScaleY)
        // zip pairs items and bodies by index and stops at the shorter list.
        items = pickerItems.zip(bodies) { pickerItem, body -> Item(pickerItem, body) }
        invalidate()
    }

    private fun pixelX(x: Float) = (x * worldScaleX + 0.5f) * width

    private fun pixelY(y: Float) = (0.5f - y * worldScaleY) * height

    /**
     * worldScaleX × width equals the shorter side in both orientations, so circles stay round.
     */
    private fun pixelRadius(radius: Float) = radius * worldScaleX * width

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no items, no frame is posted, so the animation loop stops until build() invalidates
        // the view again.
        if (items.isEmpty()) return
        // A locked Engine freezes movement, but drawing and the frame loop continue.
        if (!Engine.isLocked()) Engine.move()
        items.forEach { drawItem(canvas, it) }
        postInvalidateOnAnimation()
    }

    private fun drawItem(canvas: Canvas, item: Item) {
        val body = item.circleBody
        if (!body.isVisible) return
        val cx = pixelX(body.physicalBody.position.x)
        val cy = pixelY(body.physicalBody.position.y)
        val r = pixelRadius(body.radius)
        val pickerItem = item.pickerItem

        val gradient = pickerItem.gradient
        if (gradient != null) {
            // The gradient runs across the diameter: left to right, top to bottom, or top-left to
            // bottom-right. Any other direction value is treated as horizontal. Example: with cx
            // 540 and r 108, the horizontal gradient runs from x 432 to 648.
            val (x1, y1) = when (gradient.direction) {
                BubbleGradient.VERTICAL -> cx to cy + r
                BubbleGradient.DIAGONAL -> cx + r to cy + r
                else -> cx + r to cy
            }
            val (x0, y0) = when (gradient.direction) {
                BubbleGradient.VERTICAL -> cx to cy - r
                BubbleGradient.DIAGONAL -> cx - r to cy - r
                else -> cx - r to cy
            }
            fillPaint.shader = LinearGradient(x0, y0, x1, y1, gradient.startColor, gradient.endColor, Shader.TileMode.CLAMP)
        } else {
            fillPaint.shader = null
            // Without a colour the fill is opaque white.
            fillPaint.color = pickerItem.color ?: 0xFFFFFFFF.toInt()
        }
        canvas.drawCircle(cx, cy, r, fillPaint)

        // An unselected bubble is veiled with its colour; a selected one shows its gradient.
        val veil = pickerItem.color
        if (veil != null && !body.isSelected && gradient != null) {
            overlayPaint.color = veil
            // Example: an opaque veil with overlayAlpha 0.5 gives alpha 127.
            overlayPaint.alpha = (android.graphics.Color.alpha(veil) * pickerItem.overlayAlpha).toInt().coerceIn(0, 255)
            canvas.drawCircle(cx, cy, r, overlayPaint)
        }

        // drawText takes the baseline, so with textSize 40 the title sits 13.3 px below the
        // centre. With a prefix it moves to 32 px below.
        var titleY = cy + pickerItem.textSize / 3
        pickerItem.prefixText?.let { prefix ->
            textPaint.color = pickerItem.prefixColor ?: pickerItem.textColor ?: 0xFF000000.toInt()
            textPaint.typeface = pickerItem.prefixTypeface
            // Converts sp to pixels with the display metrics, so the prefix follows the user's
            // font scale while the title size stays in raw pixels.
            textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pickerItem.prefixSizeSp, resources.displayMetrics)
            canvas.drawText(prefix, cx, cy - textPaint.textSize / 2, textPaint)
            titleY = cy + pickerItem.textSize * 0.8f
        }
        textPaint.color = pickerItem.textColor ?: 0xFF000000.toInt()
        textPaint.typeface = pickerItem.typeface
        textPaint.textSize = pickerItem.textSize
        canvas.drawText(pickerItem.title.orEmpty(), cx, titleY, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_UP acts. Returning true for every event keeps the gesture coming to this
        // view.
        if (event.action == MotionEvent.ACTION_UP) {
            // Every item is tested, visible or not, and the first in list order whose circle holds
            // the point wins.
            val tapped = items.firstOrNull {
                val dx = event.x - pixelX(it.circleBody.physicalBody.position.x)
                val dy = event.y - pixelY(it.circleBody.physicalBody.position.y)
                val r = pixelRadius(it.circleBody.radius)
                dx * dx + dy * dy <= r * r
            } ?: return true
            // A snapshot taken before the Engine changes selection, so the difference can be
            // worked out afterwards.
            val selectedBefore = items.filter { it.circleBody.isSelected }
            Engine.onBubbleTap(tapped)
            // Bubbles the Engine deselected, such as the previous choice, are cleared and
            // reported.
            selectedBefore.filter { !it.circleBody.isSelected }.forEach {
                it.pickerItem.isSelected = false
                listener?.onBubbleDeselected(it.pickerItem)
            }
            // Reported only when newly selected. Tapping a bubble that was already selected fires
            // no selected callback.
            if (tapped.circleBody.isSelected && tapped !in selectedBefore) {
                tapped.pickerItem.isSelected = true
                listener?.onBubbleSelected(tapped.pickerItem)
            }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
