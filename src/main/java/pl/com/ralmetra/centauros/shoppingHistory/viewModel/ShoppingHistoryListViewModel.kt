/*
 * Backs a shopping history screen. It fetches filter types and a saved-money summary, then pages
 * through order history and exposes the results as LiveData. loadInitialData starts two
 * independent IO coroutines. loadFilterCapsules fills filterCapsules and posts a selected order
 * type, keeping any type already set. loadOrders replaces the list on the first page, appends
 * later pages on the main thread, and advances offset and lastOrderDate only after a non-empty
 * page. The loadEnabled flag is guarded by the view model's monitor and makes calls return early
 * while a load is still running.
 */
package pl.com.ralmetra.centauros.shoppingHistory.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.shoppingHistory.model.BodyGroupedHistory
import pl.com.ralmetra.centauros.shoppingHistory.model.ShoppingHistoryListFilterCapsuleModel
import pl.com.ralmetra.centauros.shoppingHistory.model.ShoppingHistoryListItemModel
import pl.com.ralmetra.centauros.shoppingHistory.model.ShoppingHistoryListItemTakeAndGoSavedMoneyModel
import pl.com.ralmetra.centauros.shoppingHistory.model.ShoppingHistoryListItemsModel

class ShoppingHistoryListViewModel(
    val takeAndGoDao: TakeAndGoDao,
    val orderDaoAsync: OrderDaoAsync,
    val loginHelper: LoginHelper
): BaseViewModel() {

    private val ordersData = MutableLiveData<List<ShoppingHistoryListItemsModel>>()
    val orders: LiveData<List<ShoppingHistoryListItemsModel>> = ordersData

    private val savedMoneyData = MutableLiveData<ShoppingHistoryListItemTakeAndGoSavedMoneyModel>()
    val savedMoney: LiveData<ShoppingHistoryListItemTakeAndGoSavedMoneyModel> = savedMoneyData

    /**
     * Each successful loadFilterCapsules call appends to this list rather than replacing it.
     */
    val filterCapsules: MutableList<ShoppingHistoryListFilterCapsuleModel> = mutableListOf()

    /**
     * Holds the selected order type; loadFilterCapsules only picks a default when this is still
     * null.
     */
    val orderTypeData = MutableLiveData<Int>()

    private var pageSize: Int = 10
    /**
     * Counts rows requested so far and grows by pageSize after each non-empty page, e.g. 0, 10,
     * 20; setting it to 0 restarts paging from the first page.
     */
    var offset: Int = 0
    /**
     * False while a loadOrders request is in flight; always read and written inside synchronized
     * on this view model.
     */
    var loadEnabled: Boolean = true
    // Date of the last loaded order, sent with the next page request
    private var lastOrderDate: String? = null

    private fun loadFilterCapsules() {
        viewModelScope.launch(Dispatchers.IO) {
            progressLiveData.postValue(true)

            try {
                val response = orderDaoAsync.getOrderHistoryTypes(loginHelper.userId, true)
                if (response.isSuccess) {
                    filterCapsules.addAll(response.value as List<ShoppingHistoryListFilterCapsuleModel>)

                    if (filterCapsules.isNotEmpty()) {
                        // A type chosen earlier is reposted unchanged; otherwise the first
                        // capsule's type becomes the default.
                        val selectedType = if (orderTypeData.value != null) {
                            orderTypeData.value
                        } else {
                            filterCapsules.first().orderType
                        }

                        orderTypeData.postValue(selectedType)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    private fun loadSavedMoney() {
        viewModelScope.launch(Dispatchers.IO) {
            progressLiveData.postValue(true)

            try {
                // execute() runs the request synchronously, which is why this runs on
                // Dispatchers.IO.
                val response = takeAndGoDao.getSavedMoney().execute()
                if (response.isSuccessful) {
                    // A null body posts nothing, so the previous summary stays.
                    response.body()?.let { savedMoneyData.postValue(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    fun loadInitialData() {
        loadFilterCapsules()
        loadSavedMoney()
    }

    fun loadOrders(page: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Skip while a previous request is still running
            synchronized(this@ShoppingHistoryListViewModel) {
                // Returning here exits before the try, so the finally block does not re-enable
                // loading; the running request does that itself.
                if(!loadEnabled) return@launch

                loadEnabled = false
            }

            progressLiveData.postValue(true)

            try {
                // Offset 0 means a first page, so the date cursor from an earlier run is cleared.
                if(offset == 0) {
                    lastOrderDate = null
                }

                val historyModel = BodyGroupedHistory(
                    loginHelper.userId,
                    offset,
                    pageSize,
                    page,
                    lastOrderDate
                )

                val response = orderDaoAsync.getGroupedHistory(historyModel)

                if(response.isSuccess) {
                    val receivedOrders = response.value as List<ShoppingHistoryListItemModel>

                    // On Main, ordersData.value is read and set synchronously, so the merge below
                    // sees the current list.
                    withContext(Dispatchers.Main) {
                        if(offset == 0) {
                            ordersData.value = receivedOrders
                        } else {
                            val orders = mutableListOf<ShoppingHistoryListItemsModel>()

                            // A new list is built and set instead of changing the one observers
                            // already hold.
                            ordersData.value?.let {
                                it.forEach {
                                    orders.add(it)
                                }
                            }

                            orders.addAll(receivedOrders)

                            ordersData.value = orders
                        }
                    }

                    // An empty page leaves offset and lastOrderDate unchanged, so the next call
                    // asks for the same page again.
                    if(receivedOrders.isNotEmpty()) {
                        offset += pageSize
                        lastOrderDate = receivedOrders.last().orderDate
                    }
                } else {
                    // A failed first page posts an empty list so observers still get a value; a
                    // failed later page keeps the items already loaded.
                    if(offset == 0) {
                        ordersData.postValue(listOf())
                    }
                }
            }
            catch (e : Exception){
                e.printStackTrace()
            }
            finally {
                progressLiveData.postValue(false)
                // Re-enabled in finally so that an exception does not block every later load.
                synchronized(this@ShoppingHistoryListViewModel) {
                    loadEnabled = true
                }
            }
        }
    }
}
