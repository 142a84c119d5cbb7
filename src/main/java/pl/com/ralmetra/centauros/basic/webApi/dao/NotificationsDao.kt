/*
 * Registers the device and its OS version, then lists, marks and deletes notifications and loads
 * the filter types. The device and OS calls return Call<Void>: they send only when executed or
 * enqueued, and they discard the reply body. The other methods suspend.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.notifications.model.MarkNotificationRequestData
import pl.com.ralmetra.centauros.notifications.model.NotificationFiltersServerResponse
import pl.com.ralmetra.centauros.notifications.model.NotificationOSVersionBody
import pl.com.ralmetra.centauros.notifications.model.NotificationServerResponse
import pl.com.ralmetra.centauros.push.model.UserDevice

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface NotificationsDao {

    @POST("notifications/CustomerDevices")
    fun addUserDevice(@Body userDevice: UserDevice): Call<Void>

    @POST("notifications/OnBoardings")
    fun updateOSVersion(@Body notificationOSVersionBody: NotificationOSVersionBody): Call<Void>

    /**
     * A null list leaves the filter out, and a list repeats notificationFilterTypes once per
     * element. The body is returned directly, so a non-2xx reply throws HttpException.
     */
    @GET("notifications/Notifications")
    suspend fun loadNotificationsAsync(
        @Query("notificationFilterTypes") map: List<String>? = null,
    ) : NotificationServerResponse

    /**
     * This PUT carries the notifications to mark in its body; markAllNotificationOpen sends no
     * body to the separate markAsRead path.
     */
    @PUT("notifications/Notifications")
    suspend fun markNotificationRead(
        @Body notificationModel: MarkNotificationRequestData,
    ) : Response<Unit>

    @PUT("notifications/Notifications/markAsRead")
    suspend fun markAllNotificationOpen() : Response<Any>

    /**
     * The DELETE has no body or query, so nothing in the request narrows what it removes.
     */
    @DELETE("notifications/Notifications")
    suspend fun removeAllNotifications() : Response<Any>

    @GET("notifications/Notifications/FilterTypes")
    suspend fun loadNotificationsFilters(): Response<BaseServerResponseV5<NotificationFiltersServerResponse>>

    @POST("notifications/Notifications/ixlera")
    suspend fun ixlera() : Response<Any>
}
