/*
 * Retrofit endpoints for shopping lists and their inbox. They read inbox info and mark entries
 * inactive, list products, and create, fetch, update, send, rename and change the status of lists.
 * Every method but one returns a Call that the caller must execute or enqueue.
 * updateProductOnShoppingLists1 returns a Deferred instead, which needs a coroutine call adapter
 * registered on the Retrofit instance.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import kotlinx.coroutines.Deferred

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.inbox.model.ShoppingListInbox
import pl.com.ralmetra.centauros.shoppingList.model.CreateShoppingListRequest
import pl.com.ralmetra.centauros.shoppingList.model.NewShoppingListProductV5
import pl.com.ralmetra.centauros.shoppingList.model.ShoppingList
import pl.com.ralmetra.centauros.shoppingList.model.ShoppingListProductResult
import pl.com.ralmetra.centauros.shoppingList.model.ShoppingListServerResult

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ShoppingListDao {

    @GET("shops/{shopNumber}/shoppingList/inbox")
    fun getInboxInfo(@Path("shopNumber") shopNumber: Int): Call<ShoppingListInbox.ServerResponse>

    /**
     * The id is a String path value, unlike the Int ids used by the other methods.
     */
    @GET("shoppingList/inbox/{id}/markasunactive")
    fun markAsUnactive(@Path("id") id: String): Call<BaseServerResponse.BooleanBaseServerResponse>

    @GET("v5/shops/{shopNumber}/shoppingList/products")
    fun getAllProducts(@Path("shopNumber") shopNumber: Int): Call<BaseServerResponse.IntListBaseServerResponse>

    @POST("user/{userId}/v2/shoppingList/add")
    fun addShoppingList(@Path("userId") userId: Int, @Body addList: CreateShoppingListRequest): Call<BaseServerResponse<Any>>

    /**
     * Status, Quantity and Skip fill path segments, while shopId and productQuantity are appended
     * as query parameters.
     */
    @GET("v5/shoppingList/{Status}/Quantity/{Quantity}/Skip/{Skip}")
    fun getShoppingList(@Path("Status") status: Int, @Path("Quantity") quantity: Int,
                        @Path("Skip") skip: Int, @Query("shopId") shopId: Int,
                            @Query("productQuantity") productQuantity: Int): Call<ShoppingListServerResult.ServerResponse>

    @GET("v5/user/{userId}/shoppingListProducts")
    fun getShoppingProductList(@Path("userId") userId: Int, @Query("page") page: Int,
                         @Query("pageSize") pageSize: Int, @Query("shopNumber") shopNumber: Int,
                         @Query("listId") listId: Int): Call<BaseServerResponse<ShoppingListProductResult>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments in the base URL, unlike the relative paths around it.
     */
    @GET("/v5/shoppingLists")
    fun getListWithProduct(@Query("evoId") evoId: Int): Call<BaseServerResponse<ShoppingList.List>>

    @PUT("v5/shoppingLists")
    fun updateProductOnShoppingLists(@Body newProductList: NewShoppingListProductV5): Call<BaseServerResponse<Any>>

    /**
     * Sends the same PUT as updateProductOnShoppingLists, but returns a Deferred for coroutine
     * callers.
     */
    @PUT("v5/shoppingLists")
    fun updateProductOnShoppingLists1(@Body newProductList: NewShoppingListProductV5): Deferred<Response<BaseServerResponse<Any>>>

    /**
     * The recipient address is sent as a path segment rather than in a request body.
     */
    @POST("shoppingList/{listId}/mobile/send/{recipientEmail}")
    fun sendList(@Path("listId") listId: Int, @Path("recipientEmail") recipientEmail: String): Call<BaseServerResponse<Any>>

    /**
     * The fixed Content-Length: 0 header matches this POST having no body. The leading slash
     * resolves the path from the host root.
     */
    @Headers("Content-Length: 0")
    @POST("/user/{UserId}/shoppingList/{ListId}/changeStatus/{Status}")
    fun changeStatus(@Path("UserId") userId: Int, @Path("ListId") listId: Int, @Path("Status") status: Int): Call<BaseServerResponse<Any>>

    /**
     * The new name is the entire request body, so its serialized form depends on the converter the
     * Retrofit instance uses.
     */
    @POST("shoppingList/{shoppingListId}/name")
    fun renameList(@Path("shoppingListId") shoppingListId: Int, @Body newName: String): Call<BaseServerResponse<Any>>
}
