/*
 * Picks a shop for in-store delivery, then resumes a pending product-adding action. On creation it
 * launches ShopsActivity for a result at once. When a shop comes back, it is stored on the
 * delivery helper, the pending action is resumed, and the data is passed back to this activity's
 * caller.
 */
package pl.com.ralmetra.centauros.listplus

import android.app.Activity
import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.delivery.ShopsActivity
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

@AndroidEntryPoint
class SelectShopActivity : Hilt_SelectShopActivity<RalmetraViewModel>() {

  override var layoutId = 0

  @Inject
  lateinit var productAddingActionManager: ProductAddingActionManager
  override val viewModelClass: Class<RalmetraViewModel> get() = RalmetraViewModel::class.java


  override val analyticsName get() = "Lista Plus wybór sklepu"

  override fun activityCrated() {
    startActivityForResult(
      ShopsActivity.prepareIntent(
        this,
        DeliveryStatus.DEFAULT,
        getString(R.string.rgo_shop_select_text)
      ), SELECTED_SHOP_CODE
    )
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == SELECTED_SHOP_CODE && resultCode == Activity.RESULT_OK) {
      // A missing extra or an object of another type gives null. Then nothing is stored, yet
      // RESULT_OK is still forwarded.
      val shopInfo = data?.getSerializableExtra("KEY_SHOP_INFORMATION") as? ShopInformationV5
      if (shopInfo != null) {
        stocksViewModel.deliveryHelper.setInShopDelivery(shopInfo)
        // Runs after setInShopDelivery, so the resumed action sees the chosen shop already set.
        productAddingActionManager.resumeAction()
      }
      setResult(Activity.RESULT_OK, data)
    }
    // Every result reaches this line, so a cancelled pick closes the screen with the default
    // canceled result.
    finish()
  }

  companion object {
    const val SELECTED_SHOP_CODE = 12
    fun getIntent(context: Context): Intent {
      return Intent(context, SelectShopActivity::class.java)
    }
  }
}
