/*
 * Shows brand facet values in a RecyclerView, either grouped under first-letter headers or as a
 * flat search result, with a single placeholder row when a search finds nothing. updateBrandsList
 * rebuilds the shared itemsWithHeaders list. The runtime type of each element (Char header,
 * FacetValue brand, String search phrase) picks the view type, the holder and the bind path.
 * brandLetters keeps one entry per header in the same order so the SectionIndexer methods can jump
 * to a letter. Brand rows read selectedBrands when bound and report taps to the listener, and
 * matching parts of a name are bolded off the main thread while a query is active.
 */
package pl.com.ralmetra.centauros.filterV6.adapters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.recyclerview.widget.RecyclerView
import java.text.Normalizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ItemBrandEmptyBinding
import pl.com.ralmetra.centauros.databinding.ItemBrandHeaderBinding
import pl.com.ralmetra.centauros.databinding.ItemBrandSelectBinding
import pl.com.ralmetra.centauros.searchV6.model.FacetValue

class BrandsAdapterV2(
    private val onBrandSelectListener: OnBrandSelectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionIndexer {

    private var brands: List<FacetValue> = emptyList()
    private var selectedBrands: List<FacetValue>? = null
    /**
     * Sections for the indexer; built only in grouped mode, so it stays empty while a query is
     * active.
     */
    private val brandLetters = mutableListOf<String>()
    /**
     * Mixed list whose element types decide row kinds; cleared and refilled on every
     * updateBrandsList call.
     */
    private val itemsWithHeaders = mutableListOf<Any>()
    private var query: String? = null

    /**
     * Appends without clearing, so the caller must clear both lists first. Headers are emitted
     * whenever the first letter changes, so brands must arrive sorted by first character or a
     * letter repeats. Example: adidas, Apple, 3M, Bosch gives 'A', adidas, Apple, 'B', Bosch, '#',
     * 3M and sections A, B, #.
     */
    private fun generateItemsWithHeaders() {
        val brandsOthers: List<FacetValue> = mutableListOf()
        var lastLetter: Char? = null

        for (brand in brands) {
            // get brand name's first character
            val uppercaseFirstLetter = brand.name[0].toString().uppercase()

            // Comparing the uppercased character puts "adidas" and "Apple" under one header; a
            // non-letter still updates lastLetter but gets no header here.
            if (lastLetter == null || uppercaseFirstLetter[0] != lastLetter) {
                // update last letter
                lastLetter = uppercaseFirstLetter[0]
                if (uppercaseFirstLetter.toCharArray().first().isLetter()) {
                    brandLetters.add(uppercaseFirstLetter)
                    // add first letter to list with headers
                    itemsWithHeaders.add(lastLetter)
                }
            }

            // add brand to list with headers if brand begins with a letter
            // otherwise add brand to list with others
            if (uppercaseFirstLetter.toCharArray().first().isLetter()) {
                itemsWithHeaders.add(brand)
            } else {
                (brandsOthers as MutableList<FacetValue>).add(brand)
            }
        }

        // Non-letter brands always go last under a single '#' header, whatever their position in
        // the input.
        if (brandsOthers.isNotEmpty()) {
            brandLetters.add("#")
            itemsWithHeaders.add('#')
            itemsWithHeaders.addAll(brandsOthers)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType){
            TYPE_HEADER -> {
                val binding = ItemBrandHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            TYPE_EMPTY ->{
                val binding = ItemBrandEmptyBinding.inflate(inflater, parent, false)
                EmptyViewHolder(binding)
            }
            else ->{
                val binding = ItemBrandSelectBinding.inflate(inflater, parent, false)
                BrandsViewHolder(binding)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {

        // A String element occurs only as the lone no-results row.
        return if(itemsWithHeaders[position] is String){
            TYPE_EMPTY
        }else if (itemsWithHeaders[position] is Char) {
            TYPE_HEADER
        }else{
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // create header view
                holder.bind(itemsWithHeaders[position] as Char)
            }
            is BrandsViewHolder -> {
                val brand = itemsWithHeaders[position] as FacetValue
                // determinate if brand is checked
                holder.bind(brand, onBrandSelectListener, query ?: "")
            }

            is EmptyViewHolder -> {
                holder.bind(itemsWithHeaders[position] as String)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsWithHeaders.size
    }

    /**
     * Picks one of three layouts: an empty query gives grouped headers; a query with no brands
     * gives one row holding the query text; otherwise a flat list with no headers.
     */
    fun updateBrandsList(brandList: List<FacetValue>, selectedBrands: List<FacetValue>?, querySearchResult: String) {
        this.brands = brandList
        this.selectedBrands = selectedBrands

        itemsWithHeaders.clear()
        brandLetters.clear()
        query = querySearchResult

        if(querySearchResult.isEmpty()){
            generateItemsWithHeaders()
        }else if(brandList.isEmpty()){
            itemsWithHeaders.add(querySearchResult)
        }else{
            itemsWithHeaders.addAll(brands)
        }

        notifyDataSetChanged()
    }

    /**
     * The row set does not change, so a full rebind is enough to refresh every checkbox from the
     * new selection.
     */
    fun updateSelectedBrands(selectedBrands: List<FacetValue>?) {
        this.selectedBrands = selectedBrands
        notifyDataSetChanged()
    }

    override fun getSections(): Array<String> {
        return brandLetters.toTypedArray()
    }

    /**
     * Linear scan for the first Char header equal to the section's character; returns -1 if none
     * matches. sectionIndex must lie within brandLetters or the lookup throws.
     */
    override fun getPositionForSection(sectionIndex: Int): Int {
        var characterPosition = -1
        for ((position, item) in itemsWithHeaders.withIndex()) {
            if (item is Char) {
                if (brandLetters[sectionIndex][0] == item) {
                    characterPosition = position
                    break
                }
            }
        }
        return characterPosition
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    inner class BrandsViewHolder(val binding: ItemBrandSelectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(brand: FacetValue, onBrandSelectListener: OnBrandSelectListener, query: String) {
            setTitle(brand.name, query)
            // Both the row click and the checkbox change go through onClick, which decides by the
            // stored selection rather than by the checkbox state.
            binding.check.setCheckedWithoutListener(isBrandSelected(brand))
            itemView.setOnClickListener { onClick(brand, onBrandSelectListener) }
            binding.check.onCheckedChange = { onClick(brand, onBrandSelectListener) }
        }

        /**
         * Only reports the toggle; selectedBrands changes only through updateBrandsList or
         * updateSelectedBrands.
         */
        private fun onClick(brand: FacetValue, onBrandSelectListener: OnBrandSelectListener){
            if (isBrandSelected(brand)) {
                onBrandSelectListener.onBrandRemove(brand)
            } else {
                onBrandSelectListener.onBrandSelect(brand)
            }
        }

        fun isBrandSelected(brand: FacetValue): Boolean{

            // Matches by key, so an equal brand from a different list instance still counts as
            // selected.
            return (selectedBrands?.firstOrNull { it.key  == brand.key} != null)
        }

        private var titleJob: Job? = null

        private fun setTitle(title: String, query: String){
            // Holders are recycled, so a slow highlight started for an earlier brand is cancelled
            // before it can overwrite this row's title.
            titleJob?.cancel()
            titleJob = CoroutineScope(Dispatchers.Main).launch {
                if(query.isNotEmpty()) {
                    val stringBuilder = withContext(Dispatchers.Default){
                        boldMatches(title, query)
                    }
                    binding.title.text = stringBuilder
                } else binding.title.text = title
            }

        }

        /**
         * Strips special characters and diacritics and lowercases the text
         */
        private fun normalizeText(s: String): String {
            // NFD splits accented letters into a base letter plus a combining mark, which is then
            // stripped. Example: "Café-Bar" becomes "cafebar".
            val normalized = Normalizer.normalize(s, Normalizer.Form.NFD)
                .replace(Regex("[^\\p{L}\\d ]"), "") // Remove special characters but keep letters, digits, and spaces
                .replace(Regex("\\p{M}"), "")          // Remove combining diacritics
            return normalized.lowercase()                          // Convert text to lowercase
        }

        private fun boldMatches(text: String, query: String): SpannableStringBuilder {
            val spannableString = SpannableStringBuilder(text)
            val normalizedText = normalizeText(text)
            val normalizedQuery = normalizeText(query).trim()
            if (normalizedQuery.isEmpty()) return spannableString

            // Map normalized index to original text index
            val normalizedToOriginalMap = mutableListOf<Int>()
            var normalizedIndex = 0
            for (i in text.indices) {
                val originalChar = text[i]
                val normalizedChar = normalizeText(originalChar.toString())
                // Characters that normalize to nothing, such as '-', add no entry. For "Café-Bar"
                // the map is 0,1,2,3,5,6,7.
                if (normalizedIndex < normalizedText.length && normalizedChar == normalizedText[normalizedIndex].toString()) {
                    normalizedToOriginalMap.add(i)
                    normalizedIndex++
                }
            }

            var startIndex = 0
            while (startIndex < normalizedText.length) {
                val index = normalizedText.indexOf(normalizedQuery, startIndex)
                if (index == -1) break

                // Skips a match whose start has no mapped original index instead of throwing.
                if (index < normalizedToOriginalMap.size) {
                    val originalStartIndex = normalizedToOriginalMap[index]
                    var endIndex = index + normalizedQuery.length
                    // End is the original index of the match's last character plus one. Example:
                    // query "eb" in "Café-Bar" matches at 3, map[3]=3 and map[4]+1=6, so "é-B" is
                    // bolded.
                    val originalEndIndex = if (endIndex - 1 < normalizedToOriginalMap.size) {
                        normalizedToOriginalMap[endIndex - 1] + 1
                    } else text.length // Default to end of text if index is out of bounds

                    spannableString.setSpan(StyleSpan(Typeface.BOLD), originalStartIndex, originalEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Advancing by one rather than by the query length also finds overlapping matches;
                // their spans simply overlap.
                startIndex = index + 1
            }

            return spannableString
        }
    }

    class HeaderViewHolder(private val binding: ItemBrandHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header: Char) {
            binding.title.text = header.toString()
        }
    }

    class EmptyViewHolder(private val binding: ItemBrandEmptyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(searchPhrase: String?) {
            // A null phrase is formatted as an empty string.
            binding.searchNoResultTitle.text = (itemView.context.getString(R.string.no_search_found_for_query, searchPhrase ?: ""))
        }
    }

    interface OnBrandSelectListener {
        fun onBrandSelect(brand: FacetValue)
        fun onBrandRemove(brand: FacetValue)
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_EMPTY = 2
    }
}
