package pl.com.ralmetra.centauros.redesign23

import android.app.Application
import android.widget.EditText
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputBlik
import pl.com.ralmetra.centauros.redesign23.input.RalmetraInputZipCode

/**
 * The masked inputs (BLIK code, zip code, date) once full: the user types over the last digit, and the input takes
 * the new digit with the cursor at its end. Also a badge's text size, chosen in XML by its componentSize.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaskedInputOverwriteTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    /** The full text typed in, then its last character typed over with the cursor at the end. */
    private fun overwriteLast(editText: EditText, digits: String, last: String): EditText {
        editText.setText(digits)
        val end = editText.text.length
        editText.setSelection(end)
        editText.text.replace(end - 1, end, last)
        return editText
    }

    @Test
    fun aFullBlikCodeTakesANewLastDigit() {
        val input = RalmetraInputBlik(context)
        val editText = overwriteLast(input.findViewById<EditText>(R.id.edit_text)!!, "123456", "7")
        assertEquals("123 457", editText.text.toString())
        assertEquals(7, editText.selectionStart)
    }

    @Test
    fun aFullZipCodeTakesANewLastDigit() {
        val input = RalmetraInputZipCode(context)
        val editText = overwriteLast(input.findViewById<EditText>(R.id.edit_text)!!, "12345", "6")
        assertEquals("12-346", editText.text.toString())
        assertEquals(6, editText.selectionStart)
    }

    @Test
    fun aFullDateTakesANewLastDigit() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.inputType, "7").build()
        val input = RalmetraInput(context, attrs)
        val editText = overwriteLast(input.getEditText(), "01022023", "4")
        assertEquals("01-02-2024", editText.text.toString())
        assertEquals(10, editText.selectionStart)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun aBadgeOfSizeOneHasTwelveSpText() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.componentSize, "1").build()
        val badge = RalmetraBadge(context, attrs)
        assertEquals(12 * context.resources.displayMetrics.scaledDensity, badge.textSize, 0.5f)
    }
}
