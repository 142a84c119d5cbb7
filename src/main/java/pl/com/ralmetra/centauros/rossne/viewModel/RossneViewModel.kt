/*
 * Drives the loyalty-program profile screen by publishing RossneViewState values through a
 * LiveData that the screen observes. On construction it shows a loader and asks the server whether
 * the user is enrolled, switching to NotInRossne only on an explicit false. getRossneData fetches
 * the loyalty card, then chains into getKids with that card's active programs. getKids then
 * fetches the loyalty profile and emits RossnePrograms. All results arrive through asynchronous
 * Retrofit callbacks that write to the one shared state holder, so the last callback to finish
 * decides what the screen shows.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import org.apache.commons.lang3.SerializationUtils
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.crm.enums.UserStatus
import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.profile.model.LoyaltyCardV2
import pl.com.ralmetra.centauros.profile.model.RossneActiveProgramsInfos
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import retrofit2.Call
import retrofit2.Response

class RossneViewModel @Inject constructor(
    val loginHelper: LoginHelper,
    val userDao: UserDao
) :
    RalmetraViewModel() {
    /**
     * Only this class writes here, through setValue, which LiveData requires on the main thread.
     * Observers get the read-only view below.
     */
    private val mutableProfileViewState = MutableLiveData<RossneViewState>()
    val profileViewState: LiveData<RossneViewState> = mutableProfileViewState
    fun getRossneData() {
        // The two negations cancel, so the card request is sent only when isRossne is true.
        // Otherwise nothing is emitted and the state stays as it was.
        if (!loginHelper.isRossne
                .not()
        ) {
            userDao.getCardInfoV2(loginHelper.userId)
                .enqueue(object : WebApiCallback<BaseServerResponse<LoyaltyCardV2>>(webApiViewProvider) {
                    override fun onSuccess(
                        body: BaseServerResponse<LoyaltyCardV2>,
                        response: Response<BaseServerResponse<LoyaltyCardV2>>,
                        call: Call<BaseServerResponse<LoyaltyCardV2>>
                    ) {
                        val loyaltyCard = response.body()!!.value
                        // The card request only gathers the active programs. The kids and the full
                        // profile come from a second request, so no state is emitted until that
                        // one succeeds.
                        getKids(loyaltyCard.rossneActiveProgramsInfos)
                    }

                    override fun onError(
                        t: BaseServerResponse<LoyaltyCardV2>?,
                        errors: List<String>?
                    ) {
                        super.onError(t, errors)
                        // A server-side error and a transport failure (next override) both leave
                        // the screen in EmptyLoyalty.
                        mutableProfileViewState.value = RossneViewState.EmptyLoyalty
                    }

                    override fun onFailure(
                        call: Call<BaseServerResponse<LoyaltyCardV2>>,
                        t: Throwable
                    ) {
                        super.onFailure(call, t)
                        mutableProfileViewState.value = RossneViewState.EmptyLoyalty
                    }
                })
        }

    }

    /**
     * Emits RossnePrograms with the given programs once the loyalty profile arrives. Only
     * onSuccess is overridden, so a failed request leaves the current state unchanged.
     */
    fun getKids(rossnePrograms: List<RossneActiveProgramsInfos>) {
        userDao.getLoyalityProfile(loginHelper.userId)
            .enqueue(object :
                WebApiCallback<UserLoyaltyProfile.ServerResponse>(webApiViewProvider) {
                override fun onSuccess(
                    body: UserLoyaltyProfile.ServerResponse,
                    response: Response<UserLoyaltyProfile.ServerResponse>,
                    call: Call<UserLoyaltyProfile.ServerResponse>
                ) {
                    // The unfiltered profile is kept on loginHelper. Kids are filtered on a deep
                    // serialization copy, so that stored profile keeps every kid.
                    loginHelper.userLoyaltyProfile = body.value
                    val copy = SerializationUtils.clone(body.value)
                    copy?.let {
                        // Keep only enrolled kids; the pregnancy entry is reported separately
                        val filteredKids: Kid.List = Kid.List()
                        var rossneBirthday: Kid? = null
                        // With statuses [IN_ROSSNE, IN_ROSSNE_CIAZA, any other], the list keeps
                        // only the first kid, the second becomes rossneBirthday and the third is
                        // dropped. If several kids are IN_ROSSNE_CIAZA, the last one wins.
                        copy.rossne?.kids?.forEach { kid ->
                            if (kid.status == UserStatus.IN_ROSSNE) {
                                filteredKids.add(kid)
                            } else if (kid.status == UserStatus.IN_ROSSNE_CIAZA) {
                                rossneBirthday = kid
                            }
                        }
                        copy.rossne?.kids = filteredKids
                        // A null rossne section yields an empty kid list. The profile passed along
                        // is a fresh clone of the server value, so it still holds the unfiltered
                        // kids.
                        mutableProfileViewState.value = RossneViewState.RossnePrograms(rossnePrograms,
                            copy.rossne?.kids ?: arrayListOf(), rossneBirthday, SerializationUtils.clone(body.value))
                    }
                }
            })
    }

    /**
     * Starts in Loader. Only an explicit false from isInRossne changes the state to NotInRossne;
     * true, null, or an unsuccessful response leave Loader as it is.
     */
    private fun getIsInRossne(){
        mutableProfileViewState.value = RossneViewState.Loader
        userDao.getLoyalityProfile(loginHelper.userId)
            .enqueue(object : WebApiCallback<UserLoyaltyProfile.ServerResponse>(webApiViewProvider) {
                override fun onSuccess(
                    body: UserLoyaltyProfile.ServerResponse?,
                    response: Response<UserLoyaltyProfile.ServerResponse>?,
                    call: Call<UserLoyaltyProfile.ServerResponse>
                ) {
                    response?.let {
                        if(it.isSuccessful){
                            it.body()?.value?.isInRossne?.let{
                                if(!it){
                                    mutableProfileViewState.value = RossneViewState.NotInRossne
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * The init block must follow the declaration of mutableProfileViewState. Kotlin runs
     * initializers in source order, and the field would still be null when getIsInRossne writes to
     * it.
     */
    init {
        getIsInRossne()
    }
    /**
     * The closed set of screen states, so an observer's when over them can be exhaustive.
     * RossnePrograms carries the data for the main program view.
     */
    sealed class RossneViewState {
        object EmptyLoyalty : RossneViewState()
        object NotInRossne: RossneViewState()
        object LinkAccount: RossneViewState()
        data class LinkAccountSummary(val email: String) : RossneViewState()
        data class Error(val message: String = "") : RossneViewState()
        data class RossnePrograms(
            val rossnePrograms: List<RossneActiveProgramsInfos>,
            val kids: List<Kid>, val rossneBirthday: Kid?, val userLoyaltyProfile: UserLoyaltyProfile
        ) : RossneViewState()
        data class NewsletterInfo(val userAgreement: UserAgreement) : RossneViewState()
        object NewsletterAccepted : RossneViewState()
        object NewsletterResign : RossneViewState()
        object Loader : RossneViewState()
        object KidAdd : RossneViewState()
        data class LinkedAccount(val email: String) : RossneViewState()
    }
}
