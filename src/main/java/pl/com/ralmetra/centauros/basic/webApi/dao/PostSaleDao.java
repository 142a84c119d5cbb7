/*
 * Declares two Retrofit GET endpoints: one fetches post-sale badges, the other closes a campaign
 * whose numeric id is placed in the URL path.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.inbox.model.PostSaleBadge;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PostSaleDao {

    @GET("postSale/badge")
    Call<PostSaleBadge.ListServerResponse> getPostSale();

    @GET("postSale/close/{campaignId}")
    Call<BaseServerResponse> closePostSale(@Path("campaignId") int campaignId);
}
