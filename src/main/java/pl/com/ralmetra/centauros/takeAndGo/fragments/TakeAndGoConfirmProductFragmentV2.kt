/*
 * Confirms how many units of one scanned product to add to the list. initFragment reads the
 * product and the current summary from the shared view model, then wires the buttons, the number
 * picker and the observers. Picking a quantity updates the total price. Confirming sends every
 * already scanned item plus the chosen quantity through addProducts. The result arrives on
 * addedProductLiveData, which shows a snackbar and closes the screen on success.
 */
package pl.com.ralmetra.centauros.takeAndGo.fragments

import androidx.lifecycle.Observer
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_take_and_go_confirm_product_v2.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6 as BaseFragment
import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.utils.ImageUrls
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils as PriceFormatter
import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper as ScanHelper
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basket.dialogs.NumberPickerDialog
import pl.com.ralmetra.centauros.data.SnowPlowHelper
import pl.com.ralmetra.centauros.productV2.ProductPictureActivity
import pl.com.ralmetra.centauros.takeAndGo.model.Product
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoProductInfo
import pl.com.ralmetra.centauros.takeAndGo.model.TakeAndGoSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.viewmodel.TakeAndGoViewModel2

@AndroidEntryPoint
class TakeAndGoConfirmProductFragmentV2 : BaseFragment<TakeAndGoViewModel2>() {
    private var summaryResponse: TakeAndGoSummaryResponse? = null
    private var totalPrice: Double = 0.0
    @Inject
    lateinit var viewModelFactory: SnowPlowHelper
    @Inject
    lateinit var appHelper: ScanHelper

    private var productInfo: TakeAndGoProductInfo? = null

    private fun updateOnListIndicator() {
        // The product counts as on the list only when the summary holds an item with the same id
        // and at least one scanned unit; in that case the quantity picker is hidden and the info
        // text shown instead.
        val isOnList = getViewModel().summaryLiveData.value?.items?.firstOrNull { it.id == productInfo?.id && it.scannedQuantity > 0 } != null

        if (isOnList) {
            hide(choose_count)
            show(txt_info_product_is_on_list)
        } else {
            show(choose_count)
            hide(txt_info_product_is_on_list)
        }
    }

    fun getSummaryResponse(): TakeAndGoSummaryResponse? {
        return summaryResponse
    }
    override val layoutId get() = R.layout.fragment_take_and_go_confirm_product_v2
    override val viewModelClass: Class<TakeAndGoViewModel2> get() = TakeAndGoViewModel2::class.java
    private var quantity = 1

    /**
     * Returns an empty list when productInfo or its pictures are null.
     */
    private fun buildPictureUrls(productInfo: TakeAndGoProductInfo?): ArrayList<String> =
            ArrayList<String>().apply {
                productInfo?.pictures?.forEach {
                    add(ImageUrls.resolve(it.medium))
                }
            }

    private fun formatPrice(price: Double): String {
        val formatter = DecimalFormat("#0.00")
        return String.format("%s", formatter.format(price))
    }

    private fun observeViewModel() {
        getViewModel().progressLiveData.observe(viewLifecycleOwner, Observer {
            if (it) show(loader) else hide(loader)
        })

        getViewModel().addedProductLiveData.observe(viewLifecycleOwner, Observer {
            // The handlers below reset the value to null after use, so a LiveData redelivering the
            // last value to a new observer does not repeat the snackbar or navigation.
            if (it == null) return@Observer
            if (it) {

                // The job is kept so onDestroyView can cancel it; otherwise requireView and
                // onBackPressed could run after the view is gone.
                addedJob = CoroutineScope(Dispatchers.Main).launch {
                    TSnackBarHelper.show(requireView(), "Produkt dodany do listy")
                    getViewModel().addedProductLiveData.value = null
                    delay(2500)
                    // When the screen was reached from code input, two back presses are used
                    // instead of one.
                    if (fromInputCode != true) {
                        activity?.onBackPressed()
                    } else {
                        activity?.onBackPressed()
                        activity?.onBackPressed()
                    }
                }
            } else {
                getViewModel().addedProductLiveData.value = null

                TSnackBarHelper.show(requireView(), "Spróbuj ponownie później")
            }
        })
    }

    private fun setupConfirmButton() {
        button_confirm.setOnClickListener {
            // Nothing is sent when no product is loaded.
            productInfo?.let { it ->
                val productsList = ArrayList<Product>()
                // The request carries the whole current list, not only this product, so items with
                // a scanned quantity of zero are dropped from it.
                summaryResponse?.items?.forEach { product ->
                    if (product.scannedQuantity > 0) {
                        productsList.add(Product(product.id, product.scannedQuantity))
                    }
                }
                // An existing entry for this product gets its quantity replaced, not increased.
                // For example, a summary with id 5 scanned 2 starts the picker at 3, and
                // confirming sends id 5 with quantity 3.
                productsList.firstOrNull { product -> product.id == productInfo?.id }?.also { product -> product.quantity = quantity }
                        ?: productsList.add(Product(productInfo?.id, quantity))

                getViewModel().addProducts(productsList)
            }

        }

    }

    private fun setupNumberPicker() {
        product_number_picker.setNumber(1)

        // If the product is already in the summary, the picker starts one above its scanned
        // quantity. The quantity field keeps its default of 1 otherwise.
        summaryResponse?.let {
            it.items.firstOrNull { product -> product.id == productInfo?.id }?.let { product ->
                quantity = product.scannedQuantity + 1
                product_number_picker.setNumber(quantity)
            }
        }

        product_number_picker.setOnClickListener {
            val dialog = NumberPickerDialog(
                    object : NumberPickerDialog.OnNumberSelectedListener {
                        override fun onNumberSelected(number: Int) {
                            product_number_picker.setNumber(number)
                            quantity = number

                            updateTotalPrice()
                        }
                    },
                    quantity,
                    99
            )

            // The dialog is not shown when the fragment has no fragment manager.
            fragmentManager?.let { dialog.show(it, "") }
        }
    }

    private var fromInputCode : Boolean? = false

    private var addedJob: Job? = null

    /**
     * setupNumberPicker must run before updateTotalPrice, because it may change quantity from the
     * summary. productInfo and summaryResponse are read once here and are not refreshed
     * afterwards.
     */
    override fun initFragment() {
        productInfo = getViewModel().productInfo
        summaryResponse = getViewModel().summaryLiveData.value
        getViewModel().shopInformation?.shopNumber
        // This stays null when the fragment has no arguments.
        fromInputCode = arguments?.getBoolean("fromInputCode")
        setupConfirmButton()
        onClickCancel()
        onClickImage()
        setupNumberPicker()
        bindProduct(productInfo)
        updateTotalPrice()
        observeViewModel()
        updateOnListIndicator()
    }

    private fun bindProduct(productInfo: TakeAndGoProductInfo?) {
        productInfo?.let {
            title_product.text = it.brand
            description_product.text = it.caption
            product_header_unit.text = it.unit
            product_header_price_new.text = PriceFormatter.format(it.price)
            // Only the first picture is shown here; tapping it opens the full list built by
            // buildPictureUrls.
            Picasso.with(context).load(ImageUrls.resolve(it.pictures.firstOrNull()?.medium)).into(image_product)
        }
    }

    fun updateTotalPrice() {
        // A missing price counts as 0.0. For example, quantity 3 at price 4.5 gives 13.5, which
        // formatPrice shows as "13.50".
        totalPrice = quantity * (productInfo?.price ?: 0.0)
        price_summary.text = getString(R.string.summary_price_with_dash, formatPrice(totalPrice))
    }

    private fun onClickCancel() {
        // This button only navigates back and sends nothing.
        button_finish_and_pay.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun onClickImage() {
        image_product.setOnClickListener {
            // The picture screen opens at index 0.
            startActivity(context?.let { ProductPictureActivity.pictureIntentBuilder.createIntent(it, 0, buildPictureUrls(productInfo))
            })
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops a pending delayed back navigation started after a successful add.
        addedJob?.cancel()
        addedJob = null
        super.onDestroyView()
    }
}
