/*
 * Loads a user's order history from the web API page by page and exposes it, with savings totals
 * and filter choices, as LiveData. loadData fetches the filter capsules and posts the chosen
 * filter id to selectFilter for observers. Each order fetch runs on the IO dispatcher behind the
 * canLoad flag, so only one request runs at a time. currentPage and lastDate carry paging state
 * from one request to the next, and refreshData reloads every row loaded so far in a single
 * request.
 */
package pl.com.ralmetra.centauros.orderHistory.list.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderHistoryDao
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.giftcard.redesign.analytics.GiftCardHistoryOrder
import pl.com.ralmetra.centauros.orderHistory.details.model.OpenDetailsOrder
import pl.com.ralmetra.centauros.orderHistory.list.model.FilterCapsule
import pl.com.ralmetra.centauros.orderHistory.list.model.FilterType
import pl.com.ralmetra.centauros.orderHistory.list.model.ItemsModel
import pl.com.ralmetra.centauros.orderHistory.list.model.Savings
import timber.log.Timber

class OrderHistoryListViewModel @Inject constructor (val takeAndGoDao: TakeAndGoDao , val orderDaoAsync: OrderDaoAsync , val orderHistoryDao: OrderHistoryDao , val loginHelper: LoginHelper , val analyticsHelper: AnalyticsHelper):RalmetraViewModel(){

    /**
     * Counts rows, not pages: each non-refresh load adds rowsCount and passes the total as the
     * next offset, so it is 20 after two loads.
     */
    var currentPage = 0
    var isEndList = false
    /**
     * Order date of the last row received, sent with the next request, and cleared whenever offset
     * 0 is requested.
     */
    private var lastDate: String? = null
    var scrollToTop = false

    private val _listOrders = MutableLiveData<List<ItemsModel?>>()
    val listOrders: LiveData<List<ItemsModel?>> = _listOrders

    private val _saveings = MutableLiveData<Savings>()
    val saveings: LiveData<Savings> = _saveings

    var listFilter = mutableListOf<FilterCapsule>()
    val selectFilter = MutableLiveData<Int?>()

    val openDetailsOrder = MutableLiveData<OpenDetailsOrder?>()

    val error = SingleLiveEvent<Boolean>()

    /**
     * Read and written only under a lock on this view model; a call made while a load is running
     * returns at once and that request is dropped.
     */
    var canLoad:Boolean = true

    private val rowsCount = 10

    fun loadData(){
        progressLiveData.postValue(true)
        getFilterCapsule()
    }

    fun refreshData(){
        // Passes offset 0 and currentPage as the row count, so after three loads it refetches all
        // 30 rows in one request and replaces the list without moving currentPage or isEndList.
        getOrders(selectFilter.value , 0 , currentPage , true)
    }

    fun getOrders(index:Int?){
        getOrders(index, currentPage, rowsCount , false)
    }

    private fun getOrders(index:Int? , page:Int , rows:Int, onlyRefresh : Boolean){
        viewModelScope.launch(Dispatchers.IO){
            synchronized(this@OrderHistoryListViewModel) {
                if(!canLoad) return@launch

                canLoad = false
            }

            progressLiveData.postValue(true)

            try{

                if(page == 0){
                    lastDate = null
                }

                val response = orderHistoryDao.getOrderListHistory(page, rows, index, lastDate)

                if(response.isSuccessful) {
                    val list = response.body()?.orders ?: listOf()

                    response.body()?.let {
                        it.savings?.let {
                            _saveings.postValue(it)
                        }
                    }

                    // Offset 0 replaces the list; a full page of 10 rows means more may follow,
                    // and fewer sets isEndList.
                    if(page == 0){
                        if(!onlyRefresh) {
                            isEndList = rowsCount != list.size
                        }

                        scrollToTop = !onlyRefresh
                        _listOrders.postValue(list)
                    } else {
                        scrollToTop = false
                        // Later pages append to the rows already posted.
                        val mList = (_listOrders.value ?: listOf()).toMutableList()

                        mList.addAll(list)

                        if(!onlyRefresh) {
                            // True only when the new page added no rows.
                            isEndList = mList.size == _listOrders.value?.size
                        }

                        _listOrders.postValue(mList)
                    }

                    if(!onlyRefresh) {
                        currentPage += rowsCount
                    }
                    lastDate = list.last().orderDate
                }else {
                    // A failed response on the first page shows an empty list, while a failure on
                    // later pages keeps the rows already shown.
                    if(page == 0){
                        _listOrders.postValue(listOf())
                    }
                }
            }catch (e:Exception){
                Timber.w(e)
            }finally {
                // Runs after success, failure or exception, so progress always ends and loading is
                // unlocked again.
                progressLiveData.postValue(false)
                synchronized(this@OrderHistoryListViewModel) {
                    canLoad = true
                }
            }
        }
    }

    private fun getFilterCapsule(){
        viewModelScope.launch(Dispatchers.IO){
            try {
                val result = orderDaoAsync.getFilterHistory(loginHelper.userId)

                if(result.isSuccess){
                    listFilter.clear()
                    listFilter.addAll(result.value)
                    if (listFilter.isNotEmpty()) {
                        // A filter chosen earlier survives a reload; otherwise the first capsule's
                        // orderType is used, and nothing is posted when the list is empty.
                        val filterId = if (selectFilter.value != null) {
                            selectFilter.value
                        } else {
                            listFilter.first().orderType
                        }
                        selectFilter.postValue(filterId)
                    }
                }
                else
                    error.postValue(true)
            }catch (e:Exception){
                Timber.w(e)
                error.postValue(true)
            }
        }
    }

    fun sendOpenEvent(orderId: Long, type: Int) {
        // Only gift-card orders are logged, with the id narrowed to Int.
        if (type == FilterType.GIFT_CARD.id) {
            analyticsHelper.logEvent(GiftCardHistoryOrder(orderId.toInt()))
        }
    }
}
