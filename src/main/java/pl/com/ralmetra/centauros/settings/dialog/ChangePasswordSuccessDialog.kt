/*
 * Shows a bottom sheet confirming a password change and passes the OK tap to a callback set by the
 * caller. The binding is inflated lazily and its root becomes the view. The sheet does not dismiss
 * itself, so closing it is left to onClick.
 */
package pl.com.ralmetra.centauros.settings.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogChangePasswordSuccessBinding

class ChangePasswordSuccessDialog : BottomSheetDialogFragment() {
  private val binding by lazy { DialogChangePasswordSuccessBinding.inflate(layoutInflater) }
  /**
   * Set this before the user taps OK; while it is null the tap does nothing.
   */
  var onClick: (() -> Unit)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.okButton.setOnClickListener { onClick?.invoke() }
  }
}
