/*
 * Implements the dashboard user calls through an injected Retrofit.Builder, rebuilding an
 * AuthenticatedUserApiService against the game URL part of the chosen environment on every
 * request. getUserInfo sends its result into the long-lived userInfo state flow. callGetUser
 * instead returns a separate flow with the same UserModel conversion and leaves userInfo
 * untouched. changeNickOptions sends AnonymizationOptions through putAgreements and returns the
 * Unit result as a flow.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import co.lorralor.pointsavatar.common.model.EnvironmentData
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.getMainGameInternalUrlPartWithVersioning
import co.lorralor.pointsavatar.common.model.user.AnonymizationOptions
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.service.apiRequestEmitInto
import co.lorralor.pointsavatar.common.service.apiRequestFlow
import co.lorralor.pointsavatar.common.service.apiRequestTransformationFlow
import co.lorralor.pointsavatar.service.user.AuthenticatedUserApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Retrofit

class DashboardDataProviderImpl @Inject constructor(
    private val internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator: Retrofit.Builder,
) : DashboardDataProvider {

    /**
     * Starts as Loading, so collectors see a loading state until getUserInfo first writes into it;
     * as a StateFlow it holds only the latest value.
     */
    override val userInfo: MutableStateFlow<Resource<UserModel>> = MutableStateFlow(Resource.Loading())

    override suspend fun getUserInfo() {
        // apiRequestEmitInto receives userInfo as transformedFlow and a transformation that builds
        // a UserModel from the response's data field; its first argument is passed as null.
        apiRequestEmitInto(
            null,
            transformedFlow = userInfo,
            transformation = {
                UserModel(it.data)
            }
        ) {
            val service = internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator
                .baseUrl(
                    getMainGameInternalUrlPartWithVersioning(
                        EnvironmentData.environmentChosenInApp.environmentTypeModel.model
                    )
                )
                .build()
                .create(AuthenticatedUserApiService::class.java)
            service.getUserInfo()
        }
    }

    override fun changeNickOptions(payload: AnonymizationOptions): Flow<Resource<Unit>> =
            apiRequestFlow {
                val service = internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator
                    .baseUrl(
                        getMainGameInternalUrlPartWithVersioning(
                            EnvironmentData.environmentChosenInApp.environmentTypeModel.model
                        )
                    )
                    .build()
                    .create(AuthenticatedUserApiService::class.java)
                // The payload goes to putAgreements unchanged.
                service.putAgreements(payload)
            }

    /**
     * Uses the same service call and UserModel conversion as getUserInfo, but the result reaches
     * only the returned flow, not userInfo.
     */
    override fun callGetUser() = apiRequestTransformationFlow({
        UserModel(it.data)
    }) {
        val service = internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator
            .baseUrl(
                getMainGameInternalUrlPartWithVersioning(
                    EnvironmentData.environmentChosenInApp.environmentTypeModel.model
                )
            )
            .build()
            .create(AuthenticatedUserApiService::class.java)
        service.getUserInfo()
    }
}
