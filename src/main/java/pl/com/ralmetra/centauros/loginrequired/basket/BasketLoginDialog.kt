/*
 * Shows a dialog with three login choices for the basket (new account, existing account, no
 * account) and a close button, and reports the choice to the listener given in the constructor.
 * Every choice button calls the listener first and then dismisses. Close only dismisses. The
 * listener is never saved in arguments or state.
 */
package pl.com.ralmetra.centauros.loginrequired.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.BasketLoginDialogBinding

@AndroidEntryPoint
class BasketLoginDialog(
    val listener: BasketLoginDialogListener? = null
) :
    Hilt_BasketLoginDialog() {
    private lateinit var binding: BasketLoginDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog window is built, or it has no
        // effect on that dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeHiddenKeyboard)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment. Because binding is lateinit,
        // reading it before this line throws.
        binding = BasketLoginDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the dialog has no listener
        // and closes.
        if (listener == null) return dismiss()

        // The listener runs before dismiss, so the caller can react while this fragment is still
        // attached.
        binding.newAccount.setOnClickListener {
            listener.onClickNewAccount()
            dismiss()
        }
        binding.withAccount.setOnClickListener {
            listener.onClickWithAccount()
            dismiss()
        }
        binding.withoutAccount.setOnClickListener {
            listener.onClickWithoutAccount()
            dismiss()
        }
        // Close gives no callback, so the caller cannot tell it apart from any other way of
        // dismissing.
        binding.close.setOnClickListener {
            dismiss()
        }
    }
}
