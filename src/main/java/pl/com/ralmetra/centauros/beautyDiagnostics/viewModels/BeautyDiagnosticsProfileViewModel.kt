/*
 * Backs the beauty diagnostics profile screens: it loads one profile or the full profile list, and
 * turns a product package into a new shopping list. Adding runs as a chain.
 * addProductToShoppingList creates a list named after the package text, and
 * findShoppingListAfterCreate fetches active lists and picks one by that name. AddProductsTask
 * then sends each recommended product to that list on a background thread. loadingLiveData is
 * shared by every step of that chain: it is set true at the start, and each branch that ends the
 * chain sets it back to false. Results and messages reach observers through the Event fields.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.viewModels

import android.content.Intent
import android.os.AsyncTask

import java.io.IOException
import java.util.Arrays

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.viewModels.Event
import pl.com.ralmetra.centauros.basic.webApi.dao.BeautyDiagnosticsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingListDao
import pl.com.ralmetra.centauros.beautyDiagnostics.model.BeautyDiagnosticsProfile
import pl.com.ralmetra.centauros.beautyDiagnostics.model.ProductPackage
import pl.com.ralmetra.centauros.shoppingList.enums.ShoppingListStatus
import pl.com.ralmetra.centauros.shoppingList.model.CreateShoppingListRequest
import pl.com.ralmetra.centauros.shoppingList.model.NewShoppingListProductV5
import pl.com.ralmetra.centauros.shoppingList.model.ShoppingList
import pl.com.ralmetra.centauros.shoppingList.model.ShoppingListCheck
import pl.com.ralmetra.centauros.shoppingList.model.ShoppingListServerResult
import pl.com.ralmetra.centauros.shoppingList.services.ShoppingListService

import retrofit2.Call
import retrofit2.Response

import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.BaseWebApiCallbackV5

/**
 * shoppingListDao and deliveryHelper are not private because AddProductsTask reads them through
 * its model reference.
 */
class BeautyDiagnosticsProfileViewModel(
    private val diagnosticsDao: BeautyDiagnosticsDao,
    val shoppingListDao: ShoppingListDao,
    private val loginHelper: LoginHelper,
    val deliveryHelper: DeliveryHelper
) : BaseViewModel() {

	/**
	 * Read from loginHelper on every access; nothing is cached here.
	 */
	val loginToken: String get() = loginHelper.getLoginToken()

    val profileLiveData = Event<BeautyDiagnosticsProfile>()
    val profilesLiveData = Event<List<BeautyDiagnosticsProfile>>()
    val messageLiveData = Event<String>()
    /**
     * Besides driving a progress indicator, this flag guards addProductToShoppingList against
     * starting a second chain while one is running.
     */
    val loadingLiveData = Event<Boolean>()

    fun addProductToShoppingList(productPackage: ProductPackage) {
        // Both null and false let the call proceed; only an explicit true blocks it.
        if (loadingLiveData.getValue() == true) return

        loadingLiveData.setValue(true)

        // create a name for the shopping list
        val request = CreateShoppingListRequest(productPackage.productPackageText)

        // The create response body is not read here; the new list is located by name in the next
        // step instead.
        shoppingListDao.addShoppingList(loginHelper.getAuthorization(), request).enqueue(object : WebApiCallback<BaseServerResponse<Any?>>(webApiViewProvider) {
            override fun onSuccess(o: BaseServerResponse<Any?>?, response: Response<BaseServerResponse<Any?>>?, call: Call<BaseServerResponse<Any?>>?) {
                // Loading is left true on purpose, since the chain continues and a later step
                // clears it.
                findShoppingListAfterCreate(productPackage)
            }

            override fun onWarning(o: BaseServerResponse<Any?>?, warningMessages: List<String>?) {
                super.onWarning(o, warningMessages)
                // Each non-success outcome ends the chain, so loading is cleared after the base
                // callback's own handling.
                loadingLiveData.setValue(false)
            }

            override fun onError(o: BaseServerResponse<Any?>?, errorMessages: List<String>?) {
                super.onError(o, errorMessages)
                loadingLiveData.setValue(false)
            }

            override fun onFailure(call: Call<BaseServerResponse<Any?>>, t: Throwable) {
                super.onFailure(call, t)
                loadingLiveData.setValue(false)
            }
        })
    }

    // get backend generated id of the new shopping list and add products to it
    private fun findShoppingListAfterCreate(pp: ProductPackage) {
        // Only the lists returned by this single request are searched for the new name.
        val task = shoppingListDao.getShoppingList(ShoppingListStatus.ACTIVE.getStatus(), 500, 0, deliveryHelper.getDeliveryId(), 0)

        task.enqueue(object : WebApiCallback<ShoppingListServerResult.ServerResponse>(webApiViewProvider){
            override fun onSuccess(result: ShoppingListServerResult.ServerResponse?, response: Response<ShoppingListServerResult.ServerResponse>?, call: Call<ShoppingListServerResult.ServerResponse>?) {
                val lists = result?.value?.shoppingList

                if (lists != null) {
                    var foundList: ShoppingList? = null

                    // Matching uses exact equality with the package text and stops at the first
                    // hit. If several active lists share that name, the first one in the returned
                    // order receives the products.
                    for (list in lists) {
                        if (list.name == pp.productPackageText) {
                            foundList = list
                            break
                        }
                    }

                    // With no match, or with a null list collection, the chain ends silently:
                    // loading is cleared and no message is posted.
                    if (foundList != null) // add products from the pp to that new shopping list
                        addProductsInBackground(foundList, pp)
                    else
                        loadingLiveData.setValue(false)
                } else {
                    loadingLiveData.setValue(false)
                }
            }

            override fun onWarning(result: ShoppingListServerResult.ServerResponse?, warningMessages: List<String>?) {
                super.onWarning(result, warningMessages)
                loadingLiveData.setValue(false)
            }

            override fun onError(result: ShoppingListServerResult.ServerResponse?, errorMessages: List<String>?) {
                super.onError(result, errorMessages)
                loadingLiveData.setValue(false)
            }

            override fun onFailure(call: Call<ShoppingListServerResult.ServerResponse>, t: Throwable) {
                super.onFailure(call, t)
                loadingLiveData.setValue(false)
            }
        })
    }

    /**
     * Holds a strong reference to the view model for the whole run. doInBackground calls execute()
     * synchronously on the worker thread, one request per product, and onPostExecute reports the
     * outcome.
     */
    private class AddProductsTask(private val pp: ProductPackage, private val model: BeautyDiagnosticsProfileViewModel, private val list: ShoppingList) : AsyncTask<Void, Void, Boolean>() {
        override fun doInBackground(vararg params: Void): Boolean {
            for (product in pp.recomendedProducts) {
                // Only an IOException counts as failure here; the status of each response is not
                // inspected.
                try {
                    // Each product is sent in its own request, with one shopping-list check that
                    // marks the found list.
                    model.shoppingListDao.updateProductOnShoppingLists(
                            NewShoppingListProductV5(
                                product.id,
                                model.deliveryHelper.getDeliveryId(),
                                Arrays.asList(ShoppingListCheck(list.id,  true))
                            )
                    ).execute()
                } catch (e: IOException) {
                    // Products sent before the failing one stay on the list. The remaining
                    // products are skipped and nothing is undone.
                    return false
                }
            }

            // Also reached when recomendedProducts is empty, so an empty package still reports
            // success.
            return true
        }

        override fun onPostExecute(isSuccess: Boolean?) {
            super.onPostExecute(isSuccess)
            // If no view provider or context is available, the service start is skipped but
            // loading and the message are still updated.
            val context = model.webApiViewProvider?.context

            // The shopping list service is started whether the additions succeeded or not.
            context?.startService(Intent(context, ShoppingListService::class.java))

            model.loadingLiveData.setValue(false)

            if (isSuccess == true)
                // A null list name is concatenated as the text "null"; otherwise surrounding
                // whitespace is trimmed.
                model.messageLiveData.setValue(" " + list.name?.trim() + " został dodany do Twoich list!")
            else
                model.messageLiveData.setValue("Wystąpił błąd przy dodawaniu produktów do listy")
        }
    }

    /**
     * Invoked from the list-lookup callback once the target list is known.
     */
    private fun addProductsInBackground(list: ShoppingList, pp: ProductPackage) {
        val task = AddProductsTask(pp, this, list)
        task.execute()
    }

    /**
     * A null id does nothing at all, and loadingLiveData is left untouched.
     */
    fun loadProfile(profileId: Int?) {
        if(profileId != null) {
            diagnosticsDao.getProfile(profileId).enqueue(object : BaseWebApiCallbackV5<BaseServerResponseV5<BeautyDiagnosticsProfile>>(webApiViewProvider) {
                override fun onSuccess(o: BaseServerResponseV5<BeautyDiagnosticsProfile>?, response: Response<BaseServerResponseV5<BeautyDiagnosticsProfile>>, call: Call<BaseServerResponseV5<BeautyDiagnosticsProfile>>) {
                    // The data may be null. Only this success path and onFailure clear loading;
                    // other callback outcomes keep the base behaviour.
                    profileLiveData.postValue(o?.data)
                    loadingLiveData.setValue(false)
                }

                override fun onFailure(call: Call<BaseServerResponseV5<BeautyDiagnosticsProfile>>, t: Throwable) {
                    super.onFailure(call, t)
                    loadingLiveData.setValue(false)
                }
            })
        }
    }

    /**
     * Shared by every loadProfiles call and never reset. For example, if the first load uses three
     * retries, a later load has only one retry left.
     */
    var retryCount = 0

    fun loadProfiles() {
        diagnosticsDao.getProfiles().enqueue(object : BaseWebApiCallbackV5<BaseServerResponseV5<ArrayList<BeautyDiagnosticsProfile>>>(webApiViewProvider) {
            override fun onSuccess(o: BaseServerResponseV5<ArrayList<BeautyDiagnosticsProfile>>?, response: Response<BaseServerResponseV5<ArrayList<BeautyDiagnosticsProfile>>>, call: Call<BaseServerResponseV5<ArrayList<BeautyDiagnosticsProfile>>>) {
                val isEmptyResult = o?.data?.isEmpty()
                // An empty list is treated like a failure and retried. With a fresh counter, that
                // means up to 4 retries, or 5 requests in total. Null data gives a null
                // isEmptyResult, so it is posted without retrying.
                if(isEmptyResult == true && retryCount < 4) { // try to hit the server again
                    retryCount++
                    loadProfiles()
                }
                else {
                    // Once the retries are used up, an empty result is posted as an empty list
                    // rather than null.
                    profilesLiveData.postValue(o?.data)
                }
            }

            override fun onFailure(call: Call<BaseServerResponseV5<ArrayList<BeautyDiagnosticsProfile>>>, t: Throwable) {
                // retry until the retry limit is reached
                if(retryCount < 4) {
                    retryCount++
                    loadProfiles()
                }
                else {
                    // After the limit is reached, a network failure posts null, so observers can
                    // tell a failure apart from an empty result.
                    profilesLiveData.postValue(null)
                }
            }
        })
    }
}
