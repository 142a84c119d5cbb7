/*
 * Fetches the piggybank once, when the view model is built, and publishes the result through
 * LiveData for the fragment to observe.
 */
package pl.com.ralmetra.centauros.employee.viewmodels

import androidx.lifecycle.MutableLiveData
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.EmployeeDao
import pl.com.ralmetra.centauros.employee.model.Piggybank
import retrofit2.Call
import retrofit2.Response
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ApiCallback

class EmployeeViewModel(
    private val employeeDao: EmployeeDao
) : BaseViewModel() {

    /**
     * Has no value until the request succeeds. After that it holds the response's value, which may
     * be null.
     */
    val piggybankLiveData = MutableLiveData<Piggybank>()

    init {
        // Enqueued asynchronously during construction, and it passes the base class's
        // webApiViewProvider to the callback. Only onSuccess is overridden here.
        employeeDao.getPiggybank()
            .enqueue(object : ApiCallback<Piggybank.ServerResponse>(webApiViewProvider) {
                override fun onSuccess(
                    body: Piggybank.ServerResponse?,
                    response: Response<Piggybank.ServerResponse>,
                    call: Call<Piggybank.ServerResponse>
                ) {
                    piggybankLiveData.value = body?.value
                }

            })
    }

}
