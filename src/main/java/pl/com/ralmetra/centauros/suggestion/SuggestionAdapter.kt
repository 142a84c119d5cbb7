/*
 * Shows search suggestions in a RecyclerView as five kinds of rows: headers, query suggestions,
 * products, inspirations and an empty-result row. Assigning items diffs the new list against the
 * old one through SuggestionDiffUtil and dispatches the changes. getItemViewType maps each item to
 * an int type, onCreateViewHolder builds the matching holder, and onBindViewHolder binds by holder
 * class. Product and inspiration holders share the Glide RequestManager passed in. The
 * inspiration, product and suggestion holders report taps through itemClick.
 */
package pl.com.ralmetra.centauros.suggestion

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat.setTint
import androidx.core.graphics.drawable.DrawableCompat.wrap
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import java.util.Locale
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.catalogV6.adapters.EmptyResultViewHolderV2
import pl.com.ralmetra.centauros.databinding.ItemSuggestionHeaderBinding
import pl.com.ralmetra.centauros.databinding.ItemSuggestionInspirationtBinding
import pl.com.ralmetra.centauros.databinding.ItemSuggestionProductBinding
import pl.com.ralmetra.centauros.databinding.ItemSuggestionSearchBinding
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem.Empty
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem.Header
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem.Inspiration
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem.Product
import pl.com.ralmetra.centauros.suggestion.model.SuggestionItem.Suggestion
import pl.com.ralmetra.centauros.suggestion.usecase.SuggestionViewTypeMapper
import pl.com.ralmetra.centauros.suggestion.usecase.toAdapterViewType

class SuggestionAdapter(private var glide: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callback for row taps; each holder copies the current value when it is created, so
     * reassigning it later only affects holders created after the change.
     */
    var itemClick: (item: SuggestionItem) -> Unit = { }

    var items: List<SuggestionItem> = mutableListOf()
        set(newValue) {
            // The diff is computed against the old field before it is replaced. The field is then
            // assigned before dispatchUpdatesTo, so getItemCount and getItemViewType already see
            // the new list when the resulting notify calls arrive.
            val diffUtils = DiffUtil.calculateDiff(SuggestionDiffUtil(field, newValue))
            field = newValue
            diffUtils.dispatchUpdatesTo(this)
        }

    /**
     * viewType comes from getItemViewType via toAdapterViewType; any value without a branch here
     * throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SuggestionViewTypeMapper.SuggestionItemViewType.Header.intType -> createHeaderViewHolder(LayoutInflater.from(parent.context), parent)
            SuggestionViewTypeMapper.SuggestionItemViewType.Suggestion.intType -> createSuggestionViewHolder(LayoutInflater.from(parent.context), parent)
            SuggestionViewTypeMapper.SuggestionItemViewType.Product.intType -> createProductViewHolder(LayoutInflater.from(parent.context), parent)
            SuggestionViewTypeMapper.SuggestionItemViewType.Inspiration.intType -> createInspirationViewHolder(LayoutInflater.from(parent.context), parent)
            SuggestionViewTypeMapper.SuggestionItemViewType.Empty.intType -> createEmptyViewHolder(LayoutInflater.from(parent.context), parent)
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    private fun createInspirationViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return InspirationViewHolder(glide, ItemSuggestionInspirationtBinding.inflate(layoutInflater, parent, false), itemClick)
    }

    private fun createEmptyViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // The empty-result row is inflated from a plain layout rather than a binding;
        // onBindViewHolder later passes it the query of the Empty item.
        return EmptyResultViewHolderV2(layoutInflater.inflate(R.layout.view_search_result_empty_v2, parent, false))
    }

    private fun createProductViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return ProductViewHolder(glide, ItemSuggestionProductBinding.inflate(layoutInflater, parent, false), itemClick)
    }

    private fun createSuggestionViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return SuggestionViewHolder(ItemSuggestionSearchBinding.inflate(layoutInflater, parent, false), itemClick)
    }

    private fun createHeaderViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderViewHolder(ItemSuggestionHeaderBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * Dispatches on holder class, not on view type. Each holder's bind casts the item again and
     * skips the content binding if the item is of another subtype; the empty row gets null when
     * the item at this position is not Empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(items[position])
            is SuggestionViewHolder -> holder.bind(items[position], position == 0)
            is ProductViewHolder -> holder.bind(items[position])
            is InspirationViewHolder -> holder.bind(items[position])
            is EmptyResultViewHolderV2 -> holder.bind((items[position] as? Empty)?.query)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].toAdapterViewType()

    class HeaderViewHolder(
        private val databinding: ItemSuggestionHeaderBinding,
    ) : RecyclerView.ViewHolder(databinding.root) {

        // header.title is a string resource id, resolved against the row's context.
        fun bind(suggestionItem: SuggestionItem) {
            (suggestionItem as? Header)?.let { header ->
                databinding.suggestionHeaderValue.text = databinding.root.context.getString(header.title)
            }
        }
    }

    class InspirationViewHolder(
        private var glide: RequestManager,
        private val databinding: ItemSuggestionInspirationtBinding,
        private val itemClick: (item: SuggestionItem) -> Unit
    ) :
        RecyclerView.ViewHolder(databinding.root) {

        fun bind(suggestionItem: SuggestionItem) {
            // The listener is set before the type check, so the row stays clickable and passes the
            // raw item even when it is not an Inspiration.
            databinding.root.setOnClickListener {
                itemClick(suggestionItem)
            }
            (suggestionItem as? Inspiration)?.let { inspiration ->
                databinding.inspirationTitle.text = inspiration.title
                setImage(inspiration)
            }
        }

        /**
         * Sets ic_allowances_no_photos as both placeholder and error drawable in the default
         * options of the shared RequestManager. It then loads the URL returned by
         * ImageUtils.fixUrl into the image view, scaled centerInside.
         */
        private fun setImage(inspiration: Inspiration): ViewTarget<ImageView, Drawable> =
            glide.applyDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.ic_allowances_no_photos).error(
                    getDrawable(
                        databinding.inspirationImage.context,
                        R.drawable.ic_allowances_no_photos
                    )
                )
            ).load(ImageUtils.fixUrl(inspiration.imageUrl)).centerInside()
                .into(databinding.inspirationImage)
    }

    class ProductViewHolder(
        private var glide: RequestManager,
        private val databinding: ItemSuggestionProductBinding,
        private val itemClick: (item: SuggestionItem) -> Unit
    ) :
        RecyclerView.ViewHolder(databinding.root) {

        fun bind(suggestionItem: SuggestionItem) {
            databinding.root.setOnClickListener {
                itemClick(suggestionItem)
            }
            (suggestionItem as? Product)?.let { product ->
                setImage(product)
                databinding.productTitle.text = product.title
                // Capitalises only the first character with root-locale rules, e.g. "drill set"
                // becomes "Drill set"; an empty subtitle stays empty.
                databinding.productSubtitle.text =
                    product.subtitle.replaceFirstChar { it.uppercase(Locale.ROOT) }
            }
        }

        /**
         * Loads the same way as InspirationViewHolder.setImage, but uses product.imageLink and the
         * product image view.
         */
        private fun setImage(product: Product): ViewTarget<ImageView, Drawable> =
            glide.applyDefaultRequestOptions(
                RequestOptions().placeholder(R.drawable.ic_allowances_no_photos).error(
                    getDrawable(
                        databinding.productImage.context,
                        R.drawable.ic_allowances_no_photos
                    )
                )
            ).load(ImageUtils.fixUrl(product.imageLink)).centerInside()
                .into(databinding.productImage)
    }

    class SuggestionViewHolder(
        private val databinding: ItemSuggestionSearchBinding,
        private val itemClick: (item: SuggestionItem) -> Unit
    ) :
        RecyclerView.ViewHolder(databinding.root) {

        fun bind(suggestionItem: SuggestionItem, isFirstItem: Boolean) {
            databinding.root.setOnClickListener {
                itemClick(suggestionItem)
            }
            (suggestionItem as? Suggestion)?.let { suggestion ->
                val tint =
                    if (isDarkModeOn()) Color.WHITE else databinding.root.context.getColor(R.color.base_500)

                // The icon is tinted white in night mode and base_500 otherwise; the !! throws if
                // suggestionItem.icon does not resolve to a drawable.
                val icon = getDrawable(
                    databinding.root.context,
                    suggestionItem.icon
                )!!
                setTint(wrap(icon), tint)

                databinding.searchIcon.background = icon
                // Words of the name that are absent from the typed query are shown bold.
                databinding.searchTitle.text = highlightMissingWords(suggestion.name, suggestion.query)
                // The subtitle shows a category path when both subtitle and categoryId are set,
                // otherwise a non-empty description, otherwise the view is hidden. For example,
                // subtitle "Tools > Drills" with a null categoryId and description "x" shows "x".
                if (suggestionItem.subtitle != null && suggestionItem.categoryId != null) {
                    databinding.searchSubtitle.show()
                    databinding.searchSubtitle.text = getColoredArrowsString(suggestionItem.subtitle)
                } else if (!suggestionItem.description.isNullOrEmpty()) {
                    databinding.searchSubtitle.show()
                    databinding.searchSubtitle.text = suggestionItem.description
                } else databinding.searchSubtitle.hide()
            }
        }

        /**
         *  Method that compares two strings.
         *  It highlights words that are different between initial and query string and returns it
         *  @param reference - initial string
         *  @param comparison - query string
         *
         *  return Spannable string
         */
        private fun highlightMissingWords(reference: String, comparison: String): SpannableString {
            // An empty query leaves the whole name unstyled.
            if (comparison.isEmpty()) return SpannableString(reference)
            val wordsRef = reference.split(" ")
            val wordsComp = comparison.split(" ")
            val spannable = SpannableString(reference)
            var startIndex = 0
            // Walks the name word by word. For reference "red drill bit" and query "drill",
            // startIndex goes 0, 4, 10, giving bold over 0..3, normal over 4..9 and bold over
            // 10..13. Matching is exact and case-sensitive, so "Drill" in the name would count as
            // missing.
            wordsRef.forEach { word ->
                if (!wordsComp.contains(word)) {
                    val wordStartIndex = reference.indexOf(word, startIndex)
                    val wordEndIndex = wordStartIndex + word.length
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        wordStartIndex,
                        wordEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    val wordStartIndex = reference.indexOf(word, startIndex)
                    val wordEndIndex = wordStartIndex + word.length
                    spannable.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        wordStartIndex,
                        wordEndIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Skips the word plus the single space that split removed, keeping startIndex at
                // the next word's start. Searching from there stops a repeated word from matching
                // an earlier occurrence.
                startIndex += word.length + 1
            }
            return spannable
        }

        private fun getColoredArrowsString(text: String): SpannableStringBuilder {
            // Prefixes the category path with fixed leading text before the arrows are applied.
            val baseString = "w kategorii $text"
            val spannable = SpannableStringBuilder(baseString)
            val arrow = ContextCompat.getDrawable(
                databinding.root.context,
                R.drawable.redesign23_arrow_right_red
            )
            // The arrow drawable is sized 15 by 15 via toDp, and ImageSpan draws it at these
            // bounds.
            arrow?.setBounds(0, 0, 15.toDp, 15.toDp)
            var startIndex = 0
            val maxLength = spannable.length
            startIndex = spannable.indexOf(">", startIndex)
            // Replace every ">" with the arrow image
            while (startIndex != -1 && startIndex < maxLength) {
                // Creates a new ImageSpan for each occurrence; all of them share the same arrow
                // drawable.
                val imageSpan = ImageSpan(arrow!!, ImageSpan.ALIGN_BOTTOM)
                // startIndex is advanced first, so the span covers exactly the one ">" character
                // at [startIndex - 1, startIndex) and the next search begins after it. The
                // character stays in the text, but the span draws the arrow in its place.
                startIndex++
                spannable.setSpan(
                    imageSpan,
                    startIndex - 1,
                    startIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                startIndex = spannable.indexOf(">", startIndex)
            }
            return spannable
        }

        /**
         * Returns true only when the night bits of uiMode equal UI_MODE_NIGHT_YES; an undefined
         * night mode counts as day.
         */
        private fun isDarkModeOn() =
            (databinding.root.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
