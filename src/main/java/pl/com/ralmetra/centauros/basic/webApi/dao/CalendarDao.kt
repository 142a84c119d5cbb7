package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.calendar.model.CalendarAllWindowsResponse
import pl.com.ralmetra.centauros.calendar.model.CalendarGiftSurveyBody
import pl.com.ralmetra.centauros.calendar.model.CalendarSmileAllWindowsResponse
import pl.com.ralmetra.centauros.calendar.model.DiscoverCalendarWindowBody
import pl.com.ralmetra.centauros.dashboard.network.model.CalendarContinuityResponse
import pl.com.ralmetra.centauros.dashboard.network.model.CalendarCouponNumberResponse
import pl.com.ralmetra.centauros.dashboard.network.model.CalendarWindowResponse
import pl.com.ralmetra.centauros.dashboard.network.model.VoucherCountResponse
import pl.com.ralmetra.centauros.dashboard.network.model.VoucherResponse
import pl.com.ralmetra.centauros.dropalert.model.DropAlertListResponse
import pl.com.ralmetra.centauros.dropalert.model.DropAlertPreviewsResponse
import pl.com.ralmetra.centauros.dropalert.model.DropDetailsResponse
import pl.com.ralmetra.centauros.smileDetector.model.SmileCalendarResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The "loyalty/…" and "calendar/…" paths are relative and both resolve under the base URL's path.
 * Non-2xx statuses come back in Response instead of being thrown.
 */
interface CalendarDao {
    @GET("loyalty/api/Calendar/all")
    suspend fun loadCalendar(): Response<CalendarAllWindowsResponse>

    /**
     * Same response type as loadCalendar, but served from the calendar path instead of the loyalty
     * one.
     */
    @GET("calendar/api/NewsCalendar/all")
    suspend fun loadNewsCalendar(): Response<CalendarAllWindowsResponse>

    @GET("calendar/api/DropAlertCalendar/ListActiveDrop")
    suspend fun getActiveDrops(): Response<DropAlertListResponse>

    @POST("calendar/api/NewsCalendar/discovery")
    suspend fun discoveryNewsWindow(@Body discoverCalendarWindowBody: DiscoverCalendarWindowBody): Response<CalendarWindowResponse>

    @POST("calendar/api/SeasonalCalendar/discovery/{windowId}")
    suspend fun discoveryWindowSmile(@Path("windowId") windowId: String): Response<CalendarWindowResponse>

    @POST("calendar/api/ForSmileCalendar/discovery/{windowId}")
    suspend fun discoverySmileWindow(@Path("windowId") windowId: String): Response<BaseServerResponseV5<SmileCalendarResponse>>

    /**
     * The payload type is nullable, so a successful response may carry a null
     * SmileCalendarResponse.
     */
    @GET("calendar/api/ForSmileCalendar/active")
    suspend fun getActiveCoupon(): Response<BaseServerResponseV5<SmileCalendarResponse?>>

    /**
     * The body type is nullable, so callers must handle a 2xx response with no body.
     */
    @GET("calendar/api/ForSmileCalendar/assigned")
    suspend fun getAssignedCoupon(): Response<CalendarWindowResponse?>

    @GET("loyalty/api/Calendar/{windowId}")
    suspend fun openCard(@Path("windowId") windowId: String): Response<CalendarWindowResponse>

    @POST("loyalty/api/Calendar/discovery")
    suspend fun discoveryWindow(@Body discoverCalendarWindowBody: DiscoverCalendarWindowBody): Response<CalendarWindowResponse>

    /**
     * All three query parameters are required and always sent.
     */
    @GET("loyalty/api/Calendar/continuityCheck")
    suspend fun checkGiftSurvey(
        @Query("firstWindowId") firstWindowId: String,
        @Query("lastWindowId") lastWindowId: String,
        @Query("question") question: String,
    ): Response<CalendarContinuityResponse>

    @POST("loyalty/api/Calendar/surveyResponse")
    suspend fun postCalendarGiftSurveyResponse(@Body body: CalendarGiftSurveyBody): Response<Void>

    @GET("loyalty/api/Vouchers")
    internal suspend fun loadAllVouchers(): Response<VoucherResponse>

    /**
     * The request header max-age=0 makes an HTTP cache revalidate with the server instead of
     * serving a stored copy, so the count is current.
     */
    @GET("loyalty/api/Vouchers/{voucherId}")
    @Headers("cache-control: public, max-age=0")
    internal suspend fun loadVoucherCount(@Path("voucherId") voucherId: String): Response<VoucherCountResponse>

    @GET("loyalty/api/Calendar/{windowId}/coupon/{couponId}")
    suspend fun getCouponNumber(
        @Path("windowId") windowId: String,
        @Path("couponId") couponId: Int,
    ): Response<CalendarCouponNumberResponse>

    @GET("calendar/api/SeasonalCalendar/all")
    suspend fun loadCalendarSmile(): Response<CalendarSmileAllWindowsResponse>

    /**
     * Same path as saveToDropAlert. Only PUT versus POST tells the server which action is meant,
     * so the two methods must not be swapped.
     */
    @PUT("calendar/api/DropAlertCalendar/Agreement/{calendarSettingId}")
    suspend fun removeFromDropAlert(@Path("calendarSettingId") calendarSettingId: String): Response<Void>

    @POST("calendar/api/DropAlertCalendar/Agreement/{calendarSettingId}")
    suspend fun saveToDropAlert(@Path("calendarSettingId") calendarSettingId: String): Response<Void>

    @POST("calendar/api/DropAlertCalendar/ClearedBlur/{calendarSettingId}")
    suspend fun revealToDropAlert(@Path("calendarSettingId") calendarSettingId: String): Response<Void>

    @GET("calendar/api/DropAlertCalendar/DetailPreviousDrop/{calendarSettingId}")
    internal suspend fun getPreviewDropAlert(
        @Path("calendarSettingId") calendarSettingId: String,
    ): Response<DropAlertPreviewsResponse>

    @GET("calendar/api/DropAlertCalendar/Detail/{calendarSettingId}")
    suspend fun getDropAlert(@Path("calendarSettingId") calendarSettingId: String): Response<DropDetailsResponse>
}
