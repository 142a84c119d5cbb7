/*
 * Declares Retrofit endpoints for the user account under usr/api: profile and registration, email,
 * password and nick changes, shipping addresses, avatar, employee status, e-invoice data and phone
 * verification. Suspend functions return Response so callers inspect the status code, while a few
 * Call variants are run by the caller. Some paths start with a slash and some do not; Retrofit
 * resolves the first form from the host root and the second relative to the base URL, so they
 * match only when the base URL has no path. The nested UserName and PasswordBody classes are
 * request bodies for two of these endpoints.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import com.google.gson.annotations.SerializedName

import okhttp3.MultipartBody

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.phoneVerification.model.PhoneVerificationPhoneBody
import pl.com.ralmetra.centauros.phoneVerification.model.PhoneVerificationTokenBody
import pl.com.ralmetra.centauros.phoneVerification.model.PhoneVerificationTokenResponse
import pl.com.ralmetra.centauros.phoneVerification.model.PhoneVerifyAndChangeResponse
import pl.com.ralmetra.centauros.profile.model.AccountActivationToken
import pl.com.ralmetra.centauros.profile.model.Avatar
import pl.com.ralmetra.centauros.profile.model.AvatarResponseBody
import pl.com.ralmetra.centauros.profile.model.ChangeEmailBody
import pl.com.ralmetra.centauros.profile.model.ServerMessage
import pl.com.ralmetra.centauros.profile.model.User
import pl.com.ralmetra.centauros.profile.model.UserResponse
import pl.com.ralmetra.centauros.registration.model.RegistrationDataRequest
import pl.com.ralmetra.centauros.settings.employee.model.IsEmployeeResponse
import pl.com.ralmetra.centauros.settings.model.Address
import pl.com.ralmetra.centauros.settings.model.AddressBodyToSend
import pl.com.ralmetra.centauros.settings.model.PutPhoneRequestBody
import pl.com.ralmetra.centauros.settings.model.PutUserRequestBodyV2
import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoice

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface UserDaoV5 {

    /**
     * Shares its GET path with getUserBaseInfo and getUserBaseInfoAsync, but decodes the same
     * response into User instead of UserResponse.
     */
    @GET("usr/api/user")
    suspend fun getUser(): Response<BaseServerResponseV5<User>>

    @DELETE("usr/api/users")
    suspend fun deleteAccount(): Response<BaseServerResponseV5<ServerMessage>>

    @PUT("usr/api/user/phone")
    suspend fun putPhone(
        @Body body: PutPhoneRequestBody
    ): Response<BaseServerResponseV5<Any>>

    @POST("usr/api/users/activation")
    suspend fun accountActivation(
        @Body accountActivationToken: AccountActivationToken
    ): Response<Void>

    /**
     * Email change takes two steps: this POST starts it, and changeEmailConfirm sends the token
     * back with PUT on the same path.
     */
    @POST("/usr/api/users/email")
    suspend fun updateEmail(
        @Body changeEmailBody: ChangeEmailBody
    ): Response<Void>

    @PUT("/usr/api/users/email")
    suspend fun changeEmailConfirm(
        @Body token: AccountActivationToken
    ): Response<BaseServerResponseV5<ServerMessage>>

    /**
     * Both passwords travel in one PasswordBody, whose field names fix the JSON keys the server
     * receives.
     */
    @PUT("usr/api/users/password")
    suspend fun changePasswordAsync(@Body passwordBody: PasswordBody): Response<BaseServerResponseV5<ServerMessage>>

    @GET("/usr/api/user")
    fun getUserBaseInfo(): Call<BaseServerResponseV5<UserResponse>>

    @GET("/usr/api/user")
    suspend fun getUserBaseInfoAsync(): Response<BaseServerResponseV5<UserResponse>>

    @PUT("usr/api/v2/users")
    suspend fun putUserV2(
        @Body body:PutUserRequestBodyV2
    ): Response<BaseServerResponseV5<Any>>

    @GET("usr/api/users/nicks/{nick}/exists")
    suspend fun checkNickExists(@Path("nick") nick: String): Response<BaseServerResponseV5<Boolean>>

    /**
     * The body is wrapped in UserName, so the server gets an object with one newUsername key
     * rather than a bare string.
     */
    @PUT("usr/api/users/nick")
    suspend fun updateUserName(@Body newUserName: UserName): Response<BaseServerResponseV5<Any>>

    @POST("/usr/api/user/shipping/address")
    suspend fun addAddressAsync(@Body address: AddressBodyToSend): Response<BaseServerResponseV5<Any>>

    @GET("/usr/api/user/shipping/addresses")
    suspend fun getAddress(): Response<BaseServerResponseV5<List<Address>>>

    /**
     * Marks one stored address as default; Response<Void> carries no body, only the status.
     */
    @PUT("/usr/api/user/shipping/address/{addressId}/default")
    suspend fun setDefaultAddressById(@Path("addressId") addressId: Int): Response<Void>

    @DELETE("/usr/api/user/shipping/address/{id}")
    suspend fun removeAddressByIdAsync(@Path("id") id: Int): Response<BaseServerResponseV5<Any>>

    @PUT("/usr/api/user/shipping/address/{id}")
    suspend fun editAddressByIdAsync(
        @Path("id") id: Int,
        @Body address: AddressBodyToSend
    ): Response<BaseServerResponseV5<Any>>

    /**
     * Multipart sends the given part as-is, so the caller sets the form field name and content
     * type when building the MultipartBody.Part.
     */
    @Multipart
    @POST("/usr/api/user/avatar")
    suspend fun sendAvatar(@Part file: MultipartBody.Part): Response<AvatarResponseBody>

    @GET("/usr/api/user/avatar")
    suspend fun getAvatarAsync(): Response<BaseServerResponseV5<Avatar>>

    @DELETE("usr/api/user/avatar")
    suspend fun removeAvatarAsync(): Response<Void>

    @GET("/usr/api/user/avatar")
    fun getAvatar(): Call<BaseServerResponseV5<Avatar>>

    /**
     * The wrapped Int is the value the server returns for the new account.
     */
    @POST("usr/api/users")
    suspend fun registerAccountSync(
        @Body registration: RegistrationDataRequest
    ): Response<BaseServerResponseV5<Int>>

    @GET("/usr/api/users/isemployee")
    suspend fun isEmployeeAsync(): Response<BaseServerResponseV5<IsEmployeeResponse>>

    @GET("/usr/api/user/invoiceAddresses")
    fun getEInvoiceData(): Call<BaseServerResponseV5<List<TakeAndGoEInvoice>>>

    @POST("/usr/api/user/invoiceAddresses")
    fun saveEInvoiceData(@Body takeAndGoEInvoice: TakeAndGoEInvoice): Call<Void>

    /**
     * The id is nullable, but Retrofit rejects a null path value with an exception before any
     * request is sent.
     */
    @PUT("/usr/api/user/invoiceAddresses/{invoiceId}")
    fun setDefaultEInvoiceData(@Path("invoiceId") id: Int?): Call<Void>

    @DELETE("/usr/api/user/invoiceAddresses/{id}")
    fun deleteEInvoiceData(@Path("id") id: Int): Call<Void>

    /**
     * Phone verification runs in order: this call requests a token for the phone, and the token is
     * then sent to verifyPhoneNumber or verifyAndChangePhoneNumber.
     */
    @POST("usr/api/v2/users/phone/token")
    suspend fun getPhoneVerificationToken(
        @Body phone: PhoneVerificationPhoneBody
    ): Response<BaseServerResponseV5<PhoneVerificationTokenResponse>>

    @PUT("usr/api/v2/users/phone/verification")
    suspend fun verifyPhoneNumber(
        @Body token: PhoneVerificationTokenBody
    ): Response<BaseServerResponseV5<PhoneVerifyAndChangeResponse>>

    /**
     * Takes the same token body as verifyPhoneNumber but PUTs to the phone resource itself instead
     * of its verification subpath.
     */
    @PUT("usr/api/v2/users/phone")
    suspend fun verifyAndChangePhoneNumber(
        @Body token: PhoneVerificationTokenBody
    ): Response<BaseServerResponseV5<PhoneVerifyAndChangeResponse>>

    /**
     * When written by Gson, the Kotlin field userName is emitted under the key newUsername.
     */
    data class UserName(
        @SerializedName("newUsername")
        val userName: String
    )

    /**
     * Holds the current and the new password for changePasswordAsync; each SerializedName fixes
     * its JSON key.
     */
    data class PasswordBody(
        @SerializedName("oldPassword")
        val oldPassword: String,
        @SerializedName("newPassword")
        val newPassword: String
    )

}
