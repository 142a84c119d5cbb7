package pl.com.ralmetra.centauros.ralmetraClub.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import pl.com.ralmetra.centauros.accountLink.model.RequestInfo
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao

import retrofit2.Call
import retrofit2.Response

import timber.log.Timber

class LinkAccountInvitationViewModel @Inject constructor(
        val loginHelper: LoginHelper,
        val crmDao: CrmDao
) : RalmetraViewModel() {

    private val mutableLinkAccountInvitationViewState: MutableLiveData<LinkAccountInvitationViewState> = MutableLiveData()
    val linkAccountInvitationViewState: LiveData<LinkAccountInvitationViewState>
        get() = mutableLinkAccountInvitationViewState

    fun accept(requestInfo: RequestInfo) {
        crmDao.acceptLinkRequest(requestInfo.requestId).enqueue(object : WebApiCallback<BaseServerResponse<Any>>(webApiViewProvider) {
            override fun onSuccess(body: BaseServerResponse<Any>, response: Response<BaseServerResponse<Any>>, call: Call<BaseServerResponse<Any>>) {
                mutableLinkAccountInvitationViewState.value = LinkAccountInvitationViewState.AcceptInvitation
            }

            override fun onFinally() {
                super.onFinally()
                Timber.d("onFinally")
            }
        })
    }

    fun resign(requestInfo: RequestInfo) {
        crmDao.declineLinkRequests(requestInfo.requestId).enqueue(object : WebApiCallback<BaseServerResponse<Any>>(webApiViewProvider) {
            override fun onSuccess(body: BaseServerResponse<Any>, response: Response<BaseServerResponse<Any>>, call: Call<BaseServerResponse<Any>>) {
                mutableLinkAccountInvitationViewState.value = LinkAccountInvitationViewState.ResignInvitation
            }

            override fun onFinally() {
                super.onFinally()
                Timber.d("onFinally")
            }
        })
    }

    sealed class LinkAccountInvitationViewState {
        object AcceptInvitation : LinkAccountInvitationViewState()
        object ResignInvitation : LinkAccountInvitationViewState()
    }
}
