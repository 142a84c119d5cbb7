/*
 * Shows a labelled switch row for one user agreement and reports switch changes through
 * caller-supplied callbacks. The constructor inflates the layout and sets the label once; setView
 * must then be called to bind the agreement and attach the listener. Turning the switch on calls
 * setNewsLetter(true) at once. Turning it off disables the switch and shows a resign dialog, and
 * every way that dialog is answered re-enables the switch.
 */
package pl.com.ralmetra.centauros.rossne2.views.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewRossneSettingsSwitchCellBinding
import pl.com.ralmetra.centauros.profile.dialog.NewsletterResignDialog
import pl.com.ralmetra.centauros.profile.model.UserAgreement

class RossneSettingsSwitchCellView : RelativeLayout {

    private lateinit var binding: ViewRossneSettingsSwitchCellBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewRossneSettingsSwitchCellBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SettingCell, defStyleAttr, 0
        )
        // Index 0 is the first attribute in the SettingCell styleable; if the XML leaves it unset,
        // getString returns null and the label stays empty.
        binding.label.text = attributes.getString(0)
        attributes.recycle()
    }

    fun setView(
        userAgreement: UserAgreement,
        childFragmentManager: FragmentManager,
        resetNewsletterStatus: () -> Unit,
        setNewsLetter: (Boolean) -> Unit,
    ) {
        binding.switcher.apply {
            // Removing the old listener first means setting isChecked on the next line cannot
            // trigger a callback, so rebinding never calls setNewsLetter or opens the dialog.
            setOnCheckedChangeListener(null)
            isChecked = userAgreement.checked
            // The branch reads the switch's current state, not the listener's isChecked argument.
            onCheckedChange { buttonView, isChecked ->
                if (binding.switcher.isChecked) {
                    setNewsLetter(true)
                } else {
                    // Keep the switch locked until the resign dialog is answered
                    binding.switcher.isEnabled = false
                    NewsletterResignDialog.run {
                        (userAgreement.unsubscribeConfirmationHtml?.let {
                            // Uses the agreement's confirmation HTML when it has one; otherwise
                            // the dialog's no-argument constructor is used.
                            newInstance(it)
                        } ?: NewsletterResignDialog()).apply {
                            // Tapping outside the dialog counts as cancelling: it calls
                            // resetNewsletterStatus rather than setNewsLetter.
                            setListenerOutsideClick {
                                resetNewsletterStatus()
                                binding.switcher.isEnabled = true
                            }
                            // Only the positive answer calls setNewsLetter(false).
                            setListener { _, _ ->
                                setNewsLetter(false)
                                binding.switcher.isEnabled = true
                            }
                            setListenerNegative { dialog, _ ->
                                resetNewsletterStatus()
                                dialog.dismiss()
                                binding.switcher.isEnabled = true
                            }
                            show(childFragmentManager, "DIALOG")
                        }
                    }
                }
            }
        }
    }

}
