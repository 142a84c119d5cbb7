package pl.com.ralmetra.centauros.search.model

import com.google.gson.annotations.SerializedName

/**
 * Keys are capitalised, unlike the camelCase keys in SearchProduct.
 */
data class SearchSuggestedItem (
    @SerializedName("Articles") val articles: List<SearchArticle>,
    @SerializedName("Products") val products: List<SearchProduct>
)
