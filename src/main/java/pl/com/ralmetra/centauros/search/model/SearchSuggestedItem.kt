/*
 * Pairs one search's suggested articles and products, which Gson reads from the capitalised keys
 * Articles and Products.
 */
package pl.com.ralmetra.centauros.search.model

import com.google.gson.annotations.SerializedName
import pl.com.ralmetra.centauros.inspiration.model.Content as SearchArticle

data class SearchSuggestedItem (
    @SerializedName("Articles") val articles: List<SearchArticle>,
    @SerializedName("Products") val products: List<SearchProduct>
)
