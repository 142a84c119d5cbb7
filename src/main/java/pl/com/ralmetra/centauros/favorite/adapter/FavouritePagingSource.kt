/*
 * Loads favourite products page by page for Paging, filtered by the promotion flag and an optional
 * category. Loading starts at page 1 and only moves forward.
 */
package pl.com.ralmetra.centauros.favorite.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState

import javax.inject.Inject

import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.profile.useCases.FavouriteUseCase

class FavouritePagingSource @Inject constructor(
    private val favouriteUseCase: FavouriteUseCase,
    private val isOnPromotion: Boolean,
    private val categoryId: Int?
) : PagingSource<Int, SliderProduct>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SliderProduct> {
        val position = params.key ?: 1
        return try {
            val favouriteProducts = favouriteUseCase.getFavouriteProducts(position, PAGE_SIZE, isOnPromotion, categoryId)
            // A next page exists only while position is below totalPages. With 3 pages, page 3
            // gives a null nextKey, and a null response counts as 0 pages.
            LoadResult.Page(
                data = favouriteProducts?.products ?: emptyList(),
                prevKey = null,
                nextKey = if (position < favouriteProducts?.totalPages ?: 0) position + 1 else null
            )
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }

    /**
     * Refresh always restarts from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, SliderProduct>): Int? = 1

    companion object {
        const val PAGE_SIZE = 16
    }
}
