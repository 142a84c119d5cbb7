/*
 * Base for bottom sheet dialogs that share one layout. Subclasses implement prepareDialog and fill
 * a title, body text, up to three buttons, a custom view or a full screen view through the
 * setters. onCreate applies the bottom sheet theme. onCreateView then inflates the binding and
 * calls prepareDialog, so the setters work only after the binding exists. behavior gives
 * subclasses the sheet's BottomSheetBehavior.
 */
package pl.com.ralmetra.centauros.redesign23

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewRalmetraDialogBottomSheetBinding

abstract class RalmetraBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; any setter called before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewRalmetraDialogBottomSheetBinding

    /**
     * Resolved on first access and then cached; at that point dialog must exist and be a
     * BottomSheetDialog, otherwise the cast throws.
     */
    protected val behavior: BottomSheetBehavior<FrameLayout> by lazy {
        (dialog as BottomSheetDialog).behavior
    }

    abstract fun prepareDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewRalmetraDialogBottomSheetBinding.inflate(inflater, container, false)

        prepareDialog()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme takes effect only because setStyle runs here, before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    fun setFullScreenView(view: View) {
        binding.fullScreenView.show()
        // Clearing first makes a repeated call replace the earlier content instead of stacking
        // views.
        binding.fullScreenView.removeAllViews()
        binding.fullScreenView.addView(view)
    }

    fun setCustomView(view: View){
        binding.frameLayout2.show()
        binding.frameLayout2.removeAllViews()
        binding.frameLayout2.addView(view)
        // Only the custom view path wires closeButton to dismiss; setFullScreenView leaves it
        // untouched.
        binding.closeButton.setOnClickListener { dismiss() }
    }

    /**
     * The resource overloads call getString, so the fragment must be attached to a context when
     * they run.
     */
    fun setTitle(@StringRes text: Int) {
        setTitle(getString(text))
    }

    fun setText(@StringRes text: Int) {
        setText(getString(text))
    }

    fun setTitle(title: String) {
        binding.title.show()
        binding.title.setText(title)
    }

    fun setText(text: String) {
        binding.simpleText.show()
        binding.simpleText.setText(text)
    }

    fun showPrimaryButton(@StringRes text: Int, onClick: View.OnClickListener) {
        showPrimaryButton(getString(text), onClick)
    }

    fun showSecondaryButton(@StringRes text: Int, onClick: View.OnClickListener) {
        showSecondaryButton(getString(text), onClick)
    }

    fun showTextButton(@StringRes text: Int, onClick: View.OnClickListener) {
        showTextButton(getString(text), onClick)
    }

    fun showPrimaryButton(text: String, onClick: View.OnClickListener) {
        binding.firstButton.show()
        binding.firstButton.setText(text)
        // setOnClickListener replaces any earlier listener, and a button closes the dialog only if
        // its onClick calls dismiss.
        binding.firstButton.setOnClickListener(onClick)
    }

    fun showSecondaryButton(text: String, onClick: View.OnClickListener) {
        binding.secondButton.show()
        binding.secondButton.setText(text)
        binding.secondButton.setOnClickListener(onClick)
    }

    fun showTextButton(text: String, onClick: View.OnClickListener) {
        binding.thirdButton.show()
        binding.thirdButton.setText(text)
        binding.thirdButton.setOnClickListener(onClick)
        binding.thirdButton.setUnderlineText()
    }
}
