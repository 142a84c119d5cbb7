/*
 * Declares Retrofit endpoints for search suggestions, full product search and content listing.
 * Suggested items are offered in two forms on the same URL. One returns a Call; the other returns
 * a coroutine Deferred wrapping the Response, which needs a coroutine-aware call adapter
 * registered on the Retrofit instance. The other endpoints return plain Calls.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao;

import java.util.List;

import kotlinx.coroutines.Deferred;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.inspiration.model.Content;
import pl.com.ralmetra.centauros.search.model.SearchResult;
import pl.com.ralmetra.centauros.search.model.SearchSuggestedItem;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchDao {

    /**
     * The phrase is placed in the path URL-encoded, so spaces and other reserved characters are
     * escaped rather than sent raw.
     */
    @GET("suggestions/{queryPhrase}")
    Call<BaseServerResponse.StringListBaseServerResponse> suggestion(@Path("queryPhrase") String queryPhrase);

    @GET("v5/suggestions/{queryPhrase}/items")
    Deferred<Response<BaseServerResponse<SearchSuggestedItem>>> suggestionItemsDefferer(@Path("queryPhrase") String queryPhrase, @Query("shopNumber") int shopNumber, @Query("ArticleQuantity") int articleCount, @Query("ProductQuantity") int productCount);

    @GET("v5/suggestions/{queryPhrase}/items")
    Call<BaseServerResponse<SearchSuggestedItem>> suggestionItems(@Path("queryPhrase") String queryPhrase, @Query("shopNumber") int shopNumber, @Query("ArticleQuantity") int articleCount, @Query("ProductQuantity") int productCount);

    /**
     * List parameters expand to one query pair per element, for example
     * ProductStatus=1&ProductStatus=3. Null String or List arguments are left out of the URL,
     * while primitive ones are always sent.
     */
    @GET("search")
    Call<SearchResult.ServerResponse> search(
            @Query("Query") String query,
            @Query("Rows") int rows,
            @Query("Skip") int skip,
            @Query("Sort") int sort,
            @Query("ItemType") String sortByCategoryViewmodel,
            @Query("ItemKind") String itemType,
            @Query("PriceFrom") String fromPrice,
            @Query("PriceTo") String toPrice,
            @Query("CategoryId") int categoryId,
            @Query("ProductStatus") List<Integer> productStatus,
            @Query("ProductBrands") List<String> productBrands,
            @Query("FromAvgRating") double fromAvgRating,
            @Query("CategoryPath") String categoryPath,
            @Query("ShopNumber") int shopNumber);

    /**
     * ArticleType=0 is fixed in the relative URL, and Retrofit appends Page, PageSize and Search
     * after it.
     */
    @GET("contents/list?ArticleType=0")
    Call<BaseServerResponse<List<Content>>> inspirations(
            @Query("Page") int page,
            @Query("PageSize") int pageSize,
            @Query("Search") String search
    );
}
