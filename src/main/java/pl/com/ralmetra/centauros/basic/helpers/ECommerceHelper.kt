/*
 * Reports basket changes, checkout steps and purchases to Google Analytics enhanced ecommerce as
 * screen-view hits. Public methods turn products into analytics Product objects and pair them with
 * a ProductAction (add, remove, checkout or purchase). buildHitBuilder sends one product and
 * buildHitBuilderV2 sends a whole basket list, and both hand off to sendHit. sendHit reaches the
 * app's default tracker through the shared context and stamps each hit with the currency and the
 * user id from loginHelper.
 */
package pl.com.ralmetra.centauros.basic.helpers

import android.content.Context

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.ProductAction

import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType
import pl.com.ralmetra.centauros.basic.model.BasketItem
import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.product.model.Product
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

import timber.log.Timber

class ECommerceHelper(context: Context, loginHelper: LoginHelper) {

    /**
     * Read on every send; its applicationContext must be a CentaurosApp to reach the tracker.
     */
    var context: Context? = context
    /**
     * Supplies the user id attached to every hit.
     */
    var loginHelper: LoginHelper? = loginHelper

    @Deprecated("")
    fun deleteProduct(product: Product, quantity: Int){
        val gaProduct = productToECommerce(product, quantity)
        buildHitBuilder(gaProduct, ProductAction(ProductAction.ACTION_REMOVE))
    }

    @Deprecated("")
    fun addProduct(product: Product, quantity: Int) {
        val gaProduct = productToECommerce(product, quantity)
        buildHitBuilder(gaProduct, ProductAction(ProductAction.ACTION_ADD))
    }


    /**
     * Older model path, used only by the deprecated add and remove methods.
     */
    @Deprecated("")
    private fun productToECommerce(product: Product, quantity: Int) : com.google.android.gms.analytics.ecommerce.Product{
        return com.google.android.gms.analytics.ecommerce.Product()
                .setId(product.id.toString())
                .setName(product.name)
                .setPrice(product.price.toDouble())
                .setQuantity(quantity)
    }

    /**
     * Single-product path shared by the deprecated methods and productQuantityChange: one product
     * and its action go into one screen-view hit.
     */
    private fun buildHitBuilder(analyticsProduct: com.google.android.gms.analytics.ecommerce.Product, productAction: ProductAction){
        val builder = HitBuilders.ScreenViewBuilder()
                .addProduct(analyticsProduct)
                .setProductAction(productAction) as (HitBuilders.ScreenViewBuilder)

        sendHit(builder)
    }

    private fun sendHit(builder: HitBuilders.ScreenViewBuilder){
        val application = context?.applicationContext as CentaurosApp

        val tracker = application.getDefaultTracker()

        // Set on the tracker itself, not on the hit, so these values carry to this and later hits
        // from the same tracker.
        tracker.set("&cu", "PLN")
        tracker.set("&uid", loginHelper?.userId.toString())

        tracker.send(builder.build())
    }

    /**
     * Overload for SliderProduct, which takes its name from fullName() and passes price with no
     * conversion.
     */
    private fun productToECommerce(product: SliderProduct, quantity: Int): com.google.android.gms.analytics.ecommerce.Product{
        return com.google.android.gms.analytics.ecommerce.Product()
                .setId(product.id.toString())
                .setName(product.fullName())
                .setPrice(product.price)
                .setQuantity(quantity)
    }

    /**
     * Multi-product path: one action covers every basket item in one hit, and a null list sends
     * the action with no products.
     */
    private fun buildHitBuilderV2(basketItems: List<BasketItemDetails>?, productAction: ProductAction){
        val builder = HitBuilders.ScreenViewBuilder()
            .setProductAction(productAction) as (HitBuilders.ScreenViewBuilder)

        basketItems?.forEach {
            // Each item is treated as a SliderProduct with its own quantity, which selects the
            // overload above.
            builder.addProduct(productToECommerce(it as SliderProduct, it.quantity))
        }


        sendHit(builder)
    }

    /**
     * A null sliderProduct is logged and nothing is sent. The quantity comes from basketItem, so
     * ADD with quantity 3 reports 3 units added.
     */
    fun productQuantityChange(sliderProduct: SliderProduct?, basketItem: BasketItem, changeStockActionType: ChangeStockActionType){
        Timber.v("productQuantityChange ${sliderProduct?.fullName()} $basketItem $changeStockActionType")
        sliderProduct?.let {
            // Only ADD and REMOVE send a hit; other action types do nothing.
            when(changeStockActionType){
                ChangeStockActionType.ADD ->{
                    buildHitBuilder(productToECommerce(sliderProduct, basketItem.quantity), ProductAction(ProductAction.ACTION_ADD))
                }
                ChangeStockActionType.REMOVE ->{
                    buildHitBuilder(productToECommerce(sliderProduct, basketItem.quantity), ProductAction(ProductAction.ACTION_REMOVE))
                }
                else ->{

                }
            }
        }
    }

    /**
     * Shipping is attached only when given, so callers for early steps can leave it out.
     */
    fun checkoutProducts(basketItems: List<BasketItemDetails>?, checkoutStep: Int, transactionShipping: Double? = null){
        val productAction = ProductAction(ProductAction.ACTION_CHECKOUT)
            .setCheckoutStep(checkoutStep)

        transactionShipping?.let {
            productAction.setTransactionShipping(it)
        }

        Timber.v("checkoutProducts ${basketItems?.map { it.fullName() }} $checkoutStep $transactionShipping")

        buildHitBuilderV2(basketItems, productAction)
    }

    fun purchaseProductV2(basketItems: List<BasketItemDetails>?, orderId: String, transactionShipping: Double){
        val productAction = ProductAction(ProductAction.ACTION_PURCHASE)
            .setTransactionId(orderId)
            .setTransactionShipping(transactionShipping)

        // The purchase carries the order id and shipping; items go through the same list path as
        // checkout.
        buildHitBuilderV2(basketItems, productAction)

        Timber.v("purchaseProductV2 ${basketItems?.map { it.fullName() }} $orderId $transactionShipping")
    }


}
