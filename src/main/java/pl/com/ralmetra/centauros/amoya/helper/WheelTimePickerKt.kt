/*
 * Shows a bottom sheet with only an hour wheel, labelled 00:00 to 23:00, preselected from the hour
 * before the colon in initial or else the current hour. On any dismissal except the cancel button,
 * it passes the chosen hour to onResult.
 */
@file:JvmName("WheelTimePickerKt")

package pl.com.ralmetra.centauros.amoya.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.LocalTime
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogWheelTimePickerBinding

fun Context.showWheelHourPicker(
    initial: String? = null,
    onResult: (String) -> Unit
) {
    val dialog = BottomSheetDialog(
        this,
        R.style.ThemeOverlay_MaterialComponents_BottomSheetDialog
    )
    val dialogBinding = DialogWheelTimePickerBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(dialogBinding.root)

    with(dialogBinding.npHour) {
        minValue = 0
        maxValue = 23
        // With minValue 0, label index i matches value i.
        displayedValues = Array(24) { i -> String.format("%02d:00", i) }
    }

    dialogBinding.npMinute.visibility = View.GONE
    dialogBinding.npPeriod.visibility = View.GONE

    // Blocks the wheel's text field, so hours can only be picked by scrolling.
    dialogBinding.npHour.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

    // "9:30" gives 9, "25:00" is clamped to 23, and null or "ab" falls back to the current hour.
    val preselected = initial?.substringBefore(":")?.trim()?.toIntOrNull()?.coerceIn(0, 23)
        ?: LocalTime.now().hour
    dialogBinding.npHour.value = preselected

    // Needed because dismiss() also fires the dismiss listener below.
    var cancelled = false
    dialogBinding.btnCancel.setOnClickListener { cancelled = true; dialog.dismiss() }
    // Fires on any dismissal but the cancel button (a swipe down, a tap outside, back), as "7:00"
    // with no zero padding.
    dialog.setOnDismissListener {
        if (cancelled) return@setOnDismissListener
        val first0 = "${dialogBinding.npHour.value}:00"
        onResult(first0)
    }

    dialog.show()
}
