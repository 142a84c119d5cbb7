/*
 * Lets the user accept or decline a pending account-link request, identified by
 * RequestInfo.requestId. Both methods enqueue a callback-based call. Only on success do they post
 * the matching RossneLinkAccountInvitationViewState to one LiveData. Nothing is posted on failure,
 * so observers see no state change and any error handling stays with WebApiCallback.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import pl.com.ralmetra.centauros.accountLink.model.RequestInfo
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class RossneLinkAccountInvitationViewModel @Inject constructor(
        val loginHelper: LoginHelper,
        val rossneDao: RossneDao

) : RalmetraViewModel() {

    private val mutableRossneLinkAccountInvitationViewState = MutableLiveData<RossneLinkAccountInvitationViewState>()
    val rossneLinkAccountInvitationViewState: LiveData<RossneLinkAccountInvitationViewState> =
            mutableRossneLinkAccountInvitationViewState

    fun accept(requestInfo: RequestInfo) {
        rossneDao.acceptLinkRequest(requestInfo.requestId).enqueue(object : WebApiCallback<BaseServerResponse<Any>>(webApiViewProvider) {
            override fun onSuccess(
                    body: BaseServerResponse<Any>, response: Response<BaseServerResponse<Any>>, call:
            Call<BaseServerResponse<Any>>
            ) {
                // A failed accept leaves the previous state in place.
                mutableRossneLinkAccountInvitationViewState.value = RossneLinkAccountInvitationViewState.AcceptInvitation
            }

            // super is called first so any handling in WebApiCallback.onFinally still runs; this
            // override only adds a log line.
            override fun onFinally() {
                super.onFinally()
                Timber.d("onFinally")
            }
        })
    }

    fun resign(requestInfo: RequestInfo) {
        // Declining uses declineRequestV2 with the same request id that accept sends.
        rossneDao.declineRequestV2(requestInfo.requestId).enqueue(object : WebApiCallback<BaseServerResponse<Any>>(webApiViewProvider
        ) {
            override fun onSuccess(
                    body: BaseServerResponse<Any>, response: Response<BaseServerResponse<Any>>, call:
            Call<BaseServerResponse<Any>>
            ) {
                mutableRossneLinkAccountInvitationViewState.value = RossneLinkAccountInvitationViewState.ResignInvitation
            }
        })
    }

    /**
     * Each state is a singleton object, so observers can branch with when. Posting the same state
     * again still notifies active observers.
     */
    sealed class RossneLinkAccountInvitationViewState {
        object AcceptInvitation : RossneLinkAccountInvitationViewState()
        object ResignInvitation : RossneLinkAccountInvitationViewState()
    }

}
