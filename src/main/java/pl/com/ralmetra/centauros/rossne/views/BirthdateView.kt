/*
 * A LinearLayout that inflates a birthday text field, writes a Date into it as dd-MM-yyyy and
 * reads it back through getDateNullable. validDate checks the parsed date against optional lower
 * and upper bounds and shows the outcome as the error of the input layout. The error is cleared
 * only when every check passes, or replaced through setError.
 */
package pl.com.ralmetra.centauros.rossne.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import pl.com.ralmetra.centauros.basic.extensions.getDateNullable
import pl.com.ralmetra.centauros.databinding.ViewBirthdateRossneBinding

class BirthdateView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewBirthdateRossneBinding

    init{
        binding = ViewBirthdateRossneBinding.inflate(LayoutInflater.from(context), this, true)
        // Digits-only keypad using the password variation. The transformation method is cleared
        // afterwards so the typed digits stay visible instead of masked, which is why this order
        // matters.
        binding.birthdayInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        binding.birthdayInput.transformationMethod = null
    }

    data class ValidationDate(val date: Date, val errorMessageId: Int)

    fun setDate(date: Date) {
        binding.birthdayInput.setText(SimpleDateFormat("dd-MM-yyyy").format(date))
    }

    fun getDate(): Date? = binding.birthdayInput.getDateNullable()

    /**
     * Returns true only for a date that parses and lies within the bounds. The checks run in
     * order: the minimum, then the nine-month cap for ADD_BABY, then the maximum. The cap runs
     * only when dateMax is given, and it reuses emptyErrorMessageId as its message. For example,
     * with ADD_BABY a date ten months ahead fails the cap even if dateMax is later.
     */
    fun validDate(rossneType: RossneType, dateMin: ValidationDate? = null, dateMax: ValidationDate? = null, emptyErrorMessageId: Int): Boolean {
        getDate()?.let { rossneDate ->
            dateMin?.let{ validationDate ->
                if(rossneDate.before(validationDate.date)){
                    binding.birthdayInputLayout.error = context.getString(validationDate.errorMessageId)
                    return false
                }
            }
            dateMax?.let{ validationDate ->
                if(rossneType == RossneType.ADD_BABY){
                    // A birth date may lie at most nine months ahead
                    val crmDate = Calendar.getInstance()
                    // Calendar.add clamps the day, so 31 May plus nine months gives the last day
                    // of February. The current time of day is kept.
                    crmDate.add(Calendar.MONTH, 9)
                    if(rossneDate.after(crmDate.time)){
                        binding.birthdayInputLayout.error = context.getString(emptyErrorMessageId)
                        return false
                    }
                }
                if(rossneDate.after(validationDate.date)){
                    binding.birthdayInputLayout.error = context.getString(validationDate.errorMessageId)
                    return false
                }
            }
            binding.birthdayInputLayout.error = null
            return true
        }
        // Reached when the field is empty or the text cannot be parsed into a date.
        binding.birthdayInputLayout.error = context.getString(emptyErrorMessageId)
        return false
    }

    enum class RossneType {
        EXPECTING, ADD_BABY
    }

    fun setError(message: String) {
        binding.birthdayInputLayout.error = message
    }
}
