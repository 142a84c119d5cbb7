/*
 * Wraps a single text field in a LinearLayout, capping it at maxChars characters and surrounding
 * it with title, required-marker, notification, error and character-counter views. Their starting
 * text and visibility come from XML attributes, which init reads once. A TextWatcher keeps the
 * counter current and forwards each edit to the onTextChanged and onAfterTextChanged callbacks,
 * and losing focus fires onLostFocus. setError(String) only changes the error message, while
 * setError(Boolean) swaps the field background and shows or hides the error view, so callers set
 * the message first and then the state.
 */
package pl.com.ralmetra.centauros.redesign23

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewRalmetraMultiLineInputBinding
import timber.log.Timber

class RalmetraMultiLineInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot false, so it is attached only by the addView call in init, which
     * is also the first access that triggers inflation.
     */
    private val binding: ViewRalmetraMultiLineInputBinding by lazy { ViewRalmetraMultiLineInputBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Drives both the LengthFilter and the counter text, so the two always agree on the limit.
     */
    val maxChars = 250
    /**
     * Guards onTextChanged against re-entry while the counter is being written.
     */
    private var isUpdating = false
    private var lastCursorPosition = 0
    var onTextChanged: ((CharSequence?) -> Unit)? = null
    var onAfterTextChanged: ((String?) -> Unit)? = null
    var onLostFocus: (() -> Unit)? = null
    private var notificationText: String? = null
    private var isRequired = false
    private var titleText: String? = null
    private var hintText: String? = null
    /**
     * When true, the IME action becomes Done instead of the default.
     */
    private var lastFocus = false
    private var errorText: String? = null

    init {
        addView(binding.root)
        // Indices 0, 1 and 5 to 8 refer to positions in R.styleable.RalmetraInput. Reordering that
        // styleable shifts them.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.RalmetraInput, 0, 0)
        // Indices into R.styleable.RalmetraInput
        try {
            notificationText = attributes.getString(6)
            isRequired = attributes.getBoolean(7, false)
            titleText = attributes.getString(8)
            hintText = attributes.getString(1)
            lastFocus = attributes.getBoolean(5, false)
            errorText = attributes.getString(0)
        } catch (e: Exception) {
            Timber.w(e)
        } finally {
            attributes.recycle()
        }
        // Only views with an id get a tag, because getResourceEntryName needs a real resource id;
        // the tag is the id's entry name with the "testdata_" prefix.
        if (id != NO_ID) binding.editText.tag = "testdata_" + resources.getResourceEntryName(id)
        // Every optional part starts hidden and is shown below only if its attribute was supplied.
        binding.title.hide()
        binding.notification.hide()
        binding.required.hide()
        binding.characterCounter.text = "0/$maxChars"
        // The filter also trims text passed to setValue, so the counter never goes past "250/250".
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxChars))
        if (lastFocus) {
            // The safe call skips this when the input layout has no attached EditText.
            binding.inputLayout.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        if (isRequired) binding.required.show()
        hintText?.also { binding.editText.hint = it }
        errorText?.also { binding.errorTextView.text = it }
        notificationText?.also {
            binding.notification.show()
            binding.notificationTextView.text = it
        }
        titleText?.also {
            binding.title.text = it
            binding.title.show()
        }
        // Only losing focus is reported, and the background chosen by setError is not refreshed on
        // focus changes.
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                onLostFocus?.invoke()
            }
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                lastCursorPosition = binding.editText.selectionStart
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isUpdating) return
                isUpdating = true
                // A null sequence counts as 0, and 12 characters give "12/250".
                binding.characterCounter.text = "${s?.length ?: 0}/$maxChars"
                isUpdating = false
                // The callback runs after the guard is cleared, so a callback that edits the text
                // still updates the counter.
                onTextChanged?.invoke(s)
            }

            override fun afterTextChanged(s: Editable?) {
                onAfterTextChanged?.invoke(s.toString())
            }
        })
    }

    /**
     * Changes only the message; whether it is visible is decided by setError(Boolean).
     */
    fun setError(msg: String) {
        binding.errorTextView.text = msg
    }

    fun setError(
        isError: Boolean,
        showErrorText: Boolean = true,
    ) {
        if (isError) {
            binding.inputLayout.background = ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_invalid)
            // With showErrorText false the error view keeps whatever visibility it already had; it
            // is not hidden.
            if (showErrorText)
                binding.error.show()
        } else {
            // Clearing the error picks the background by focus at this moment only; later focus
            // changes do not re-run this choice.
            if (binding.editText.isFocused) {
                binding.inputLayout.background = ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_on_focus)
                binding.error.hide()
            } else {
                binding.inputLayout.background = ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_off_focus)
                binding.error.hide()
            }
        }
    }

    fun setValue(value: String) {
        binding.editText.setText(value)
    }

    fun getTextValue() = binding.editText.text.toString()

    fun setNotification(msg: String) {
        binding.notification.show()
        binding.notificationTextView.text = msg
    }

    fun setTitle(title: String) {
        binding.title.show()
        binding.title.text = title
    }

    /**
     * Keeps the flag in step with the marker's visibility.
     */
    fun setRequired(isRequired: Boolean) {
        this.isRequired = isRequired
        if (isRequired) binding.required.show()
        else binding.required.hide()
    }

    fun refresh() {
        binding.editText.requestLayout()
        binding.inputLayout.requestLayout()
    }

    fun getEditText() = binding.editText

    fun getInputLayout() = binding.inputLayout

    /**
     * Disables editing and swaps the background without touching the error or counter views.
     */
    fun setDisable() {
        binding.inputLayout.setBackgroundResource(R.drawable.redesign23_textinputlayout_background_disable)
        binding.editText.isEnabled = false
    }
}
