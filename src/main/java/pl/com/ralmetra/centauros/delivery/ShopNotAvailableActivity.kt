/*
 * Shows the shop-not-available screen and lets the user pick a delivery option again through
 * DeliveryActivityV6. On confirm, the shop currently selected in deliveryHelper is saved on this
 * activity and then cleared from the helper, and the delivery screen opens for a result. Saving
 * must happen before clearing so that a cancelled delivery screen can put the same shop back. Any
 * result other than cancel closes this screen.
 */
package pl.com.ralmetra.centauros.delivery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_shop_not_available.*
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

@AndroidEntryPoint
class ShopNotAvailableActivity: RalmetraBaseActivityV6<BaseViewModel>() {

    override val viewModelClass: Class<BaseViewModel>
        get() = BaseViewModel::class.java
    override val layoutId: Int
        get() = R.layout.activity_shop_not_available
    private var shopInformation: ShopInformationV5? = null
    /**
     * Read once from the extra set by createIntent and false when it is absent.
     */
    private val moveProductsLazy: Boolean by lazy {
        this.intent.getBooleanExtra("moveProducts", false)
    }

    fun isMoveProductsInChangeMode()=moveProductsLazy

    override fun activityCrated() {
        setSupportActionBar(toolbar)
        supportActionBar?.t(true)
        supportActionBar?.u(true)
        supportActionBar?.x(R.drawable.ic_back_gray)
        supportActionBar?.B("")
        confirm_button.setOnClickListener(View.OnClickListener {
            // Must run before clearSelectedShop, because afterwards this saved copy is the only
            // way to restore the shop.
            setShopInformation(deliveryHelper.getSelectedShop())
            deliveryHelper.clearSelectedShop()
            startActivityForResult(DeliveryActivityV6.createIntent(this, false, emptyList(), -1, true, isMoveProductsInChangeMode()),REQUEST_CODE_DELIVERY)
        })
    }


    fun setShopInformation(shopInformation: ShopInformationV5?) {
        this.shopInformation = shopInformation
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode==REQUEST_CODE_DELIVERY){
            // Delivery selection cancelled: restore the previously selected shop
            if (resultCode==Activity.RESULT_CANCELED){
                // If no shop was selected when confirm was pressed, nothing is restored.
                shopInformation?.let{
                    deliveryHelper.setSelectedShop(it)
                }
            }else{
                // Any result other than RESULT_CANCELED, such as RESULT_OK, closes this screen.
                finish()
            }
        }
    }

    companion object {
        private const val REQUEST_CODE_DELIVERY = 1

        fun createIntent(context: Context, moveProducts: Boolean): Intent {
            val intent= Intent(context, ShopNotAvailableActivity::class.java)
            // The key must match the one read in moveProductsLazy.
            intent.putExtra("moveProducts", moveProducts)
            return intent

        }
    }
}
