/*
 * Base for labelled text inputs built on a view binding. The constructor reads RalmetraInput XML
 * attributes. initView then hides the title, notification, error and required views, shows the
 * ones the attributes fill, sizes the field and attaches focus and text watchers. Every child view
 * is found by a fixed id inside the binding's root, and a call on a missing view does nothing.
 * Focus and error state pick the background. Subclasses reformat typed text by overriding
 * handleFormattedText, using isUpdating to skip the watcher events caused by their own edits.
 */
package pl.com.ralmetra.centauros.redesign23.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.toDp
import timber.log.Timber

abstract class RalmetraInputBase<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    protected val binding: T,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Size index from the inputSize attribute, read by configureSize: 0 is small, 1 is medium, and
     * any other value (default 2) is large.
     */
    protected var inputSize = 0
    var onLostFocus: (() -> Unit)? = null
    var onTextChanged: ((CharSequence?) -> Unit)? = null
    var onAfterTextChanged: ((String) -> Unit)? = null
    private var titleText: String? = null
    private var notificationText: String? = null
    private var errorText: String? = null
    private var hintText: String? = null
    private var isRequired: Boolean = false
    /**
     * Set from the imeOptions attribute; when true, the keyboard action becomes Done.
     */
    protected var lastFocus: Boolean = false
    private var startIcon: Int = 0

    /**
     * True while a text change is being handled; onTextChanged ignores events while it is set.
     */
    protected var isUpdating = false
    /**
     * Cursor position captured in beforeTextChanged, before the edit is applied; available to
     * subclasses.
     */
    protected var lastCursorPosition = 0

    init {
        orientation = LinearLayout.VERTICAL
        val styledAttributes =
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.RalmetraInput, 0, 0
            )

        // Attribute defaults are inputSize 2, required and imeOptions false, and startIcon 0,
        // meaning no icon; strings stay null when absent. Recycling in finally returns the
        // TypedArray even if a read throws.
        try {
            inputSize = styledAttributes.getInteger(R.styleable.RalmetraInput_inputSize, 2)
            errorText = styledAttributes.getString(R.styleable.RalmetraInput_inputError)
            notificationText = styledAttributes.getString(R.styleable.RalmetraInput_inputNotification)
            isRequired = styledAttributes.getBoolean(R.styleable.RalmetraInput_inputRequired, false)
            titleText = styledAttributes.getString(R.styleable.RalmetraInput_inputTitle)
            hintText = styledAttributes.getString(R.styleable.RalmetraInput_inputHint)
            lastFocus = styledAttributes.getBoolean(R.styleable.RalmetraInput_imeOptions, false)
            startIcon = styledAttributes.getResourceId(R.styleable.RalmetraInput_startIcon, 0)
        } catch (e: Exception) {
            Timber.w(e)
        } finally {
            styledAttributes.recycle()
        }

        // This runs from the base constructor, so an override of initView executes before the
        // subclass's own property initializers.
        initView()
    }

    protected open fun initView() {
        getEditText()?.let {
            // Tags the edit text with this view's resource entry name, only when the view has an
            // id.
            if (id != NO_ID) it.tag = "testdata_" + resources.getResourceEntryName(id)
        }
        getTitle()?.hide()
        getNotification()?.hide()
        getError()?.hide()
        getRequired()?.hide()
        if (lastFocus) {
            getInputLayout()?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        if (startIcon != 0) {
            getInputLayout()?.startIconDrawable = ContextCompat.getDrawable(context, startIcon)
        }

        if (isRequired) {
            getRequired()?.show()
        }
        hintText?.let { getEditText()?.setHint(it) }

        titleText?.let {
            getTitle()?.text = it
            getTitle()?.show()
        }
        // The error text is set, but its view stays hidden until setError shows it; notification
        // text, by contrast, shows its view at once.
        errorText?.let { getErrorTextView()?.text = it }
        notificationText?.let {
            getNotificationTextView()?.text = it
            getNotification()?.show()
        }

        configureSize()
        setupListeners()
    }

    private fun setupListeners() {
        getEditText()?.setOnFocusChangeListener { _, hasFocus ->
            onFocusChanged(hasFocus)
        }

        getEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                lastCursorPosition = getEditText()?.selectionStart ?: 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reentrancy guard: it is set before handing off and cleared by
                // handleFormattedText, so any override must clear it or every later change is
                // ignored.
                if (isUpdating) return
                isUpdating = true

                handleFormattedText(s, before, count, this)
            }

            // Not guarded, so onAfterTextChanged fires for every edit, including edits a subclass
            // makes while handling a change.
            override fun afterTextChanged(s: Editable?) {
                onAfterTextChanged?.invoke(s.toString())
            }
        })
    }

    /**
     * The base behaviour leaves text unchanged: it clears the guard, then reports to
     * onTextChanged. Overrides also receive the change counts and the watcher itself.
     */
    protected open fun handleFormattedText(
        s: CharSequence?,
        before: Int,
        count: Int,
        textWatcher: TextWatcher
    ) {
        isUpdating = false
        onTextChanged?.invoke(s)
    }

    protected open fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus.not()) {
            onLostFocus?.invoke()
        }

        // A visible error keeps the invalid background regardless of focus; otherwise focus picks
        // the focused or unfocused background.
        getInputLayout()?.background =
            if (getError()?.isShown == true)
                ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_invalid)
            else if (hasFocus)
                ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_on_focus)
            else
                ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_off_focus)
    }

    /**
     * A single-argument call such as setError(true) resolves to this overload, not the
     * two-parameter one below. It ignores focus and sets the error visibility directly.
     */
    fun setError(isError: Boolean) {
        getInputLayout()?.background =
            if (isError)
                ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_invalid)
            else
                ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_off_focus)
        getError()?.visibility = if (isError) VISIBLE else GONE
    }

    fun setValue(value: String?) {
        getEditText()?.setText(value)
    }

    fun getTextValue(): String {
        return getEditText()?.text.toString()
    }

    fun setTitle(title: String) {
        getTitle()?.text = title
        getTitle()?.show()
    }

    fun setDisable() {
        getInputLayout()?.setBackgroundResource(R.drawable.redesign23_textinputlayout_background_disable)
        getEditText()?.isEnabled = false
    }

    /**
     * Clearing the error restores the background that matches the current focus. With
     * showErrorText false, an error only recolours the background and leaves the message view as
     * it was.
     */
    fun setError(isError: Boolean, showErrorText: Boolean = true) {
        if (isError) {
            getInputLayout()?.background =
                ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_invalid)
            if (showErrorText) {
                getError()?.show()
            }
        } else if (getEditText()?.isFocused == true) {
            getInputLayout()?.background =
                ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_on_focus)
            getError()?.hide()
        } else {
            getInputLayout()?.background =
                ContextCompat.getDrawable(context, R.drawable.redesign23_background_edit_text_off_focus)
            getError()?.hide()
        }
    }

    /**
     * The layout height is the base plus 8, passed through toDp. Size 0 gives 12 sp text and a
     * height of 40, size 1 gives 14 sp and 48, and any other value gives 16 sp and 56. setTextSize
     * with a bare float uses sp, and the title gets the same size.
     */
    private fun configureSize() {
        val textSize: Float
        var heightInDp = when (inputSize) {
            0 -> {
                textSize = 12f
                32
            }

            1 -> {
                textSize = 14f
                40
            }

            else -> {
                textSize = 16f
                48
            }
        }

        val layoutParams = getInputLayout()?.layoutParams
        layoutParams?.height = heightInDp.plus(8).toDp

        getInputLayout()?.layoutParams = layoutParams
        getEditText()?.setTextSize(textSize)
        getTitle()?.setTextSize(textSize)
    }

    fun refresh() {
        getEditText()?.requestLayout()
        getInputLayout()?.requestLayout()
    }

    /**
     * Each lookup searches the binding root by id on every call; a missing view, or one of another
     * type, yields null.
     */
    private fun getEditText() = binding.root.findViewById<View>(R.id.edit_text) as? TextInputEditText

    private fun getInputLayout() = binding.root.findViewById<View>(R.id.input_layout) as? TextInputLayout
    private fun getRequired() = binding.root.findViewById<View>(R.id.required) as? TextView
    private fun getNotification() = binding.root.findViewById<View>(R.id.notification) as? LinearLayout
    private fun getNotificationTextView() = binding.root.findViewById<View>(R.id.notification_text_view) as? TextView
    private fun getErrorTextView() = binding.root.findViewById<View>(R.id.error_text_view) as? TextView
    private fun getError() = binding.root.findViewById<View>(R.id.error) as? LinearLayout
    private fun getTitle() = binding.root.findViewById<View>(R.id.title) as? TextView

    /**
     * Changes only the message; visibility and background are left as they are.
     */
    fun setError(msg: String) {
        getErrorTextView()?.text = msg
    }

    /**
     * Sets the message, then shows it with the invalid background through the single-argument
     * setError.
     */
    fun setErrorAndShow(msg: String) {
        getErrorTextView()?.text = msg
        setError(true)
    }

    /**
     * Shows the notification even for an empty message; nothing in this class hides it afterwards.
     */
    fun setNotification(msg: String) {
        getNotification()?.show()
        getNotificationTextView()?.text = msg
    }

    /**
     * Replaces any filters already on the edit text rather than adding to them.
     */
    fun setFilter(filters: Array<InputFilter>) {
        getEditText()?.filters = filters
    }

    fun setRequired(isRequired: Boolean) {
        this.isRequired = isRequired
        if (isRequired) {
            getRequired()?.show()
        } else {
            getRequired()?.hide()
        }
    }
}
