package pl.com.ralmetra.centauros.profile.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import pl.com.ralmetra.centauros.R

/**
 * Tells the user that the link from the e-mail (token) was accepted.
 */
class TokenSuccessDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.content_description_user_login_success)
            .setPositiveButton(R.string.close, null)
            .create()
    }
}
