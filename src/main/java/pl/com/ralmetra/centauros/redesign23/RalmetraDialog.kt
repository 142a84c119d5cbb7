/*
 * Provides an abstract dialog fragment whose layout has slots for a title, body text, a custom
 * view and three buttons. onCreateView inflates the binding and then calls prepareDialog, where
 * subclasses call the setters; each setter shows its view before filling it. Because binding is
 * lateinit, any setter called before onCreateView throws.
 */
package pl.com.ralmetra.centauros.redesign23

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewRalmetraDialogBinding

abstract class RalmetraDialog : DialogFragment() {

    lateinit var binding: ViewRalmetraDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before prepareDialog runs, since every setter reaches through it.
        binding = ViewRalmetraDialogBinding.inflate(inflater, container, false)
        prepareDialog()
        return binding.root
    }

    abstract fun prepareDialog()

    fun setCustomView(view: View) {
        binding.frameLayout2.show()
        // Clearing first means a second call replaces the earlier custom view instead of stacking
        // it.
        binding.frameLayout2.removeAllViews()
        binding.frameLayout2.addView(view)
    }

    /**
     * The resource overloads resolve the string through getString, so they need the fragment
     * attached to a context.
     */
    fun setTitle(@StringRes text: Int) = setTitle(getString(text))

    fun setText(@StringRes text: Int) = setText(getString(text))

    fun setTitle(title: String) {
        binding.title.show()
        binding.title.text = title
    }

    fun setText(text: String) {
        binding.simpleText.show()
        binding.simpleText.text = text
    }

    fun showPrimaryButton(@StringRes text: Int, onClick: View.OnClickListener) = showPrimaryButton(getString(text), onClick)
    fun showSecondaryButton(@StringRes text: Int, onClick: View.OnClickListener) = showSecondaryButton(getString(text), onClick)
    fun showTextButton(@StringRes text: Int, onClick: View.OnClickListener) = showTextButton(getString(text), onClick)

    fun showPrimaryButton(text: String, onClick: View.OnClickListener) {
        binding.firstButton.apply {
            show()
            this.text = text
            setOnClickListener(onClick)
        }
    }

    fun showSecondaryButton(text: String, onClick: View.OnClickListener) {
        binding.secondButton.apply {
            show()
            this.text = text
            setOnClickListener(onClick)
        }
    }

    fun showTextButton(text: String, onClick: View.OnClickListener) {
        binding.thirdButton.apply {
            show()
            this.text = text
            setOnClickListener(onClick)
            // Only the text button gets underlined text, setting it apart from the other two
            // buttons.
            setUnderlineText()
        }
    }

    /**
     * Supplies the style the dialog is built with.
     */
    override fun getTheme(): Int {
        return R.style.ralmetraDialogStyle
    }
}
