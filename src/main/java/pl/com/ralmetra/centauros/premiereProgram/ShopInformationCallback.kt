/*
 * Finds the delivery shop named in a reviewer profile and resumes the registration activity's
 * routing with it. When the shop list call ends in success, error or warning, it calls
 * continueWithShop with the matching shop, or with null.
 */
package pl.com.ralmetra.centauros.premiereProgram

import android.content.Context
import pl.com.ralmetra.centauros.delivery.model.ShopInformation
import pl.com.ralmetra.centauros.premiereProgram.RegisterPremiereProgramActivity.Companion.continueWithShop
import pl.com.ralmetra.centauros.premiereProgram.model.ReviewerProfile
import retrofit2.Call
import retrofit2.Response
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ApiCallback
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider

/**
 * context must be a non-null WebApiViewProvider, or the cast in the superclass call throws.
 */
class ShopInformationCallback(
    private val profile: ReviewerProfile,
    private val activity: RegisterPremiereProgramActivity,
    context: Context?
) : ApiCallback<ShopInformation.ListServerResponse>(context as WebApiViewProvider) {

    /**
     * Errors and warnings skip the base handling and still route, just without shop information.
     */
    override fun onError(
        serverResponse: ShopInformation.ListServerResponse,
        errors: MutableList<String>
    ) {
        continueWithShop(activity, profile, null)
    }

    override fun onWarning(
        serverResponse: ShopInformation.ListServerResponse,
        warnings: MutableList<String>
    ) {
        continueWithShop(activity, profile, null)
    }

    override fun onSuccess(
        serverResponse: ShopInformation.ListServerResponse,
        response: Response<ShopInformation.ListServerResponse>,
        call: Call<ShopInformation.ListServerResponse>
    ) {
        // The first shop whose number equals deliveryShopNumber wins. For example, number 12
        // checked against shops 7 and 12 picks shop 12, while a list without 12 leaves null. The
        // value must be a ShopInformation.List, or the cast throws.
        var shopInformation: ShopInformation? = null
        for (shop in serverResponse.value as ShopInformation.List) {
            if (shop.shopNumber == profile.deliveryShopNumber) {
                shopInformation = shop
                break
            }
        }
        continueWithShop(activity, profile, shopInformation)
    }
}
