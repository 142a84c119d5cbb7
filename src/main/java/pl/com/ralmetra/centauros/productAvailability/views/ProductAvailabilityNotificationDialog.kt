/*
 * Confirmation dialog for an availability notification. It shows a product card with image, name,
 * caption and price, and the shop address and user email inside formatted HTML strings. The OK
 * button runs the optional callback. product, userBaseInfo, shopAddress and the callback are plain
 * fields read once in onViewCreated, so they must be set before the view is created. The binding
 * exists only between onCreateView and onDestroyView. Price components are delegated to a
 * PriceViewHelper that is built on every view creation.
 */
package pl.com.ralmetra.centauros.productAvailability.views

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.basic.utils.FormatUtils
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.views.PriceComponentSettings
import pl.com.ralmetra.centauros.basic.views.PriceViewHelper
import pl.com.ralmetra.centauros.databinding.DialogProductAvailabilityNotificationNewBinding
import pl.com.ralmetra.centauros.productAvailability.model.Address
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.profile.model.UserBaseInfo

class ProductAvailabilityNotificationDialog(
) : DialogFragment() {

    /**
     * Throws if it is read before onCreateView or after onDestroyView, because _binding is null
     * outside that window.
     */
    private val binding get() = _binding!!
    private var _binding: DialogProductAvailabilityNotificationNewBinding? = null


    var product: SliderProduct? = null
    var userBaseInfo: UserBaseInfo? = null
    var shopAddress: Address? = null
    var productAvailabilityNotificationInterface: (() -> Unit)? = null
    lateinit var priceViewHelper: PriceViewHelper
    override fun getTheme() = R.style.DialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated from the fragment's context without the container and is not attached to a
        // parent.
        _binding =
            DialogProductAvailabilityNotificationNewBinding.inflate(LayoutInflater.from(context))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is tied to this fragment's lifecycle and loads the medium version of the
        // first picture; the no-photo icon is used both as the placeholder and on error.
        Glide.with(this)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.ic_allowances_no_photos).error(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_allowances_no_photos
                        )
                    )
            )
            .load(ImageUtils.fixUrl(product?.pictures?.firstOrNull()?.medium ?: ""))
            .centerInside()
            .into(binding.productCardView.productImage)
        binding.productCardView.productImage.contentDescription =
            product?.pictures?.firstOrNull()?.alt
        product?.let {
            // Builds "brand name": brand "X" with a null name gives "X " with a trailing space,
            // and with both null the text is empty.
            var brandName = ""
            it.brand?.let { brand ->
                brandName = "$brand "
            }
            it.name?.let { name ->
                brandName = "${brandName}$name"
            }
            binding.productCardView.productName.text = brandName
            // The caption is parsed as HTML; a null caption leaves the layout's default text
            // unchanged.
            it.caption?.let { caption ->
                binding.productCardView.productDescription.text =
                    Html.fromHtml(caption, Html.FROM_HTML_MODE_LEGACY)
            }
            // The price text uses a comma as the decimal separator, so "12.5" becomes "12,5"
            // before it goes into price_format.
            val price = it.price.toString().replace('.', ',')
            val priceWithGrosze = requireContext().getString(R.string.price_format, price)
            binding.productCardView.productPrice.text =
                FormatUtils.createSpannablePrice(SpannableString(priceWithGrosze), 20)
        }

        // The nulls fill slots for views this card does not have. The settings turn on the per-ml
        // and omnibus prices and leave prices unscaled.
        priceViewHelper = PriceViewHelper(
            requireContext(),
            binding.productCardView.productPrice,
            binding.productCardView.priceComponentOldPrice,
            null,
            binding.productCardView.priceComponentOmnibusPrice,
            binding.productCardView.priceComponentNewCrm,
            null,
            PriceComponentSettings(
                showPerMlPrice = true,
                showOmnibus = true,
                lowePriceLines = 2,
                recentlyIntroducedLines = 1,
                hideIfUpComing = true,
                hiddenPriceViesAsInvisible = false,
                missingOmnibusPriceIsGone = true,
                omnibusHideType = 8,
                scalePrice = false
                ),
            binding.productCardView.priceComponentNewPricePerMl,
            null,
            null
        )
        // Runs after the manual price text above and gets the same productPrice view, so any text
        // it sets there replaces that text.
        priceViewHelper.setPriceForProduct(product, 1)

        val fullPhrase = resources.getString(R.string.notification_address)
        // City and street are joined with a space: city "Gdańsk" with no street gives "Gdańsk ",
        // and no city gives the street alone.
        val fullAddress = (shopAddress?.city?.let { "$it " } ?: "") + (shopAddress?.street ?: "")
        binding.addressSelected.setHtmlText(String.format(fullPhrase, fullAddress))
        val fullMailPhrase = resources.getString(R.string.notification_email)
        val mail = userBaseInfo?.email
        // The email is placed into the notification_email format, and the result is rendered as
        // HTML.
        binding.notificationEmail.setHtmlText(String.format(fullMailPhrase, mail))
        binding.dialogOptionsClose.setOnClickListener {
            dismiss()
        }
        binding.buttonOk.setOnClickListener {
            // The callback runs before the dialog is dismissed.
            productAvailabilityNotificationInterface?.invoke()
            dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // The dialog closes whenever the fragment pauses, for example when the app goes to the
        // background, so it does not come back on resume.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding its views after they are destroyed.
        _binding = null
    }

}
