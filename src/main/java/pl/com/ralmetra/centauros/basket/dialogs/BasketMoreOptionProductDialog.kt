/*
 * A bottom sheet of options for one basket product: toggle favourite, remove, or close. It reports
 * the chosen action to the listener it was built with, then dismisses itself. Because it is passed
 * through the constructor, the listener is null if the system rebuilds the dialog, so it closes at
 * once.
 */
package pl.com.ralmetra.centauros.basket.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.interfaces.BasketMoreOptionProductDialogListener
import pl.com.ralmetra.centauros.databinding.BasketBottomSheetBinding

@AndroidEntryPoint
class BasketMoreOptionProductDialog(
    val isFavourite: Boolean = false,
    val listener: BasketMoreOptionProductDialogListener? = null,
) : Hilt_BasketMoreOptionProductDialog() {

    private lateinit var binding: BasketBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or the custom bottom-sheet
        // theme would not apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeHiddenKeyboard)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container because the fragment attaches the returned
        // root itself.
        binding = BasketBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the dialog has no listener
        // and closes.
        if (listener == null) return dismiss()
        with(binding) {

            // The favourite row shows the opposite action. A product already in favourites shows
            // the remove label and the red icon, and one not in favourites shows the add label and
            // the plain icon.
            if (isFavourite) {
                description.setText(R.string.content_description_remove_from_favorites)
                icon.setImageResource(R.drawable.favourite_basket_icon_red)
            } else {
                description.setText(R.string.content_description_add_to_favorites)
                icon.setImageResource(R.drawable.favourite_basket_icon)
            }

            // The listener is known to be non-null here after the early return. Each action
            // callback runs before dismiss.
            favourite.setOnClickListener {
                listener.onClickFavorite()
                dismiss()
            }

            remove.setOnClickListener {
                listener.onClickRemove()
                dismiss()
            }

            close.setOnClickListener {
                dismiss()
            }

        }
    }
}
