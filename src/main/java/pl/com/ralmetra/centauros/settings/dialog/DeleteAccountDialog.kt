/*
 * Asks the user to confirm account removal in a styled bottom sheet. Delete runs the caller's
 * callback and then closes the sheet. Cancel only closes it. The listeners are attached once the
 * lazily inflated view exists.
 */
package pl.com.ralmetra.centauros.settings.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogRemoveAccountBinding

class DeleteAccountDialog : BottomSheetDialogFragment() {
  private val binding by lazy { DialogRemoveAccountBinding.inflate(layoutInflater) }

  var onClickDelete: (() -> Unit)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(
      STYLE_NORMAL,
      R.style.CustomBottomSheetDialogTheme
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.delete.setOnClickListener {
      // Invoked before dismiss(), so the callback runs while the fragment is still attached.
      onClickDelete?.invoke()
      dismiss()
    }
    binding.cancel.setOnClickListener { dismiss() }
  }
}
