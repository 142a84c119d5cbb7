/*
 * Lets the user confirm a switch to another shop after seeing which list products that shop lacks.
 * The shop arrives as a parcelable extra. The view model loads its products, and the observer
 * lists only the unavailable ones. Both buttons finish the activity: one returns RESULT_OK with
 * the shop, the other RESULT_CANCELED with no data, so the caller learns the choice from the
 * activity result.
 */
package pl.com.ralmetra.centauros.listplus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_shop_list.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.utils.ListDividerDecoration
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.listplus.adapters.ListPlusShopAdapter
import pl.com.ralmetra.centauros.listplus.adapters.ListPlusShopItem

@AndroidEntryPoint
class ListPlusChangeShopActivity : RalmetraBaseActivityV6<ListPlusViewModel>() {

    /**
     * Created lazily, on its first use in activityCrated.
     */
    private val adapter by lazy { ListPlusShopAdapter() }

    override val layoutId: Int = R.layout.activity_shop_list

    override val viewModelClass: Class<ListPlusViewModel> = ListPlusViewModel::class.java


    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let {
            it.t(true)
            it.y(true)
            it.x(R.drawable.ic_arrow_back)
        }
    }

    private fun loadUnavailableProducts() {
        // This reads the extra again, apart from activityCrated. It is null if the activity was
        // started without the extra.
        val shopInformation = intent.getParcelableExtra<ShopInformationV5>(KEY_SHOP_INFORMATION)
        viewModel.loadShopProducts(shopInformation)
        viewModel.shopProducts().observe(ListPlusChangeShopActivity@ this, Observer {
            // Example: with 8 products of which 3 are available, the header text changes. With 4
            // products, none available, the size is under 5, so the header keeps its layout text.
            if (it.size >= 5 && it.count { product ->
                        product.isAvailable
                    } < 5) {
                headerDescription.text = getString(R.string.list_plus_some_products_out_of_stock)
            }
            // Available products are dropped, and each unavailable one is wrapped with a false
            // flag.
            adapter.submitList(it.filter { product ->
                !product.isAvailable
            }.map { product ->
                ListPlusShopItem(product, false)
            })
        })
    }


    override fun activityCrated() {
        setupToolbar()
        val shopInformation = intent.getParcelableExtra<ShopInformationV5>(KEY_SHOP_INFORMATION)
        products.adapter = adapter
        products.addItemDecoration(ListDividerDecoration(context))
        changeShopButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val result = Intent()
                // Returns the same shop that was passed in at launch, read once when the activity
                // is created.
                result.putExtra("KEY_SHOP_INFORMATION", shopInformation)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        })

        leavePreviousShop.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // No result data is sent, so the caller gets only the cancel code.
                setResult(Activity.RESULT_CANCELED, null)
                finish()
            }
        })

        // Loading starts after the adapter is set on products, so the first submitted list goes to
        // the attached view.
        loadUnavailableProducts()
    }

    companion object IntentFactory {

        /**
         * The same key is used by createIntent when writing the extra and by both reads inside the
         * activity.
         */
        private const val KEY_SHOP_INFORMATION: String = "SHOP_INFORMATION"

        fun createIntent(context: Context, shopInformation: ShopInformationV5): Intent {
            return Intent(context, ListPlusChangeShopActivity::class.java).apply {
                putExtra(KEY_SHOP_INFORMATION, shopInformation)
            }
        }
    }
}
