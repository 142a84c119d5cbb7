/*
 * Draws a horizontal bar split into equal segments. The first activeSegments are filled with the
 * success colour and the rest with the background colour. Each segment is its own Path, and only
 * the outer corners of the first and last segments are rounded. Both setters clamp their input and
 * call invalidate, so the next onDraw shows the new state; before any call the bar shows 2 of 5
 * segments.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
class MissionProgressBarView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : View(context, attrs, defStyle) {
  /**
   * Every setter keeps this at 1 or more, so the division in onDraw never divides by zero.
   */
  private var totalSegments: Int = 5
  private var activeSegments: Int = 2

  private val paintBg = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, R.color.base_100_always)
    style = Paint.Style.FILL
  }

  private val paintFg = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, R.color.success_400_always)
    style = Paint.Style.FILL
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val width = width.toFloat()
    val height = height.toFloat()
    val radius = 4f.dpToPx
    // If the width is 500 px, there are 5 segments and spacing is 4 px, segmentWidth is 100.
    // Segment 0 then spans 2 to 98 and segment 1 spans 102 to 198, leaving a 4 px gap split evenly
    // between neighbours.
    val segmentWidth = width / totalSegments
    val spacing = 2.dpToPx

    for (i in 0 until totalSegments) {
      val left = i * segmentWidth + spacing / 2
      val right = left + segmentWidth - spacing

      // With a single segment both flags are true, so that one segment gets all four corners
      // rounded.
      val hasLeftRadius = (i == 0)
      val hasRightRadius = (i == totalSegments - 1)
      val path = setRoundedRect(
        left = left,
        top = 0f,
        right = right,
        bottom = height,
        leftRadius = if (hasLeftRadius) radius else 0f,
        rightRadius = if (hasRightRadius) radius else 0f
      )

      // Index is compared against activeSegments, so a value of 2 fills indices 0 and 1.
      val paint = when (i < activeSegments) {
        true -> paintFg
        else -> paintBg
      }

      canvas.drawPath(path, paint)
    }
  }

  /**
   * Traces the outline clockwise, starting just after the top-left corner. Each corner is a 90
   * degree arc, skipped when its radius is 0, which leaves a square corner.
   */
  private fun setRoundedRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    leftRadius: Float,
    rightRadius: Float
  ): Path {
    return Path().apply {
      reset()
      moveTo(left + leftRadius, top)
      lineTo(right - rightRadius, top)
      if (rightRadius > 0) {
        // forceMoveTo false joins each arc to the line before it, so the outline stays one
        // continuous contour.
        arcTo(right - 2 * rightRadius, top, right, top + 2 * rightRadius, -90f, 90f, false)
      }
      lineTo(right, bottom - rightRadius)
      if (rightRadius > 0) {
        arcTo(right - 2 * rightRadius, bottom - 2 * rightRadius, right, bottom, 0f, 90f, false)
      }
      lineTo(left + leftRadius, bottom)
      if (leftRadius > 0) {
        arcTo(left, bottom - 2 * leftRadius, left + 2 * leftRadius, bottom, 90f, 90f, false)
      }
      lineTo(left, top + leftRadius)
      if (leftRadius > 0) {
        arcTo(left, top, left + 2 * leftRadius, top + 2 * leftRadius, 180f, 90f, false)
      }
      close()
    }
  }

  fun setProgress(
    segments: Int,
    total: Int = totalSegments,
  ) {
    // total defaults to the current count, so setProgress(3) keeps the number of segments. A total
    // of 0 or less becomes 1, and segments are clamped to that range: setProgress(7, 5) fills all
    // 5 and setProgress(-1, 5) fills none.
    totalSegments = total.coerceAtLeast(1)
    activeSegments = segments.coerceIn(0, totalSegments)
    invalidate()
  }

  fun setTotalSegments(count: Int) {
    // activeSegments is left as it is, so a count below it just fills every segment.
    totalSegments = count.coerceAtLeast(1)
    invalidate()
  }
}
