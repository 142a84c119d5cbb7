/*
 * Drives a search suggestion list. updateAdapter builds the rows and hands them to BaseAdapter,
 * and onCreateViewHolder and onBindViewHolder render them. Each SuggestionType picks a layout and
 * a view holder. onBindViewHolder casts the row at the same position to the model type its holder
 * expects. Holders that react to taps all share the one listener passed in, and that is how
 * suggestion, product, article, all-categories and clear-history taps leave the list.
 */
package pl.com.ralmetra.centauros.searchV6.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.catalogV6.adapters.BaseAdapter
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.searchV6.ClearHolder
import pl.com.ralmetra.centauros.searchV6.model.AllCategoryHolder
import pl.com.ralmetra.centauros.searchV6.model.Contents
import pl.com.ralmetra.centauros.searchV6.model.EmptyHolder
import pl.com.ralmetra.centauros.searchV6.model.InspirationHolder
import pl.com.ralmetra.centauros.searchV6.model.ProductHolder
import pl.com.ralmetra.centauros.searchV6.model.ProgressHolder
import pl.com.ralmetra.centauros.searchV6.model.SearchCategory
import pl.com.ralmetra.centauros.searchV6.model.SearchSuggestedItemV5
import pl.com.ralmetra.centauros.searchV6.model.SearchSuggestion
import pl.com.ralmetra.centauros.searchV6.model.SuggestionCategoryHolder
import pl.com.ralmetra.centauros.searchV6.model.SuggestionHolder
import pl.com.ralmetra.centauros.searchV6.model.TitleHolder

class SearchSuggestionAdapter(val searchSuggestionActionListener: SearchSuggestionActionListener) : BaseAdapter() {

    /**
     * onCreateViewHolder reads viewType as an index into values(), so the order of these constants
     * decides which layout each view type number gets. Reordering them changes that mapping.
     */
    enum class SuggestionType {
        SUGGESTION,
        PRODUCT,
        TITLE,
        INSPIRATION,
        EMPTY_RESULT,
        PROGRESS,
        SUGGESTION_CATEGORY,
        SHOW_ALL_CATEGORIES,
        CLEAR_HISTORY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A viewType outside 0..8 throws ArrayIndexOutOfBoundsException.
        return when (SuggestionType.values()[viewType]) {
            SuggestionType.SUGGESTION             -> SuggestionViewHolder(parent.inflateLayout(R.layout.view_search_hint),
                                                                          searchSuggestionActionListener)
            SuggestionType.PRODUCT                -> ProductViewHolder(parent.inflateLayout(R.layout.view_search_product),
                                                                       searchSuggestionActionListener)
            SuggestionType.TITLE                  -> TitleViewHolder(parent.inflateLayout(R.layout.holder_search_title))
            // This uses the same layout as TITLE rows; ClearViewHolder is what makes the clear
            // button visible.
            SuggestionType.CLEAR_HISTORY          -> ClearViewHolder(parent.inflateLayout(R.layout.holder_search_title),
                                                                     searchSuggestionActionListener)
            SuggestionType.INSPIRATION            -> InspirationViewHolder(parent.inflateLayout(R.layout.holder_search_inspiration),
                                                                           searchSuggestionActionListener)
            // Empty-result and progress rows both use EmptyViewHolder and differ only by layout.
            // onBindViewHolder has no branch for them, so nothing is bound.
            SuggestionType.EMPTY_RESULT           -> EmptyViewHolder(parent.inflateLayout(R.layout.view_search_empty))
            SuggestionType.PROGRESS               -> EmptyViewHolder(parent.inflateLayout(R.layout.viewholder_prograss_bar))
            SuggestionType.SUGGESTION_CATEGORY    -> SuggestionCategoryViewHolder(parent.inflateLayout(R.layout.view_search_category_suggestion),
                                                                                  searchSuggestionActionListener)
            SuggestionType.SHOW_ALL_CATEGORIES    -> AllCategoryViewHolder(parent.inflateLayout(R.layout.holder_search_all_actegories),
                                                                           searchSuggestionActionListener)

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes the row at this position matches the holder's type; a mismatch throws
        // ClassCastException. Holders with no branch below are left untouched.
        val element = listToShow[position]
        when (holder) {
            is SuggestionViewHolder           -> holder.bind((element as SuggestionHolder).searchSuggestion)
            is ProductViewHolder              -> holder.bind((element as ProductHolder).searchProduct, position)
            is TitleViewHolder                -> holder.bind((element as TitleHolder).text)
            is ClearViewHolder                -> holder.bind((element as ClearHolder).text)
            is InspirationViewHolder          -> holder.bind((element as InspirationHolder).searchArticle, position)
            is SuggestionCategoryViewHolder   -> (element as SuggestionCategoryHolder).let { holder.bind(it.searchSuggestion, it.searchCategory) }
            is AllCategoryViewHolder          -> holder.bind(element as AllCategoryHolder)
        }
    }

    /**
     * Rebuilds the whole row list from the latest search state and passes it to
     * updateItemsWithAnimation; a null list adds no rows.
     */
    fun updateAdapter(progress: Boolean?,
                      suggestions: List<SearchSuggestion>?,
                      suggestedProducts: List<ListProduct>?,
                      suggestedArticles: SearchSuggestedItemV5?,
                      promotionProducts: List<SliderProduct>?) {
        val newList = mutableListOf<BaseHolder>()
        // While progress is true, only a progress row is shown and every other argument is
        // ignored; a null progress counts as not in progress.
        if (progress == true) {
            newList.add(ProgressHolder())
        } else {
            val suggestionsHolder = mutableListOf<BaseHolder>()
            suggestions?.forEach { item ->
                if (item.category != null) {
                    suggestionsHolder.add(SuggestionHolder(item))
                    item.category.forEach { category ->
                        suggestionsHolder.add(SuggestionCategoryHolder(item, category))
                    }
                } else {
                    suggestionsHolder.add(SuggestionHolder(item))
                }
            }
            // The cap counts category rows too. For example, three suggestions with four
            // categories each give 15 rows, and take(10) keeps the first suggestion with its four
            // categories and the second with its four, dropping the third.
            newList.addAll(suggestionsHolder.take(10))

            // Every ListProduct is cast to SliderProduct; any other subtype throws
            // ClassCastException.
            val productHolders = suggestedProducts?.map { ProductHolder(it as SliderProduct) }
            if (productHolders?.isNotEmpty() == true) {
                // The title row is added only when there is at least one product.
                newList.add(TitleHolder("Polecane produkty"))
                newList.addAll(productHolders)
            }
            val articleHolders = suggestedArticles?.contents?.map { InspirationHolder(it) }
            if (articleHolders?.isNotEmpty() == true)
                // Article rows are appended without a title row of their own.
                newList.addAll(articleHolders)

            // The empty state appears only when suggestions, products and articles all yield no
            // rows. Promotion products are used only in that case, placed below the empty row
            // under their own title.
            if (newList.isEmpty()) {
                newList.add(EmptyHolder())
                val suggestedProductHolders = promotionProducts?.map { ProductHolder(it) }
                if (suggestedProductHolders?.isNotEmpty() == true) {
                    newList.add(TitleHolder("Sprawdź te produkty"))
                    newList.addAll(suggestedProductHolders)
                }
            }
        }
        updateItemsWithAnimation(newList)
    }

    /**
     * Callbacks for row taps. The two methods with empty default bodies may be left unimplemented,
     * and then the all-categories row and the clear button do nothing.
     */
    interface SearchSuggestionActionListener {

        fun onProductClick(sliderProduct: SliderProduct, position: Int)
        fun onSuggestionClick(searchSuggestion: SearchSuggestion, searchCategory: SearchCategory?)
        fun onArticleClick(searchArticle: Contents, position: Int)
        fun onShowAllCategoriesClick() {

        }

        fun onClearHistory() {

        }
    }
}
