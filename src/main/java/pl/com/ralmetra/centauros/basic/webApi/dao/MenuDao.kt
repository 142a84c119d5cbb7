/*
 * Retrofit endpoints for the main menu: the module order, selected by an osType query value, and
 * the main page text wrapped in BaseServerResponse.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.menu.model.MenuText
import pl.com.ralmetra.centauros.menu.model.ModuleOrder

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MenuDao {

    /**
     * Decodes into a list response type declared in ModuleOrder's companion, not into the generic
     * wrapper.
     */
    @GET("menu/GetModulesOrder")
    fun moduleOrder(@Query("osType") type: Int): Call<ModuleOrder.Companion.ListServerResponse>

    @GET("v5/mainPage/text")
    fun getMainPageText(): Call<BaseServerResponse<MenuText>>

}
