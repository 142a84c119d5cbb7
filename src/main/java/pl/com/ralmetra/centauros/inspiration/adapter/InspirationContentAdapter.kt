/*
 * Renders inspiration content blocks in a RecyclerView, one row per InspirationContentItemsModel
 * subtype. Each row passes through three steps that must agree. getItemViewType maps the item's
 * subtype to a view-type constant, onCreateViewHolder builds the holder for that constant, and
 * onBindViewHolder casts the item back to the subtype that holder expects. For example, a Quote
 * item yields QUOTE, which builds an InspirationContentQuoteViewHolder, whose bind then gets the
 * item cast to Quote. List updates go through ListAdapter using the equality-based DIFF_CALLBACK
 * declared in the same package.
 */
package pl.com.ralmetra.centauros.inspiration.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel
import pl.com.ralmetra.centauros.inspiration.viewholder.InspirationContentButtonLanguageViewHolder
import pl.com.ralmetra.centauros.inspiration.viewholder.InspirationContentButtonViewHolder
import pl.com.ralmetra.centauros.inspiration.viewholder.InspirationContentGalleryImagesViewHolder
import pl.com.ralmetra.centauros.inspiration.viewholder.InspirationContentHeaderViewHolder
import pl.com.ralmetra.centauros.inspiration.viewholder.InspirationContentQuoteViewHolder
import pl.com.ralmetra.centauros.inspiration.viewholder.InspirationContentSingleImageViewHolder
import pl.com.ralmetra.centauros.inspiration.viewholder.InspirationContentSliderInspirationViewHolder
import pl.com.ralmetra.centauros.inspiration.viewholder.InspirationContentSliderProductsViewHolder
import pl.com.ralmetra.centauros.inspiration.viewholder.InspirationContentSocialViewHolder
import pl.com.ralmetra.centauros.inspiration.viewholder.InspirationContentTextViewHolder
import pl.com.ralmetra.centauros.inspiration.viewholder.InspirationContentVideoViewHolder

/**
 * The listener goes to every created holder except the single-image one, while favoriteHelper goes
 * only to the product slider holder.
 */
class InspirationContentAdapter(
    val listener: InspirationContentListener,
    val favoriteHelper: FavoriteHelper
) : ListAdapter<InspirationContentItemsModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Receives the constant returned by getItemViewType for the position; any value not listed
     * falls back to a header holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            HEADER -> InspirationContentHeaderViewHolder.create(parent, listener)
            QUOTE -> InspirationContentQuoteViewHolder.create(parent, listener)
            GALLERY_IMAGES -> InspirationContentGalleryImagesViewHolder.create(parent, listener)
            TEXT -> InspirationContentTextViewHolder.create(parent, listener)
            SLIDER_INSPIRATION -> InspirationContentSliderInspirationViewHolder.create(
                parent,
                listener
            )
            SLIDER_PRODUCTS -> InspirationContentSliderProductsViewHolder.create(
                parent,
                listener,
                favoriteHelper
            )
            VIDEO -> InspirationContentVideoViewHolder.create(parent, listener)
            BUTTON -> InspirationContentButtonViewHolder.create(parent, listener)
            SOCIAL -> InspirationContentSocialViewHolder.create(parent, listener)
            LANGUAGE -> InspirationContentButtonLanguageViewHolder.create(parent, listener)
            SINGLE_IMAGE -> InspirationContentSingleImageViewHolder.create(parent)
            else -> InspirationContentHeaderViewHolder.create(parent, listener)
        }

    /**
     * The cast is picked by the holder's runtime class, so it relies on getItemViewType and
     * onCreateViewHolder having given this position the holder that matches its item; a mismatched
     * pair throws ClassCastException at the cast. The when has no else, so a holder class missing
     * from it is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is InspirationContentHeaderViewHolder -> holder.bind(item as InspirationContentItemsModel.Header)
            is InspirationContentGalleryImagesViewHolder -> holder.bind(item as InspirationContentItemsModel.GalleryImage)
            is InspirationContentQuoteViewHolder -> holder.bind(item as InspirationContentItemsModel.Quote)
            is InspirationContentTextViewHolder -> holder.bind(item as InspirationContentItemsModel.Text)
            is InspirationContentSliderInspirationViewHolder -> holder.bind(item as InspirationContentItemsModel.SliderInspirations)
            is InspirationContentSliderProductsViewHolder -> holder.bind(item as InspirationContentItemsModel.SliderProducts)
            is InspirationContentVideoViewHolder -> holder.bind(item as InspirationContentItemsModel.Video)
            is InspirationContentButtonViewHolder -> holder.bind(item as InspirationContentItemsModel.Button)
            is InspirationContentSocialViewHolder -> holder.bind(item as InspirationContentItemsModel.Social)
            is InspirationContentButtonLanguageViewHolder -> holder.bind(item as InspirationContentItemsModel.LanguageButton)
            is InspirationContentSingleImageViewHolder -> holder.bind(item as InspirationContentItemsModel.SingleImage)
        }
    }

    /**
     * This when is a return value with no else branch, so it must cover every subtype of
     * InspirationContentItemsModel. A new subtype will not build until it gets a constant here,
     * and that constant then needs branches in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        return when (model) {
            is InspirationContentItemsModel.Header -> HEADER
            is InspirationContentItemsModel.Quote -> QUOTE
            is InspirationContentItemsModel.GalleryImage -> GALLERY_IMAGES
            is InspirationContentItemsModel.Text -> TEXT
            is InspirationContentItemsModel.SliderInspirations -> SLIDER_INSPIRATION
            is InspirationContentItemsModel.SliderProducts -> SLIDER_PRODUCTS
            is InspirationContentItemsModel.Video -> VIDEO
            is InspirationContentItemsModel.Button -> BUTTON
            is InspirationContentItemsModel.Social -> SOCIAL
            is InspirationContentItemsModel.LanguageButton -> LANGUAGE
            is InspirationContentItemsModel.SingleImage -> SINGLE_IMAGE
        }
    }
}
