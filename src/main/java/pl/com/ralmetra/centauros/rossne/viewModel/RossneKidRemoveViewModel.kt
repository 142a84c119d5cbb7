/*
 * Deletes kids from the loyalty account by id and reports the result as a Boolean LiveData.
 * removeKidsById runs the suspend delete inside viewModelScope. It sends one analytics delete
 * event per id only when the server accepts the request. It posts true on success, and false on an
 * unsuccessful response or any exception.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber

class RossneKidRemoveViewModel @Inject constructor(
        val rossneDao: RossneDao,
        val loginHelper: LoginHelper,
        val userDao: UserDao,
        val loyaltyDao: LoyaltyDao) : RalmetraViewModel() {

    private val mutableKidRemoveSuccess = MutableLiveData<Boolean>()
    val kidRemoveSuccess: LiveData<Boolean> = mutableKidRemoveSuccess

    fun removeKidsById(kidsIds: ArrayList<Int>) {
        viewModelScope.launch {
            try {
                val response = loyaltyDao.deleteKids(kidsIds)
                if (response.isSuccessful) {
                    // Events follow the ids that were requested, since the response body is not
                    // read.
                    kidsIds.forEach {
                        IxleraHelper.rossneKidDelete(loginHelper.userId, it)
                    }
                }
                mutableKidRemoveSuccess.value = response.isSuccessful
            } catch (e: Exception) {
                mutableKidRemoveSuccess.value = false
                Timber.w(e)
            }
        }
    }
}
