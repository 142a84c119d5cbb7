/*
 * Withdraws the signed-in user from Rossne and reports the outcome through a LiveData view state.
 * resign() sends the request asynchronously. On success it calls IxleraHelper.rossneKidDelete for
 * each cached kid, then polls the loyalty profile with getIsInRossneUser until membership
 * disappears or the retries run out. It then clears loginHelper.isRossne and posts Resign. API
 * errors and transport failures post Error after the base callback's handling.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import retrofit2.Call
import retrofit2.Response

class RossneResignViewModel @Inject constructor(val rossneDao: RossneDao, val loginHelper: LoginHelper, val userDao: UserDao) : RalmetraViewModel() {

  /**
   * Only these two outcomes are ever posted; there is no loading state.
   */
  sealed class RossneResignViewState {
    object Resign : RossneResignViewState()
    object Error : RossneResignViewState()
  }

  private val mutableRossneResignViewState = MutableLiveData<RossneResignViewState>()

  val rossneResignViewState: LiveData<RossneResignViewState> = mutableRossneResignViewState

  /**
   * The blocking execute() runs on the IO dispatcher so the main-thread coroutine in resign() can
   * await it. It returns false for an unsuccessful response, a null body or value, or any
   * exception.
   */
  suspend fun getIsInRossneUser(): Boolean = withContext(Dispatchers.IO) {
    try {
      val loyaltyProfile = userDao.getLoyalityProfile(loginHelper.userId).execute()
      if (loyaltyProfile.isSuccessful) {
        return@withContext loyaltyProfile.body()?.value?.isInRossne ?: false
      }
    } catch (e: Exception) {
      return@withContext false
    }
    return@withContext false
  }

  fun resign() {
    rossneDao.resign(loginHelper.userId).enqueue(object : WebApiCallback<BaseServerResponse<Any>>(webApiViewProvider) {
      override fun onSuccess(body: BaseServerResponse<Any>, response: Response<BaseServerResponse<Any>>, call: Call<BaseServerResponse<Any>>) {
        // Kids come from the locally cached profile, not the server; if the profile or its rossne
        // part is null, nothing is deleted.
        loginHelper.userLoyaltyProfile?.rossne?.kids?.forEach {
          IxleraHelper.rossneKidDelete(loginHelper.userId, it.id)
        }
        // A coroutine is needed because getIsInRossneUser suspends, and Main keeps the LiveData
        // write on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
          // Poll the profile a few times until the server no longer reports the user as a member
          var checkCounter = 5
          var isResigned = getIsInRossneUser()
          // Example: if every call reports membership, there is one initial check plus five
          // re-checks, with 2.5 s of delay in total. A false result ends the loop early.
          while (isResigned && checkCounter > 0) {
            checkCounter--
            delay(500)
            isResigned = getIsInRossneUser()
          }
          // This runs whether or not the last check still reported membership.
          loginHelper.isRossne = false
          mutableRossneResignViewState.value = RossneResignViewState.Resign
        }
      }

      override fun onError(t: BaseServerResponse<Any>, errors: MutableList<String>) {
        // super runs first, so the base error handling happens before Error is posted.
        super.onError(t, errors)
        mutableRossneResignViewState.value = RossneResignViewState.Error
      }

      override fun onFailure(call: Call<BaseServerResponse<Any>>, t: Throwable) {
        super.onFailure(call, t)
        mutableRossneResignViewState.value = RossneResignViewState.Error
      }
    })
  }
}
