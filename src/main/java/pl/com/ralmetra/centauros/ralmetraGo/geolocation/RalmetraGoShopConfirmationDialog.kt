package pl.com.ralmetra.centauros.ralmetraGo.geolocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.DialogRgoShopConfirmationBinding
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

/**
 * Asks the Ralmetra Go user to confirm the shop they are shopping in: continuing keeps the shop,
 * changing the localization ends the session so another shop can be chosen.
 */
class RalmetraGoShopConfirmationDialog(
    private val shop: ShopInformationV5,
    private val onContinue: () -> Unit,
    private val onChangeLocalization: () -> Unit
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogRgoShopConfirmationBinding.inflate(inflater, container, false)
        binding.street.text = shop.address?.street
        binding.city.text = shop.address?.city
        binding.continueRgoProcessBtn.setOnClickListener {
            dismiss()
            onContinue()
        }
        binding.changeLocalizationBtn.setOnClickListener {
            dismiss()
            onChangeLocalization()
        }
        return binding.root
    }
}
