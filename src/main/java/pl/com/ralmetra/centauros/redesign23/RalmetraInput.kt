/*
 * A compound text-input view that inflates its binding layout, reads styled attributes once in
 * init, and configures a title, required marker, notification row, error row and a TextInputLayout
 * from an integer input type and size. For input types 3, 4, 6 and 7, a TextWatcher rewrites every
 * edit into a template string loaded from resources. It places the typed characters into fixed
 * slot positions and then moves the cursor. The isUpdating flag, together with removing the
 * watcher around each setText, keeps those rewrites from triggering themselves again. Owners read
 * text through onTextChanged and onAfterTextChanged, and the error look is driven by setError,
 * setErrorV2 and the focus listener, which all swap the input layout's background drawable.
 */
package pl.com.ralmetra.centauros.redesign23

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.format
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewRalmetraInputBinding
import timber.log.Timber

/**
 * The JvmOverloads constructor supplies the one-, two- and three-argument constructors that XML
 * inflation calls; every configuration happens in init, so changing a field afterwards does not
 * re-run it.
 */
open class RalmetraInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot false and attached by addView in init, which is also its first
     * access, so the lazy value is always created during construction.
     */
    private val binding: ViewRalmetraInputBinding by lazy {
        ViewRalmetraInputBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Optional owner callbacks, each skipped when null. onTextChanged receives the reformatted
     * text for masked input types and the raw CharSequence for every other type.
     */
    var onAfterTextChanged: ((text: String) -> Unit?)? = null
    var onTextChanged: ((s: CharSequence) -> Unit)? = null
    var onClickLocation: (() -> Unit?)? = null
    var onClickBarcodeScan: (() -> Unit?)? = null
    var onClickMicrophone: (() -> Unit?)? = null
    var onLostFocus: (() -> Unit?)? = null

    /**
     * Filled once from the styled attributes in init; they keep their defaults if reading the
     * attributes throws.
     */
    private var startIcon = 0
    private var lastFocus  = false
    private var titleText: String? = null
    private var errorText: String? = null
    private var notification: String? = null
    private var hint: String? = null
    private var isRequired = false
    /**
     * 0, 1 and 2 select the small, medium and large metrics in init; any other value takes the
     * else branch. Without the attribute it is 2.
     */
    private var inputSize = 0
    /**
     * Selects both the layout set up in init and the formatter run on each text change; only 3, 4,
     * 6 and 7 have a formatter.
     */
    private var inputType = 0

    private var lastCursorPosition = 0
    /**
     * Re-entrancy guard for onTextChanged: it is set before a formatter runs, and each formatter
     * clears it as its last step.
     */
    private var isUpdating = false

    init {
        addView(binding.root)

        // Attribute indices of R.styleable.RalmetraInput
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.RalmetraInput, 0, 0)
        try {
            // Indices are positions in the generated R.styleable.RalmetraInput array. Changing the
            // attribute set changes which value each read receives.
            inputType = attributes.getInteger(4, 0)
            inputSize = attributes.getInteger(2, 2)
            errorText = attributes.getString(0)
            notification = attributes.getString(6)
            isRequired = attributes.getBoolean(7, false)
            titleText = attributes.getString(8)
            hint = attributes.getString(1)
            lastFocus = attributes.getBoolean(5, false)
            startIcon = attributes.getResourceId(3, 0)
        } catch(e: Exception) {
            // On failure, only the fields already read keep their attribute values; recycle in
            // finally releases the TypedArray in both cases.
            Timber.w(e)
        } finally {
            attributes.recycle()
        }

        with(binding) {
            // Gives the inner EditText a lookup tag built from this view's resource entry name;
            // views without an id get no tag.
            if (id != NO_ID) editText.tag = "testdata_${resources.getResourceEntryName(id)}"
            // Every optional row starts hidden, and the blocks below show only the rows whose
            // attribute or input type asks for them.
            title.hide()
            notification.hide()
            error.hide()
            moreIcon.hide()
            inputLayoutSmall.hide()
            required.hide()

            // Sets the Done action on both edit texts so the keyboard closes instead of moving
            // focus onward.
            if (lastFocus) {
                inputLayout.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
                inputLayoutSmall.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
            }

            if (startIcon != 0) {
                inputLayout.setStartIconDrawable(ContextCompat.getDrawable(context, startIcon))
            }

            if (isRequired) {
                binding.required.show()
            }

            hint?.let {
                editText.hint = it
            }

            titleText?.let {
                binding.title.text = it
                binding.title.show()
            }

            // Only the message text is set here; the error row stays hidden until setError,
            // setErrorV2 or setErrorAndShow shows it.
            this@RalmetraInput.errorText?.let {
                binding.errorTextView.text = it
            }

            this@RalmetraInput.notification?.let {
                binding.notificationTextView.text = it
                binding.notification.show()
            }

            val inputSizeHeight: Int
            val inputSizeEditor: Float
            // One size value picks three metrics. For example, inputSize 1 gives 14sp text, a 40 +
            // 8 = 48 dp field height and 20 dp microphone and barcode icons. Size 3 or above gives
            // 16sp text, a 62 dp height and 20 dp icons.
            val iconSize: Int = when (inputSize) {
                0 -> {
                    inputSizeEditor = 12f

                    inputSizeHeight = 32
                    16
                }
                1 -> {
                    inputSizeEditor = 14f

                    inputSizeHeight = 40
                    20
                }
                2 -> {
                    inputSizeEditor = 16f

                    inputSizeHeight = 48
                    24
                }
                else -> {
                    inputSizeEditor = 16f

                    inputSizeHeight = 54
                    20
                }
            }

            // The same height goes to both layouts, so the small layout matches the main one when
            // input type 3 shows it.
            val newInputViewHeight = inputSizeHeight + 8

            val inputViewParams = inputLayout.layoutParams
            val inputViewParamsSmall = inputLayoutSmall.layoutParams

            inputViewParams.height = newInputViewHeight.toDp
            inputViewParamsSmall.height = newInputViewHeight.toDp

            inputLayout.layoutParams = inputViewParams
            inputLayoutSmall.layoutParams = inputViewParamsSmall

            editText.textSize = inputSizeEditor
            editTextSmall.textSize = inputSizeEditor
            title.textSize = inputSizeEditor

            // Unlisted type values fall through with no extra setup and no formatter.
            when (inputType) {
                0 -> {
                    inputLayout.endIconDrawable = null
                }
                1 -> {
                    inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                    inputLayout.endIconDrawable = setClearImg()
                    inputLayout.startIconDrawable = setSearchImg()
                }
                2 -> {
                    // The resized icons and their click listeners are set up only for type 2, so
                    // the microphone and barcode callbacks fire only for that type.
                    microphone.layoutParams.let { params ->
                        params.height = iconSize.toDp
                        params.width = iconSize.toDp
                        microphone.layoutParams = params
                    }

                    barcodeScan.layoutParams.let { params ->
                        params.height = iconSize.toDp
                        params.width = iconSize.toDp
                        barcodeScan.layoutParams = params
                    }

                    binding.moreIcon.show()
                    binding.microphone.setOnClickListener {
                        onClickMicrophone?.invoke()
                    }

                    binding.barcodeScan.setOnClickListener {
                        onClickBarcodeScan?.invoke()
                    }

                    inputLayout.endIconDrawable = null
                    inputLayout.startIconDrawable = setSearchImg()
                }
                3 -> {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    // The template is written before the TextWatcher is added further down, so
                    // this first setText is not reformatted and reaches no callback.
                    editText.setText(R.string.format_phone_number)
                    editText.letterSpacing = 0F
                    inputLayoutSmall.show()
                }
                4 -> {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    editText.setText(R.string.format_zip_code)
                    editText.letterSpacing = .2F
                }
                5 -> {
                    inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    inputLayout.setEndIconOnClickListener {
                        this@RalmetraInput.onClickLocation?.invoke()
                    }
                    inputLayout.endIconDrawable = setLocationImg()
                    inputLayout.startIconDrawable = setSearchImg()
                }
                6 -> {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    editText.setText(R.string.format_blik)
                    editText.letterSpacing = .2F
                    editText.gravity = Gravity.CENTER_HORIZONTAL
                }
                7 -> {
                    // A numeric password variation with a null transformation method keeps the
                    // typed digits visible instead of masking them.
                    editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    editText.transformationMethod = null
                    editText.setText(R.string.format_date)
                    editText.letterSpacing = .2F
                    inputLayout.endIconDrawable = setCalendarImg()
                }
                8 -> {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    inputLayout.endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_password_toggle_selector)
                }
                9 -> {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    editText.letterSpacing = 0F
                }
                10 -> {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                }
                11 -> {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    editText.transformationMethod = null

                    // Type 11 starts on the off-focus background and hides the error row; other
                    // types keep the layout's own initial background until focus changes.
                    binding.inputLayout.background = ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_off_focus)
                    binding.error.hide()
                }
                12 -> {
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    // Limits accepted characters to digits, '.' and ',', so decimal input is
                    // possible with either separator.
                    editText.keyListener = DigitsKeyListener.getInstance("0123456789.,")
                }
            }

            // Runs on every focus change. The lost-focus callback fires first, and then the
            // background is chosen by priority: a shown error keeps the invalid look over either
            // focus state.
            editText.setOnFocusChangeListener { _, isFocus ->
                if (!isFocus) {
                    onLostFocus?.invoke()
                }
                when {
                    // isShown is true only when the error row and all its ancestors are visible.
                    error.isShown -> {
                        binding.inputLayout.background = ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_invalid)
                        binding.error.show()
                    }
                    isFocus -> {
                        binding.inputLayout.background = ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_on_focus)
                        binding.error.hide()
                    }
                    else -> {
                        binding.inputLayout.background = ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_off_focus)
                        binding.error.hide()
                    }
                }
            }

            editText.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    onAfterTextChanged?.invoke(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    lastCursorPosition = editText.selectionStart
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // A rewrite made inside a formatter would re-enter here; the flag returns
                    // early, so that nested change is neither formatted nor reported.
                    if (isUpdating) return
                    isUpdating = true

                    when (inputType) {
                        3 -> formattedPhoneNumber(s, before, count, this)
                        4 -> formattedZipCode(s, before, count, this)
                        6 -> formattedBlik(s, before, count, this)
                        7 -> formattedDate(s, before, count, this)
                        else -> {
                            // The flag is cleared before the callback, so text the callback sets
                            // itself is processed normally.
                            isUpdating = false
                            onTextChanged?.invoke(s)
                        }
                    }
                }
            })
        }
    }

    /**
     * The four icon helpers share one rule: size 0 gives the 16 variant, size 1 the 20 variant,
     * and any other size, including 3, the 24 variant.
     */
    private fun setLocationImg(): Drawable? {
        return when(inputSize) {
            0 -> ContextCompat.getDrawable(context, R.drawable.redesign23_location_16)
            1 -> ContextCompat.getDrawable(context, R.drawable.redesign23_location_20)
            else -> ContextCompat.getDrawable(context, R.drawable.redesign23_location_24)
        }
    }

    private fun setClearImg(): Drawable? {
        return when(inputSize) {
            0 -> ContextCompat.getDrawable(context, R.drawable.redesign23_clear_16)
            1 -> ContextCompat.getDrawable(context, R.drawable.redesign23_clear_20)
            else -> ContextCompat.getDrawable(context, R.drawable.redesign23_clear_24)
        }
    }

    private fun setSearchImg(): Drawable? {
        return when(inputSize) {
            0 -> ContextCompat.getDrawable(context, R.drawable.input_search_16)
            1 -> ContextCompat.getDrawable(context, R.drawable.input_search_20)
            else -> ContextCompat.getDrawable(context, R.drawable.input_search_24)
        }
    }

    private fun setCalendarImg(): Drawable? {
        return when(inputSize) {
            0 -> ContextCompat.getDrawable(context, R.drawable.redesign23_calendar_16)
            1 -> ContextCompat.getDrawable(context, R.drawable.redesign23_calendar_20)
            else -> ContextCompat.getDrawable(context, R.drawable.redesign23_calendar_24)
        }
    }

    /**
     * Treats '_' as an empty slot and ' ' as a separator. It strips both, re-fills a fresh copy of
     * the template and then puts back the text and cursor. Each call rebuilds the whole mask from
     * the current text, so a paste or a mid-string edit ends up in the same slot layout.
     */
    private fun formattedBlik(s: CharSequence, before: Int, count: Int, textWatcher: TextWatcher) {
        val rawText = s.toString().replace(" ", "").replace("_", "")
        val formattedNumber = StringBuilder(context.getString(R.string.format_blik))

        var digitIndex = 0
        for (i in formattedNumber.indices) {
            // Characters go into indices 0, 1, 2, 4, 5 and 6 in order, and index 3 is left as the
            // template has it. For example, the raw text "1234" fills indices 0, 1, 2 and 4. Extra
            // characters beyond the six slots are dropped.
            if (digitIndex < rawText.length && (i == 0 || i == 1 || i == 2 || i == 4 || i == 5 || i == 6)) {
                formattedNumber.setCharAt(i, rawText[digitIndex++])
            }
        }

        // On insert, the cursor moves to the first remaining '_', or to the end when every slot is
        // full. On delete, it steps back over a separator it would sit just after. On a
        // same-length replacement, it advances by one, capped at the text length.
        val cursorPosition: Int = when {
            count > before -> {
                formattedNumber.indexOf("_").takeIf { it != -1 } ?: formattedNumber.length
            }
            count < before -> {
                var edit = binding.editText.selectionStart
                if (edit > 1 && formattedNumber[edit - 1] == ' ') {
                    edit--
                }
                edit
            }
            else -> {
                (binding.editText.selectionStart + 1).coerceAtMost(formattedNumber.length)
            }
        }

        // Detaching the watcher stops this setText from raising a nested change event. It is
        // re-attached right after the selection is set.
        binding.editText.removeTextChangedListener(textWatcher)
        binding.editText.setText(formattedNumber)
        binding.editText.setSelection(cursorPosition)
        binding.editText.addTextChangedListener(textWatcher)

        // Receives the digits alone, with separators and '_' removed. The zip, phone and date
        // formatters pass the full formatted text instead.
        onTextChanged?.invoke(formattedNumber.toString().replace(" ", "").replace("_", ""))
        isUpdating = false
    }

    private fun formattedZipCode(s: CharSequence, before: Int, count: Int, textWatcher: TextWatcher) {
        // Same scheme as formattedBlik, with '-' as the separator. There are five slots at indices
        // 0, 1, 3 and 4, 5, and index 2 keeps the template character.
        val rawText = s.toString().replace("-", "").replace("_", "")
        val formattedNumber = StringBuilder(context.getString(R.string.format_zip_code))

        var digitIndex = 0
        for (i in formattedNumber.indices) {
            if (digitIndex < rawText.length && (i == 0 || i == 1 || i == 3 || i == 4 || i == 5)) {
                formattedNumber.setCharAt(i, rawText[digitIndex++])
            }
        }

        val cursorPosition: Int = when {
            count > before -> {
                formattedNumber.indexOf("_").takeIf { it != -1 } ?: formattedNumber.length
            }
            count < before -> {
                var edit = binding.editText.selectionStart
                // The step back skips a '-' so that deleting does not leave the cursor right after
                // the separator.
                if (edit > 1 && formattedNumber[edit - 1] == '-') {
                    edit--
                }
                edit
            }
            else -> {
                (binding.editText.selectionStart + 1).coerceAtMost(formattedNumber.length)
            }
        }

        binding.editText.removeTextChangedListener(textWatcher)
        binding.editText.setText(formattedNumber)
        binding.editText.setSelection(cursorPosition)
        binding.editText.addTextChangedListener(textWatcher)

        onTextChanged?.invoke(formattedNumber)
        isUpdating = false
    }

    /**
     * Holds the last accepted underscore-free phone text. Once that text reaches 11 characters,
     * edits that would make it longer are rolled back to this value.
     */
    var previousText: String? = null

    /**
     * Has two paths. Below 11 underscore-free characters, it re-fills the template the way the
     * other formatters do. At 11 or more, it stops applying the mask and either accepts or rolls
     * back the text as it stands.
     */
    fun formattedPhoneNumber(s: CharSequence?, before: Int, count: Int, textWatcher: TextWatcher) {
        if (previousText == null || previousText?.isEmpty() == true) {
            previousText = s.toString()
        }

        val value = s?.toString()?.replace("_", "")

        // value has only '_' removed, so spaces count toward the 11-character threshold.
        if (value != null && value.length >= 11) {
            if (value.length == 11) {
                previousText = value
            } else {
                // If the field grew beyond the stored text, the stored text is restored; a shrink
                // or same-length edit at this length is accepted instead.
                if (s?.length ?: 0 > previousText?.length ?: 0) {
                    binding.editText.setText(previousText)
                } else {
                    previousText = value
                }
            }

            // In this branch the cursor always goes to the end of the kept text.
            val cursorPosition = previousText?.length ?: 0

            binding.editText.removeTextChangedListener(textWatcher)
            binding.editText.setText(previousText)
            binding.editText.setSelection(cursorPosition)
            binding.editText.addTextChangedListener(textWatcher)

            onTextChanged?.invoke(previousText ?: "")
            isUpdating = false
        } else {
            previousText = value ?: ""

            val rawText = s.toString().replace(" ", "").replace("_", "")
            val formattedNumber = StringBuilder(context.getString(R.string.format_phone_number))

            var digitIndex = 0
            for (i in formattedNumber.indices) {
                // Nine slots at indices 0–2, 4–6 and 8–10; indices 3 and 7 keep whatever the
                // template has there.
                if (digitIndex < rawText.length && (i == 0 || i == 1 || i == 2 || i == 4 || i == 5 || i == 6 || i == 8 || i == 9 || i == 10)) {
                    formattedNumber.setCharAt(i, rawText[digitIndex++])
                }
            }

            val cursorPosition: Int = when {
                count > before -> {
                    formattedNumber.indexOf("_").takeIf { it != -1 } ?: formattedNumber.length
                }
                count < before -> {
                    var edit = binding.editText.selectionStart
                    if (edit > 1 && formattedNumber[edit - 1] == ' ') {
                        edit--
                    }
                    edit
                }
                else -> {
                    binding.editText.selectionStart + 1
                }
            }

            binding.editText.removeTextChangedListener(textWatcher)
            binding.editText.setText(formattedNumber)
            binding.editText.setSelection(cursorPosition)
            binding.editText.addTextChangedListener(textWatcher)

            onTextChanged?.invoke(formattedNumber)
            isUpdating = false
        }
    }

    /**
     * Removes ' ' and '-' but keeps the placeholder letters, which still take slots until they are
     * typed over. There are eight slots at 0, 1, 3, 4, 6, 7, 8 and 9, so indices 2 and 5 keep
     * their template characters.
     */
    private fun formattedDate(s: CharSequence, before: Int, count: Int, textWatcher: TextWatcher) {
        val rawText = s.toString().replace(" ", "").replace("-", "")
        val formattedNumber = StringBuilder(context.getString(R.string.format_date))

        var digitIndex = 0
        for (i in formattedNumber.indices) {
            if (digitIndex < rawText.length && (i == 0 || i == 1 || i == 3 || i == 4 || i == 6 || i == 7 || i == 8 || i == 9)) {
                formattedNumber.setCharAt(i, rawText[digitIndex++])
            }
        }

        val cursorPosition: Int = when {
            count > before -> {
                // Empty slots are marked by the letters 'D', 'M' or 'R', not by '_', so the cursor
                // goes to the first such letter on insert.
                formattedNumber.indexOfAny(charArrayOf('D', 'M', 'R')).takeIf { it != -1 } ?: formattedNumber.length
            }
            count < before -> {
                var edit = binding.editText.selectionStart
                if (edit > 1 && formattedNumber[edit - 1] == ' ') {
                    edit--
                }
                edit
            }
            else -> {
                (binding.editText.selectionStart + 1).coerceAtMost(formattedNumber.length)
            }
        }

        binding.editText.removeTextChangedListener(textWatcher)
        binding.editText.setText(formattedNumber)
        binding.editText.setSelection(cursorPosition)
        binding.editText.addTextChangedListener(textWatcher)

        onTextChanged?.invoke(formattedNumber)
        isUpdating = false
    }

    /**
     * With isError false, the background returns to the focus-dependent look and the error row is
     * hidden. With showErrorText false, only the background turns invalid.
     */
    fun setError(isError: Boolean, showErrorText: Boolean = true) {
        if (isError) {
            binding.inputLayout.background = ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_invalid)
            if (showErrorText) binding.error.show()
        } else {
            if (binding.editText.isFocused) {
                binding.inputLayout.background = ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_on_focus)
                binding.error.hide()
            } else {
                binding.inputLayout.background = ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_off_focus)
                binding.error.hide()
            }
        }
    }

    /**
     * Differs from setError only when clearing while focused: the error row stays visible if an
     * error message is set, and is hidden only when the message is empty.
     */
    fun setErrorV2(isError: Boolean) {
        if (isError) {
            binding.inputLayout.background = ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_invalid)
            binding.error.show()
        } else {
            if (binding.editText.isFocused) {
                binding.inputLayout.background = ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_on_focus)
                val errorText = binding.errorTextView.text
                if (errorText.isNullOrEmpty()) binding.error.hide()
            } else {
                binding.inputLayout.background = ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_off_focus)
                binding.error.hide()
            }
        }
    }

    /**
     * For masked types, this setText passes through the TextWatcher, so the value is re-fitted
     * into the template.
     */
    fun setValue(value: String?) {
        binding.editText.setText(value)
    }

    fun getTextValue(): String = binding.editText.text.toString()

    /**
     * Removes only the first "+48" found, wherever it is, and leaves the rest for the phone
     * formatter to mask.
     */
    fun setPhoneNumber(value: String) {
        binding.editText.setText(value.replaceFirst("+48", ""))
    }

    /**
     * Strips spaces and '_', so a half-filled mask returns only the typed characters.
     */
    fun getPhoneNumber(): String {
        return binding.editText.text.toString()
            .replace(" ", "")
            .replace("_", "")
            .trim()
    }

    /**
     * Changes the message only; whether the error row is visible does not change.
     */
    fun setError(msg: String) {
        binding.errorTextView.text = msg
    }

    /**
     * Combines the message with the default setError(true), so both the invalid background and the
     * error row appear.
     */
    fun setErrorAndShow(msg: String) {
        binding.errorTextView.text = msg
        setError(true)
    }

    fun setNotification(msg: String) {
        binding.notification.show()
        binding.notificationTextView.text = msg
    }

    fun setTitle(title: String) {
        binding.title.show()
        binding.title.text = title
    }

    fun setFilter(filters: Array<InputFilter>) {
        binding.editText.filters = filters
    }

    /**
     * Also updates the stored flag, although nothing else in the view reads it after init.
     */
    fun setRequired(isRequired: Boolean) {
        this.isRequired = isRequired
        if (isRequired) binding.required.show()
        else binding.required.hide()
    }

    /**
     * Requests a new layout pass for the edit text and the input layout after outside changes to
     * their size or content.
     */
    fun refresh() {
        binding.editText.requestLayout()
        binding.inputLayout.requestLayout()
    }

    /**
     * Returns null for any input type other than 7, while any 'D', 'M' or 'R' placeholder remains,
     * or when parsing fails. Non-lenient parsing rejects out-of-range parts such as day 32 instead
     * of rolling them into the next month.
     */
    fun getDateNullable(): Date? {
        return try {
            if (inputType != 7) return null
            if (binding.editText.text.toString().contains("D")
                || binding.editText.text.toString().contains("M")
                || binding.editText.text.toString().contains("R")) null
            else {
                val formatter = SimpleDateFormat("dd-MM-yyyy")
                formatter.isLenient = false
                formatter.parse(binding.editText.text.toString())
            }
        } catch (e: Exception) {
            null
        }
    }

    fun setDate(date: Date) {
        // A date that formats to "01-01-1900" is taken as "no date" and leaves the field
        // untouched. Any other date is written through the format extension with the same pattern,
        // which is then re-masked by the date formatter.
        if (formatDate(date) == "01-01-1900") return
        else setValue(date.format("dd-MM-yyyy"))
    }

    /**
     * Uses the default locale, so the comparison in setDate follows the device settings.
     */
    private fun formatDate(date: Date) : String {
        return SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date)
    }

    fun getEditText(): TextInputEditText = binding.editText
    fun getInputLayout(): TextInputLayout = binding.inputLayout
    fun getMicrophone(): ImageView = binding.microphone

    /**
     * Only disables and restyles the field; there is no matching method here that enables it
     * again.
     */
    fun setDisable() {
        binding.inputLayout.setBackgroundResource(R.drawable.redesign23_textinputlayout_background_disable)
        binding.editText.isEnabled = false
    }

}
