/*
 * Base bottom-sheet dialog whose subclasses supply a view binding and fill the view in setView,
 * which runs once the view exists. Callers register callbacks through the setters. An activity
 * launched through resultLauncher triggers onSuccess or onFail depending on its result code, and
 * the back key or a cancel triggers onBackPress. Each of these paths then dismisses the dialog.
 */
package pl.com.ralmetra.centauros.basic.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R

abstract class DialogCrmBase<Binding : ViewBinding> : BottomSheetDialogFragment() {

    protected var onBackPress: (() -> Unit)? = null
    protected var onSuccess: (() -> Unit)? = null
    protected var onFail: (() -> Unit)? = null
    protected var from: String? = null

    abstract fun inflateBinding(inflater: LayoutInflater): Binding
    protected abstract fun setView()
    /**
     * Created on first access, which happens in onCreateView, and reused for the life of the
     * fragment instance.
     */
    val binding: Binding by lazy { inflateBinding(layoutInflater) }

    /**
     * Registered during construction, as the Activity Result API requires it to happen before the
     * fragment is created. Any result other than RESULT_OK, including a cancelled activity, counts
     * as failure.
     */
    protected val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            onSuccess?.invoke()
        } else {
            onFail?.invoke()
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setOnBackPressed()
    }

    private fun setOnBackPressed() {
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPress?.invoke()
                dismiss()
                // Returning true marks the back key as handled, so the dialog's default back
                // handling does not also run.
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        dialog?.setOnCancelListener {
            onBackPress?.invoke()
            dismiss()
        }
    }

    open fun setFromView(viewName: String) {
        this.from = viewName
    }

    open fun setSuccess(onSuccess: () -> Unit) {
        this.onSuccess = onSuccess
    }

    open fun setFail(onFail: () -> Unit) {
        this.onFail = onFail
    }

    open fun setBackPress(onBackPress: () -> Unit) {
        this.onBackPress = onBackPress
    }
}
