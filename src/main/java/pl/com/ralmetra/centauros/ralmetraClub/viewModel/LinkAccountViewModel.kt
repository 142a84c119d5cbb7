package pl.com.ralmetra.centauros.ralmetraClub.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao

import retrofit2.Call
import retrofit2.Response

class LinkAccountViewModel @Inject constructor(
        val crmDao: CrmDao
) : RalmetraViewModel() {

    private val mutableLinkAccountViewState: MutableLiveData<LinkAccountViewState> = MutableLiveData()
    val linkAccountViewState: LiveData<LinkAccountViewState>
        get() = mutableLinkAccountViewState

    fun sendInvitation(email: String) {
        crmDao.linkUserRequest(email).enqueue(object : WebApiCallback<BaseServerResponse<Any>>(webApiViewProvider) {
            override fun onSuccess(body: BaseServerResponse<Any>, response: Response<BaseServerResponse<Any>>, call: Call<BaseServerResponse<Any>>) {
                mutableLinkAccountViewState.value = LinkAccountViewState.SendInvitation(email)
            }
        })
    }

    fun removeLink() {
        mutableLinkAccountViewState.value = LinkAccountViewState.LoadingProgress

        crmDao.unlinkUsers2().enqueue(object : WebApiCallback<BaseServerResponse<Any>>(webApiViewProvider) {
            override fun onSuccess(body: BaseServerResponse<Any>, response: Response<BaseServerResponse<Any>>, call: Call<BaseServerResponse<Any>>) {
                mutableLinkAccountViewState.value = LinkAccountViewState.UnLinkAccounts
            }

            override fun onResponse(call: Call<BaseServerResponse<Any>>, response: Response<BaseServerResponse<Any>>) {
                mutableLinkAccountViewState.value = LinkAccountViewState.HideProgress
                super.onResponse(call, response)
            }

            override fun onFailure(call: Call<BaseServerResponse<Any>>, t: Throwable) {
                mutableLinkAccountViewState.value = LinkAccountViewState.HideProgress
                super.onFailure(call, t)
            }
        })
    }

    sealed class LinkAccountViewState {
        object UnLinkAccounts : LinkAccountViewState()
        object LoadingProgress : LinkAccountViewState()
        object HideProgress : LinkAccountViewState()
        data class SendInvitation(val email: String) : LinkAccountViewState()
    }

}
