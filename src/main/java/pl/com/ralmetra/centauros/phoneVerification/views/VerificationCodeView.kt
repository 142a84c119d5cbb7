/*
 * Builds a six-field code entry from the inflated layout. Typing a digit moves focus forward and
 * deleting moves it back. After every text change, the listener set with setOnCodeCorrectListener
 * learns whether all six characters are present. A six-character paste into the first field, or a
 * call to setCode, fills every field at once. Tapping the resend message calls the resend
 * listener, disables the message and runs a CountDownTimer that shows the seconds left and
 * re-enables the message when it ends. The timer is cancelled on detach and run again from its
 * full length on reattach.
 */
package pl.com.ralmetra.centauros.phoneVerification.views

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType.TYPE_CLASS_NUMBER
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewVerificationCodeBinding
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper

class VerificationCodeView : LinearLayout {

    companion object {
        /**
         * Number of digit fields. handlePaste, setCode and checkIfCodeIsEntered all compare
         * lengths against it, so it must match the six fields listed in editTexts.
         */
        const val CODE_LENGTH = 6
    }

    /**
     * Kotlin runs the property initializers below before this body, including the lazy binding
     * delegate and the 30-second default. So binding and the fields are ready here, and the
     * parentless inflated root is then added to this view.
     */
    constructor(context: Context) : super(context) {
        binding.apply {
            this@VerificationCodeView.addView(binding.root)
            verificationCodeMessage.text = HtmlCompatHelper.fromHtml(
                "${resources.getString(R.string.phone_verification_send_code_again_prefix)} ${
                    resources.getString(
                        R.string.phone_verification_send_code_again
                    )
                }"
            )
            // The resend listener runs first, then the message is disabled so further taps do
            // nothing until the countdown's onFinish re-enables it.
            verificationCodeMessage.setOnClickListener {
                onSendCodeAgainClick?.invoke()
                it.isEnabled = false
                startTimer()
            }
            // List order is the focus order, and handlePaste and setCode write character n of the
            // code into entry n.
            editTexts =
                listOf(
                    verificationSingleView1.editText,
                    verificationSingleView2.editText,
                    verificationSingleView3.editText,
                    verificationSingleView4.editText,
                    verificationSingleView5.editText,
                    verificationSingleView6.editText
                )

            // Each listener captures the loop index i, so every field reaches its neighbours
            // directly by index.
            editTexts.forEachIndexed { i, _ ->
                editTexts[i].inputType = TYPE_CLASS_NUMBER
                editTexts[i].addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (s?.length == 1) {
                            // indexOf finds this same field, so first is i + 1. On the last field
                            // (i = 5) it is 6, and focus stays put.
                            val first = editTexts.indexOf(editTexts[i]) + 1
                            if (first < editTexts.size) {
                                editTexts[first].requestFocus()
                            }
                        }
                        // This runs after every edit, including clears and programmatic setText.
                        // The listener gets false as soon as any field empties, and true once the
                        // six texts join to exactly six characters.
                        isCodeCorrect?.invoke(checkIfCodeIsEntered())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Example: a digit typed into field 2 gives length 1 and moves focus to
                        // field 3. Emptying field 2 moves it to field 1, and emptying field 0
                        // moves it nowhere.
                        if (s?.length == 1 && i < editTexts.size - 1) editTexts[i + 1].requestFocus() else if (s?.length == 0 && i > 0) editTexts[i - 1].requestFocus()
                    }
                })
                // Handled key events return true so the EditText does not also apply its default
                // action; unhandled ones return false and fall through to it.
                editTexts[i].setOnKeyListener { _, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_DEL &&
                        i != 0
                    ) {
                        // Delete on any field but the first empties it and steps back. The clear
                        // also fires onTextChanged with length 0, which requests the same previous
                        // field. On field 0 the listener returns false, so the default deletion
                        // runs.
                        editTexts[i].setText(null)
                        editTexts[i - 1].requestFocus()
                        true
                    } else if (event.action == KeyEvent.ACTION_DOWN &&
                        keyCode in keycodeArray()
                    ) {
                        // A digit key replaces whatever the field held with that single digit, so
                        // this path never leaves more than one character. unicodeChar for
                        // KEYCODE_0 to KEYCODE_9 is '0' to '9'.
                        editTexts[i].setText(event.unicodeChar.toChar().toString())
                        true
                    } else {
                        false
                    }
                }
                // This is assigned on every loop pass, but always on the first field, so only
                // pastes into field 0 reach handlePaste.
                verificationSingleView1.editText.onPasteListener = { pastedText ->
                    handlePaste(pastedText)
                }
            }
        }
    }

    private fun handlePaste(pastedText: String) {
        // Only an exact six-character paste is spread across the fields, one character each; any
        // other length changes nothing here. Each setText fires that field's watcher, so the code
        // listener is called six times, the last time with true.
        if (pastedText.length == CODE_LENGTH) {
            editTexts.forEachIndexed { index, editText ->
                editText.setText(pastedText[index].toString())
            }
        }
    }

    /**
     * Same setup as the one-argument constructor; this is the constructor that layout inflation
     * calls for a view declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.apply {
            this@VerificationCodeView.addView(binding.root)
            verificationCodeMessage.text = HtmlCompatHelper.fromHtml(
                "${resources.getString(R.string.phone_verification_send_code_again_prefix)} ${
                    resources.getString(
                        R.string.phone_verification_send_code_again
                    )
                }"
            )
            verificationCodeMessage.setOnClickListener {
                onSendCodeAgainClick?.invoke()
                it.isEnabled = false
                startTimer()
            }
            editTexts =
                listOf(
                    verificationSingleView1.editText,
                    verificationSingleView2.editText,
                    verificationSingleView3.editText,
                    verificationSingleView4.editText,
                    verificationSingleView5.editText,
                    verificationSingleView6.editText
                )

            editTexts.forEachIndexed { i, _ ->
                editTexts[i].inputType = TYPE_CLASS_NUMBER
                editTexts[i].addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (s?.length == 1) {
                            val first = editTexts.indexOf(editTexts[i]) + 1
                            if (first < editTexts.size) {
                                editTexts[first].requestFocus()
                            }
                        }
                        isCodeCorrect?.invoke(checkIfCodeIsEntered())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        if (s?.length == 1 && i < editTexts.size - 1) editTexts[i + 1].requestFocus() else if (s?.length == 0 && i > 0) editTexts[i - 1].requestFocus()
                    }
                })
                editTexts[i].setOnKeyListener { _, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_DEL &&
                        i != 0
                    ) {
                        editTexts[i].setText(null)
                        editTexts[i - 1].requestFocus()
                        true
                    } else if (event.action == KeyEvent.ACTION_DOWN &&
                        keyCode in keycodeArray()
                    ) {
                        editTexts[i].setText(event.unicodeChar.toChar().toString())
                        true
                    } else {
                        false
                    }
                }
                verificationSingleView1.editText.onPasteListener = { pastedText ->
                    handlePaste(pastedText)
                }
            }
        }
    }

    /**
     * Same setup again, for callers that pass a default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding.apply {
            this@VerificationCodeView.addView(binding.root)
            verificationCodeMessage.text = HtmlCompatHelper.fromHtml(
                "${resources.getString(R.string.phone_verification_send_code_again_prefix)} ${
                    resources.getString(
                        R.string.phone_verification_send_code_again
                    )
                }"
            )
            verificationCodeMessage.setOnClickListener {
                onSendCodeAgainClick?.invoke()
                it.isEnabled = false
                startTimer()
            }
            editTexts =
                listOf(
                    verificationSingleView1.editText,
                    verificationSingleView2.editText,
                    verificationSingleView3.editText,
                    verificationSingleView4.editText,
                    verificationSingleView5.editText,
                    verificationSingleView6.editText
                )

            editTexts.forEachIndexed { i, _ ->
                editTexts[i].inputType = TYPE_CLASS_NUMBER
                editTexts[i].addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (s?.length == 1) {
                            val first = editTexts.indexOf(editTexts[i]) + 1
                            if (first < editTexts.size) {
                                editTexts[first].requestFocus()
                            }
                        }
                        isCodeCorrect?.invoke(checkIfCodeIsEntered())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        if (s?.length == 1 && i < editTexts.size - 1) editTexts[i + 1].requestFocus() else if (s?.length == 0 && i > 0) editTexts[i - 1].requestFocus()
                    }
                })
                editTexts[i].setOnKeyListener { _, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_DEL &&
                        i != 0
                    ) {
                        editTexts[i].setText(null)
                        editTexts[i - 1].requestFocus()
                        true
                    } else if (event.action == KeyEvent.ACTION_DOWN &&
                        keyCode in keycodeArray()
                    ) {
                        editTexts[i].setText(event.unicodeChar.toChar().toString())
                        true
                    } else {
                        false
                    }
                }
                verificationSingleView1.editText.onPasteListener = { pastedText ->
                    handlePaste(pastedText)
                }
            }
        }
    }

    /**
     * Inflated without a parent on first access, which happens in the constructors; they then add
     * its root to this view.
     */
    private val binding by lazy {
        ViewVerificationCodeBinding.inflate(LayoutInflater.from(context))
    }
    private lateinit var editTexts: List<EditTextMonitor>
    /**
     * Countdown length in seconds. startTimer reads it only when a countdown begins, so
     * setSendTimeInterval affects the next countdown, not one already running.
     */
    private var sendAgainTimeIntervalInSecond = 30
    /**
     * Written by setCode and overwritten by every getCode call, so it only holds the last value
     * either of them produced.
     */
    private var enteredCode = ""
    private var isCodeCorrect: ((Boolean) -> Unit)? = null
    private var onSendCodeAgainClick: (() -> Unit)? = null
    /**
     * Non-null from startTimer until onFinish. Cancelling on detach keeps the reference, which is
     * what lets onAttachedToWindow start it again.
     */
    private var timer: CountDownTimer? = null

    private fun startTimer() {
        val secondToShow = sendAgainTimeIntervalInSecond
        timer = object : CountDownTimer(secondToShow.toLong() * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.apply {
                    // Elapsed time is rounded down to whole seconds. With 30 s and 27400 ms left,
                    // 2600 ms have elapsed, which becomes 2, so the message shows 28.
                    val elapsedSeconds = (
                        ((secondToShow.toLong() * 1000 - millisUntilFinished) / 1000 * 1000)
                            .toInt() / 1000
                        )
                    verificationCodeMessage.text =
                        HtmlCompatHelper.fromHtml(
                            "${
                                resources.getString(
                                    R.string.phone_verification_send_code_again_prefix
                                )
                            } ${
                                resources.getString(
                                    R.string.phone_verification_send_code_again_with_sec,
                                    (secondToShow - elapsedSeconds).toString()
                                )
                            }"
                        )
                }
            }

            // Restores the plain resend text and re-enables the tap. cancel() does not call this,
            // so a cancelled timer leaves the message disabled until it is started again and
            // finishes.
            override fun onFinish() {
                binding.apply {
                    verificationCodeMessage.text =
                        HtmlCompatHelper.fromHtml(
                            "${resources.getString(R.string.phone_verification_send_code_again_prefix)} ${
                                resources.getString(R.string.phone_verification_send_code_again)
                            }"
                        )
                    verificationCodeMessage.isEnabled = true
                    timer = null
                }
            }
        }.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // CountDownTimer.start on an existing timer begins the whole countdown again, so after
        // reattaching, the shown seconds restart from the full interval rather than resuming.
        timer?.start()
    }

    override fun onDetachedFromWindow() {
        // Stops the ticks while detached, so the callbacks do not keep rewriting a view that is
        // off screen.
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    fun setSendTimeInterval(timeInterval: Int) {
        sendAgainTimeIntervalInSecond = timeInterval
    }

    fun checkIfCodeIsEntered(): Boolean {
        // True only when the joined field texts are exactly six characters long. Empty fields add
        // nothing, so any gap gives false.
        return getCode().length == CODE_LENGTH
    }

    fun setOnCodeCorrectListener(listener: (Boolean) -> Unit) {
        isCodeCorrect = listener
    }

    fun setOnSendCodeAgainClickListener(listener: () -> Unit) {
        onSendCodeAgainClick = listener
    }

    fun setError(message: String? = null) {
        binding.errorTextView.setText(message)
        // A null message hides the error container; any non-null message, even an empty one, shows
        // it.
        binding.error.visibility = if (message != null) View.VISIBLE else View.GONE
    }

    // Key codes of the digit keys 0-9 (KEYCODE_0 = 7 ... KEYCODE_9 = 16)
    private fun keycodeArray(): IntArray {
        val keyCodes = IntArray(10)
        for (i in 0..9) {
            keyCodes[i] = (7 + i)
        }
        return keyCodes
    }

    fun setCode(code: String) {
        // A code of any other length is ignored and the fields stay as they are. Each setText
        // fires the field watchers, so focus and the code listener react just as for a paste.
        if (code.length != CODE_LENGTH) return
        enteredCode = code
        editTexts.forEachIndexed { index, editText ->
            editText.setText(code[index].toString())
        }
    }

    fun getCode(): String {
        // The reset comes before joining so that repeated calls do not append to the previous
        // result.
        enteredCode = ""
        editTexts.forEach {
            enteredCode += it.text
        }
        return enteredCode
    }

    fun clearCode() {
        editTexts.forEach {
            // Each clear fires that field's watcher: focus steps back from every field after the
            // first, and the code listener receives false.
            it.text?.clear()
        }
    }

    /**
     * The constructors always fill editTexts with six fields, so first() has an element once
     * construction is done.
     */
    fun getFirstEditText() = editTexts.first()
}
