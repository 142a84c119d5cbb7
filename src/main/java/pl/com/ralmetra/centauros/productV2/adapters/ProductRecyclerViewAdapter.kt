/*
 * Shows a product detail screen as a RecyclerView of mixed rows: each ProductRecyclerModel carries
 * a productRecyclerViewType that picks the layout, the inner ViewHolder and the fields that bind
 * it. The row list lives in productRecyclerModels and is replaced through updateRecyclerView.
 * Holders read that list again when the user acts, to find other rows: the AVAILABILITY row caps
 * the header's quantity picker, and the OPINION row is where the header's rating bar scrolls to.
 * User actions go to ProductListener, and product sliders go through SliderListener and a
 * SliderAdapterNew cached on each slider model. Expandable text sections and the opinions section
 * report a section index worked out from the current row order.
 */
package pl.com.ralmetra.centauros.productV2.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.squareup.picasso.Picasso
import org.jetbrains.anko.sdk27.coroutines.onEditorAction
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.adapters.SliderAdapterNew
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.enums.CmpType
import pl.com.ralmetra.centauros.basic.extensions.afterTextChanged
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setDarkMode
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.basic.intefaces.SliderListener
import pl.com.ralmetra.centauros.basic.intefaces.SliderProductListener
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.views.PriceViewHelper
import pl.com.ralmetra.centauros.databinding.HolderProductOpinionV6NewBinding
import pl.com.ralmetra.centauros.databinding.ViewholderProductAdditionBinding
import pl.com.ralmetra.centauros.databinding.ViewholderProductAvailabilityBinding
import pl.com.ralmetra.centauros.databinding.ViewholderProductCmpBinding
import pl.com.ralmetra.centauros.databinding.ViewholderProductDeliveryBinding
import pl.com.ralmetra.centauros.databinding.ViewholderProductHeaderBinding
import pl.com.ralmetra.centauros.databinding.ViewholderProductInspirationBinding
import pl.com.ralmetra.centauros.databinding.ViewholderProductRichContentBinding
import pl.com.ralmetra.centauros.databinding.ViewholderProductSliderBinding
import pl.com.ralmetra.centauros.databinding.ViewholderProductTagsBinding
import pl.com.ralmetra.centauros.delivery.model.ProductTiles
import pl.com.ralmetra.centauros.product.AvailabilityHelper
import pl.com.ralmetra.centauros.product.model.Advice
import pl.com.ralmetra.centauros.productAvailability.model.ProductSingleAvailability
import pl.com.ralmetra.centauros.productV2.diffUtil.ProductRecyclerViewDiffUtils
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.ProductRecyclerViewTypes
import pl.com.ralmetra.centauros.productV2.enums.ProductSliderTypes
import pl.com.ralmetra.centauros.productV2.enums.Promotions
import pl.com.ralmetra.centauros.productV2.interfaces.ProductListener
import pl.com.ralmetra.centauros.productV2.model.OpinionAdapterItem
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.ProductRatings
import pl.com.ralmetra.centauros.productV2.model.ProductRecyclerModel
import pl.com.ralmetra.centauros.productV2.model.ProductRecyclerViewSlider
import pl.com.ralmetra.centauros.productV2.model.ProductStockResponse
import pl.com.ralmetra.centauros.productV2.model.Products
import pl.com.ralmetra.centauros.productV2.model.TagsGroup
import pl.com.ralmetra.centauros.search.enums.StatusType
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Apart from layout inflation, context is used only to build FlexboxLayoutManager instances.
 * parcelable is a saved layout-manager state that the header restores into the color-variant list.
 * recyclerView and nestedScrollView are used only by the header's jump to the opinions section;
 * when either is null, that step quietly does nothing.
 */
class ProductRecyclerViewAdapter(
    private val context: Context?,
    private val productListener: ProductListener,
    private val sliderListener: SliderListener,
    private var preferencesHelper: PreferencesHelper,
    private val favoriteHelper: FavoriteHelper,
    private val parcelable: Parcelable?,
    private val recyclerView: RecyclerView? = null,
    private val nestedScrollView: NestedScrollView? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for every row. Holders look up other rows in it by type while the user
     * interacts, so it must always match what RecyclerView was last told. Replace it through
     * updateRecyclerView rather than editing it directly.
     */
    val productRecyclerModels: MutableList<ProductRecyclerModel> = mutableListOf()
    /**
     * Holds the binding of the most recently bound header row; it is set on each header bind.
     */
    private var headerView: ViewholderProductHeaderBinding? = null

    /**
     * viewType is the enum ordinal produced by getItemViewType, so the two methods must use the
     * same enum. The when is an expression with no else, so every ProductRecyclerViewTypes entry
     * must map to a holder here, or the code does not compile.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // entries[viewType] reverses ordinal. A value outside the enum's range would throw
        // IndexOutOfBoundsException.
        return when (ProductRecyclerViewTypes.entries[viewType]) {

            (ProductRecyclerViewTypes.HEADER) -> {
                val view = inflater.inflate(R.layout.viewholder_product_header, parent, false)
                ProductHeaderViewHolder(view)
            }

            (ProductRecyclerViewTypes.SLIDER) -> ProductSliderViewHolder(inflater.inflate(R.layout.viewholder_product_slider, parent, false))
            (ProductRecyclerViewTypes.OPINION) -> ProductOpinionViewHolder(inflater.inflate(R.layout.holder_product_opinion_v6_new, parent, false))
            (ProductRecyclerViewTypes.ADDITION_DESCRIPTION),
            (ProductRecyclerViewTypes.ADDITION_COMPONENTS),
            (ProductRecyclerViewTypes.ADDITION_NUTRITION),
            (ProductRecyclerViewTypes.ADDITIONAL_INFORMATION),
            (ProductRecyclerViewTypes.FEEL_ATMOSPHERE_DESCRIPTION),
            -> ProductAdditionTextViewHolder(inflater.inflate(R.layout.viewholder_product_addition, parent, false))

            (ProductRecyclerViewTypes.INSPIRATION) -> ProductInspirationViewHolder(inflater.inflate(R.layout.viewholder_product_inspiration, parent, false))
            (ProductRecyclerViewTypes.RICH_CONTENT) -> {
                val view = inflater.inflate(R.layout.viewholder_product_rich_content, parent, false)
                ProductRichContentViewHolder(view)
            }

            (ProductRecyclerViewTypes.SEPARATOR) -> {
                val view = inflater.inflate(R.layout.viewholder_product_separator, parent, false)
                SeparatorViewHolder(view)
            }

            (ProductRecyclerViewTypes.AVAILABILITY) -> {
                val view = inflater.inflate(R.layout.viewholder_product_availability, parent, false)
                ProductAvailabilityViewHolder(view)
            }

            (ProductRecyclerViewTypes.DELIVERY) -> {
                val view = inflater.inflate(R.layout.viewholder_product_delivery, parent, false)
                ProductDeliveryViewHolder(view)
            }

            (ProductRecyclerViewTypes.PRODUCT_TAGS) -> {
                val view = inflater.inflate(R.layout.viewholder_product_tags, parent, false)
                ProductTagsViewHolder(view)
            }

            (ProductRecyclerViewTypes.CMP_PROMOTION),
            (ProductRecyclerViewTypes.SEASONAL_PROMOTION),
            -> ProductCmpViewHolder(inflater.inflate(R.layout.viewholder_product_cmp, parent, false))
        }
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder made for the same type. If
     * the two when blocks disagree for a type, the cast throws ClassCastException at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = productRecyclerModels[position]
        when (item.productRecyclerViewType) {
            (ProductRecyclerViewTypes.HEADER) -> {
                (holder as ProductHeaderViewHolder).bind(
                    product = item.product,
                    productRatings = item.productRatings,
                )
            }

            (ProductRecyclerViewTypes.SLIDER) -> {
                (holder as ProductSliderViewHolder).bind(item.productRecyclerViewSlider)
            }

            (ProductRecyclerViewTypes.OPINION) -> {
                (holder as ProductOpinionViewHolder).bind(item)
            }

            (ProductRecyclerViewTypes.ADDITION_DESCRIPTION),
            (ProductRecyclerViewTypes.ADDITION_COMPONENTS),
            (ProductRecyclerViewTypes.ADDITION_NUTRITION),
            (ProductRecyclerViewTypes.ADDITIONAL_INFORMATION),
            (ProductRecyclerViewTypes.FEEL_ATMOSPHERE_DESCRIPTION),
            -> {
                (holder as ProductAdditionTextViewHolder).bind(item)
            }

            (ProductRecyclerViewTypes.INSPIRATION) -> {
                (holder as ProductInspirationViewHolder).bind(
                    inspirations = item.advice,
                )
            }

            (ProductRecyclerViewTypes.RICH_CONTENT) -> {
                (holder as ProductRichContentViewHolder).bind(
                    hasSpecialPromotion = item.hasSpecialPromotion,
                )
            }

            (ProductRecyclerViewTypes.SEPARATOR) -> {}

            (ProductRecyclerViewTypes.AVAILABILITY) -> {
                (holder as ProductAvailabilityViewHolder).bind(
                    item.productAvailability,
                    item.delivery,
                    item.productOnStock,
                    item.isProductNotificationSet,
                    item.isProductNotificationEnabled,
                    item.product,
                    item.productShelves,
                    item.availabilityUpdatedOn
                )
            }

            (ProductRecyclerViewTypes.DELIVERY) -> {
                (holder as ProductDeliveryViewHolder).bind(
                    productDelivery = item.delivery,
                    productStockResponse = item.productOnStock,
                    product = item.product,
                )
            }

            (ProductRecyclerViewTypes.PRODUCT_TAGS) -> {
                (holder as ProductTagsViewHolder).bind(
                    tagGroups = item.tagGroups,
                )
            }

            (ProductRecyclerViewTypes.CMP_PROMOTION),
            (ProductRecyclerViewTypes.SEASONAL_PROMOTION),
            -> {
                (holder as ProductCmpViewHolder).bind(
                    cmpType = item.cmpType,
                    cmpDescription = item.cmpDescription,
                )
            }
        }
    }

    override fun getItemCount(): Int = productRecyclerModels.size

    /**
     * The enum ordinal is the view type, so reordering enum entries changes view type values, but
     * it stays consistent inside one run.
     */
    override fun getItemViewType(position: Int): Int = productRecyclerModels[position].productRecyclerViewType.ordinal

    /**
     * The diff is worked out while productRecyclerModels still holds the old rows; only then is
     * the list swapped and the changes dispatched. The closing notifyDataSetChanged then asks
     * RecyclerView to rebind every row as well.
     */
    fun updateRecyclerView(newProductRecyclerModels: List<ProductRecyclerModel>) {
        timber.log.Timber.i("updateRecyclerView ${newProductRecyclerModels.size}")
        // calculateDiff runs on the calling thread, so a long list costs main-thread time if
        // called from the UI.
        val diff = DiffUtil.calculateDiff(ProductRecyclerViewDiffUtils(productRecyclerModels, newProductRecyclerModels))
        productRecyclerModels.clear()
        productRecyclerModels.addAll(newProductRecyclerModels)
        diff.dispatchUpdatesTo(this)
        this.notifyDataSetChanged()
    }

    /**
     * Only slider rows that have been bound at least once have a cached adapterNew; unbound
     * sliders are skipped by the safe call. The refresh reaches the cached adapters without
     * rebinding the outer rows.
     */
    fun updateSliders() {
        productRecyclerModels.filter { it.productRecyclerViewType == ProductRecyclerViewTypes.SLIDER }.forEach {
            it.productRecyclerViewSlider?.adapterNew?.notifyDataSetChanged()
        }
    }

    /**
     * Binds product name, caption, unit, id, ratings, color variants, price, promotion text and
     * the quantity picker. The quantity limit comes from the AVAILABILITY row's stock, looked up
     * each time it is needed rather than stored.
     */
    inner class ProductHeaderViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        val binding = ViewholderProductHeaderBinding.bind(view)
        /**
         * Built once per holder, so the copied price settings apply to every product this holder
         * later shows.
         */
        private val priceViewHelper: PriceViewHelper = PriceViewHelper(
            context = itemView.context,
            priceComponentActualPrice = binding.priceComponentActualPrice,
            priceComponentOldPrice = binding.priceComponentOldPrice,
            priceOldPrice = binding.priceOldPrice,
            priceComponentOmnibusPrice = binding.priceComponentOmnibusPrice,
            loyaltyPriceView = binding.priceComponentNewCrm,
            priceComponentNewPricePerMl = binding.priceComponentNewPricePerMl,
            priceComponentOldPricePerMl = binding.priceComponentOldPricePerMl
        ).apply {
            priceComponentSettings = priceComponentSettings.copy(
                hideIfUpComing = true,
                hiddenPriceViesAsInvisible = true,
                missingOmnibusPriceIsGone = true,
                omnibusHideType = 8,
                scalePrice = false,
            )
        }

        /**
         * afterTextChanged adds a listener and does not replace one. This flag keeps a rebound
         * holder from stacking a second quantity watcher, while the editor and click listeners
         * below are reassigned on each bind.
         */
        private var isQuantityWatcherSet = false

        fun bind(
            product: Product?,
            productRatings: ProductRatings?,
        ) {
            // Records this binding as the header binding each time a header is bound.
            headerView = binding
            // With a null product the holder keeps whatever it showed before.
            if (product != null) {
                // LinkMovementMethod is what delivers taps to the ClickableSpan on the brand part
                // of the name; without it the brand text would not react.
                binding.productName.movementMethod = LinkMovementMethod.getInstance()
                binding.productName.text = createProductBrandName(
                    brandName = product.brand,
                    productName = product.name,
                ) { brand ->
                    product.brandId?.let { brandId ->
                        productListener.onClickBrand(
                            brandId = brandId,
                            brandName = product.brand ?: ""
                        )
                    }
                }
                product.caption?.let {
                    // Upper-cases only the first character, e.g. "soft towel" becomes "Soft
                    // towel"; an empty caption stays empty.
                    binding.productDescription.text = it.take(1).uppercase() + it.drop(1)
                }
                binding.productHeaderUnit.text = product.unit
                binding.productId.text = itemView.context.getString(R.string.product_id_label, product.id)
                if (productRatings != null) {
                    setUpReviews(productRatings)
                }
                setupColorVariants(product)
                setUpQuantity()

                // Availability combines the product's state (AVAILABLE when missing), its price,
                // and whether the AVAILABILITY row reports stock above zero. No stock row counts
                // as no stock.
                val availability =
                    AvailabilityHelper.resolveAvailability(product.availability ?: Availability.AVAILABLE, product.price, getCurrentQuantityProductOnStock()?.let { it > 0 } ?: false)
                // The quantity picker and the unavailable banner and text are mutually exclusive,
                // both driven by the same isAvailable flag.
                binding.quantityContainer.visibleIfTrue(availability.isAvailable)
                binding.unavailableBanner.visibleIfTrue(!availability.isAvailable)
                binding.unavailableText.visibleIfTrue(!availability.isAvailable)
                binding.unavailableText.text = AvailabilityHelper.resolveNotAvailableMessage(availability)
                val priceData = product.parseToSliderProduct()
                priceViewHelper.setPriceForProduct(priceData)
                setupPromotion(product)
            }
        }

        /**
         * Gives the brand part of the product name a tap handler and a bold font. The holder
         * reference is only used to reach a Context for loading the font.
         */
        inner class BrandClickableSpan(
            private val onBrandClicked: (String) -> Unit,
            private val brand: String,
            private val holder: ProductHeaderViewHolder,
        ) : ClickableSpan() {

            override fun onClick(widget: View) {
                onBrandClicked(brand)
            }

            /**
             * super applies ClickableSpan's default link drawing before the typeface is replaced.
             * If the font cannot be loaded, the typeface becomes null and the paint falls back to
             * the default face.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                val typeface: Typeface? = try {
                    ResourcesCompat.getFont(holder.itemView.context, R.font.ralmetra_sans_bold)
                } catch (e: Exception) {
                    null
                }
                ds.typeface = typeface
            }
        }

        /**
         * Joins brand and product name as "brand name" and spans the brand part. For brand "Acme"
         * and name "Soap" the text is "Acme Soap", with the span covering indices 0 to 4. With a
         * null brand, the text is the bare name and no span is set; with both null, it is an empty
         * string.
         */
        private fun createProductBrandName(
            brandName: String?,
            productName: String?,
            onBrandClicked: (String) -> Unit,
        ): SpannableString {
            val fullName = StringBuilder().apply {
                brandName?.let {
                    append("$it ")
                }
                productName?.let {
                    append(productName)
                }
            }.toString()

            val spannableFullName = SpannableString(fullName)

            brandName?.let {
                // The brand is always appended first, so indexOf returns 0 here.
                fullName.indexOf(it).let { startIndex ->
                    spannableFullName.setSpan(BrandClickableSpan(onBrandClicked, brandName, this), startIndex, startIndex + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return spannableFullName
        }

        /**
         * Builds the promotion line: the first text part, the date range in bold, the second part,
         * then optional loyalty and different-shop-price notes. When there is no full date range
         * it falls back to the different-price note alone, and otherwise hides the line. Upcoming
         * products never show the date range.
         */
        private fun setupPromotion(product: Product) {
            // Loyalty promotion dates take precedence, each one on its own, over the regular
            // promotion dates.
            val promotionFrom: Date? = product.loyaltyPromotionFrom ?: product.promotionFrom
            val promotionTo: Date? = product.loyaltyPromotionTo ?: product.promotionTo
            if (promotionFrom != null && promotionTo != null && product.availability != Availability.UPCOMING) {
                val instance = Calendar.getInstance()
                instance.time = promotionFrom
                // Despite the names, fromDay and toDay hold calendar years. They are compared only
                // to decide whether the start date needs its own year.
                val fromDay = instance.get(Calendar.YEAR)
                instance.time = promotionTo
                val toDay = instance.get(Calendar.YEAR)
                val dateFormatEndDate = SimpleDateFormat("dd.MM.yy")
                // When both dates fall in one year, the start is printed as "dd.MM" and only the
                // end as "dd.MM.yy". When the years differ, both carry the year. The formatters
                // use the device's default locale and time zone.
                val fromData = if (fromDay == toDay) "dd.MM" else "dd.MM.yy"
                val dateFormatStartDate = SimpleDateFormat(fromData)
                val startDate = dateFormatStartDate.format(promotionFrom)
                val endDate = dateFormatEndDate.format(promotionTo)
                val promotionText: SpannableStringBuilder =
                    SpannableStringBuilder()
                promotionText.append(binding.root.resources.getString(R.string.promotion_text_part_1))
                val boldStartSpan = StyleSpan(Typeface.BOLD)
                // The bold span starts before the leading space and ends after the trailing space,
                // so it covers " start-end " including the padding around it.
                val boldStartSpanStart = promotionText.length
                promotionText.append(" ")
                promotionText.append(startDate)
                promotionText.append("-")
                promotionText.append(endDate)
                promotionText.append(" ")
                val boldEndSpanEnd = promotionText.length
                promotionText.setSpan(boldStartSpan, boldStartSpanStart, boldEndSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                promotionText.append(binding.root.resources.getString(R.string.promotion_text_part_2))
                // A null loyalty price counts as 0, so the loyalty note is added only for a
                // loyalty price above 0.1.
                if ((product.loyaltyPrice ?: 0.0) > 0.1) {
                    promotionText.append(" ")
                    promotionText.append(binding.root.resources.getString(R.string.loyalty_promotion_text))
                }
                if (product.differentPricesInShop && product.availability != Availability.UPCOMING) {
                    promotionText.append(" ")
                    promotionText.append(binding.root.resources.getString(R.string.promotion_text_diff_price))
                }
                binding.promotionEnd.text = promotionText
                binding.promotionEnd.show()
            } else if (product.differentPricesInShop && product.availability != Availability.UPCOMING) {
                val promotionText: SpannableStringBuilder = SpannableStringBuilder()
                promotionText.append(binding.root.resources.getString(R.string.promotion_text_diff_price))
                binding.promotionEnd.text = promotionText
                binding.promotionEnd.show()
            } else {
                binding.promotionEnd.hide()
            }
        }

        /**
         * Draws the header star rating and the review count, and makes the bar jump to the
         * opinions section. The code expects the rating bar's first children to be ImageViews for
         * stars and its last child to be the TextView for the count.
         */
        private fun setUpReviews(product: ProductRatings) {
            if (product.reviewsCount > 0) {
                binding.ratingBar.show()
                var i = 0
                // Fills stars up to the ceiling of averageGrade. For 3.5, indices 0, 1 and 2 get
                // full stars; index 3 gets a half star because 3.5 < 4; the loop stops at 4.
                while (i < product.averageGrade) {
                    val star: ImageView = binding.ratingBar.getChildAt(i) as ImageView
                    star.setImageResource(
                        if (product.averageGrade >= i + 1) {
                            R.drawable.rating_full_star
                        } else {
                            R.drawable.rating_half_star
                        }
                    )
                    i++
                }

                val reviews = binding.ratingBar.getChildAt(binding.ratingBar.childCount - 1) as TextView
                val reviewCount = "(" + product.reviewsCount.toString() + ")"
                val spanString = SpannableString(reviewCount)
                // Underlines only the digits inside the parentheses: for "(12)" the span runs from
                // 1 to 3.
                spanString.setSpan(UnderlineSpan(), 1, reviewCount.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                reviews.text = spanString

                binding.ratingBar.setOnClickListener {
                    // The OPINION row is looked up when tapped, not at bind time, so the jump
                    // follows the current row order.
                    val index = productRecyclerModels.indexOfFirst { it.productRecyclerViewType == ProductRecyclerViewTypes.OPINION }
                    if (index != -1) {
                        // scrollToPosition first brings the opinion row into layout. The posted
                        // block runs after that layout pass, when findViewHolderForAdapterPosition
                        // can return the holder. If it is still not laid out, nothing more
                        // happens.
                        recyclerView?.scrollToPosition(index)

                        recyclerView?.post {
                            val targetViewHolder = recyclerView?.findViewHolderForAdapterPosition(index)
                            if (targetViewHolder is ProductOpinionViewHolder) {
                                // forceShow expands the opinions section even if it is already
                                // open, rather than toggling it shut.
                                targetViewHolder.showHideOpinion(product.reviewsCount, true)
                                val sectionHeight = targetViewHolder.itemView.run {
                                    val locations = IntArray(2)
                                    getLocationOnScreen(locations) // Pobiera lokalizację na ekranie
                                    locations[1] // Pobiera współrzędną Y
                                }

                                val nestedScrollViewLocation = IntArray(2)
                                nestedScrollView?.getLocationOnScreen(nestedScrollViewLocation) // Lokalizacja NestedScrollView
                                val nestedScrollViewY = nestedScrollViewLocation[1]
                                // The difference between the section's screen Y and the
                                // NestedScrollView's screen Y is how far the outer scroll view
                                // must move to bring the section to its top edge. A negative value
                                // scrolls up.
                                val scrollTo = sectionHeight - nestedScrollViewY
                                nestedScrollView?.smoothScrollBy(0, scrollTo)
                            }
                        }
                    }
                }
            } else {
                binding.ratingBar.hide()
            }
        }

        /**
         * Wires the quantity field and the plus/minus buttons. The upper limit is the AVAILABILITY
         * row's stock quantity, or 10 when no stock is known, and it is read again on every
         * change.
         */
        private fun setUpQuantity() {
            binding.quantity.onEditorAction { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    refreshQuantityContainer()
                }
            }
            if (!isQuantityWatcherSet) binding.quantity.afterTextChanged {
                // Text that is not a whole number, such as an empty field, is ignored until it
                // becomes one.
                val currentQuantity: Int = it.toString().toIntOrNull() ?: return@afterTextChanged
                val maxValue: Int = getCurrentQuantityProductOnStock() ?: 10
                // Typed values above the limit are written back as the limit. isMaxQuantity keeps
                // the original comparison, so with a limit of 5 and an entry of 9 the field
                // becomes 5 while the no-more-items note is still shown.
                val isMaxQuantity = currentQuantity > maxValue
                if (isMaxQuantity) {
                    binding.quantity.setText(maxValue.toString())
                    binding.quantity.setSelection(binding.quantity.text.length)
                }
                // Zero is replaced with 1. Moving the cursor to the end after each rewrite keeps
                // typing going on after the digits.
                if (currentQuantity == 0) {
                    binding.quantity.setText("1")
                    binding.quantity.setSelection(binding.quantity.text.length)
                }

                refreshQuantityContainer()
                binding.noMoreItems.visibleIfTrue(isMaxQuantity)
            }

            isQuantityWatcherSet = true

            binding.quantityMinus.setOnClickListener {
                changeQuantity(-1)
            }

            binding.quantityPlus.setOnClickListener {
                changeQuantity(1)
            }
        }

        private fun setupColorVariants(product: Product) {
            // Only the first variant group of the product is used throughout this method; the list
            // is hidden when that group has no variants.
            binding.colorVariants.visibility = if (product.variants?.firstOrNull()?.productsVariants.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.variantTypeTitle.text = "${product.variants?.firstOrNull()?.name}:"
            // The selected value is the variant whose productId matches the product being shown.
            binding.variantTypeSelectedValue.text = "${product.variants?.firstOrNull()?.productsVariants?.find { it.productId == product.id }?.name}"
            // A zero change duration stops item change animations in the variant list.
            binding.variantsItems.itemAnimator?.changeDuration = 0
            // Color variants scroll horizontally; any other variant type wraps into rows with
            // FlexboxLayoutManager.
            if ((product.variants?.firstOrNull()?.variantType ?: "") == "color") {
                // When a saved state was passed to the adapter, it is restored into the list's
                // current layout manager instead of setting a new one. The restore is skipped if
                // no layout manager is set yet.
                if (parcelable == null) {
                    binding.variantsItems.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    binding.variantsItems.layoutManager?.onRestoreInstanceState(parcelable)
                }
            } else {
                binding.variantsItems.layoutManager =
                    FlexboxLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                    }
            }

            // A new variants adapter is created on every bind. Choosing a variant sends its
            // productId together with the variant list's current scroll state.
            binding.variantsItems.adapter =
                ProductColorVariantsAdapter(
                    productId = product.id,
                    variantType = product.variants?.firstOrNull()?.variantType ?: ""
                ) { productId ->
                    productListener.onClickChangeProductVariant(
                        productId = productId,
                        colorVariantPositionViewState = binding.variantsItems.layoutManager?.onSaveInstanceState()
                    )
                }.apply {
                    submitList(product.variants?.firstOrNull()?.productsVariants ?: listOf())
                }

            // "Show all" is offered only for a non-empty color variant group.
            binding.showAll.visibility =
                if (product.variants?.firstOrNull()?.productsVariants.isNullOrEmpty() ||
                    product.variants?.firstOrNull()?.variantType != "color"
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            binding.showAll.setOnClickListener {
                productListener.onClickShowAllColorVariants()
            }

            // Brings the current product's variant into view. When no variant matches,
            // indexOfFirst gives -1 and no scroll happens.
            val selectedIndex = product.variants?.firstOrNull()?.productsVariants?.indexOfFirst { it.productId == product.id } ?: -1
            if (selectedIndex >= 0) {
                binding.variantsItems.smoothScrollToPosition(selectedIndex)
            }
        }

        /**
         * Moves the quantity by value and clamps it between 1 and the stock limit. With a limit of
         * 3, 3 plus 1 gives 4, which is clamped to 3. 1 minus 1 gives 0, which becomes 1. A field
         * that is not a number resets to 1.
         */
        private fun changeQuantity(value: Int) {
            val resultValue = run {
                val current = binding.quantity.text.toString().toIntOrNull() ?: return@run 1
                val maxValue = getCurrentQuantityProductOnStock() ?: 10
                val plusMinusOneValue = current + value
                return@run if (plusMinusOneValue >= 1) plusMinusOneValue.takeIf { (it <= maxValue) } ?: maxValue else 1
            }
            binding.quantity.setText(resultValue.toString())
            refreshQuantityContainer()
        }

        /**
         * Greys out and disables minus at 1 and plus at the limit, and shows the no-more-items
         * note only above the limit. A field that is not a number leaves the buttons as they were.
         */
        private fun refreshQuantityContainer() {
            binding.quantity.text.toString().toIntOrNull()?.let { current ->
                val maxValue: Int = getCurrentQuantityProductOnStock() ?: 10
                if (current == 1) {
                    binding.quantityMinus.setColorFilter(itemView.context.getColor(R.color.base_300))
                } else {
                    binding.quantityMinus.setColorFilter(itemView.context.getColor(R.color.base_700))
                }
                // Clickability uses strict comparisons, so above the limit plus is disabled even
                // though its tint only changes at exactly the limit.
                binding.quantityMinus.isClickable = (current > 1)

                if (current == maxValue) {
                    binding.quantityPlus.setColorFilter(itemView.context.getColor(R.color.base_300))
                } else {
                    binding.quantityPlus.setColorFilter(itemView.context.getColor(R.color.base_500))
                }
                binding.quantityPlus.isClickable = (current < maxValue)

                binding.noMoreItems.visibleIfTrue(current > maxValue)

            }
        }

    }

    /**
     * One collapsible HTML section. Its expanded state is stored on the row's
     * ProductRecyclerViewAddition, not on the holder, so the state moves with the data when
     * holders are recycled.
     */
    inner class ProductAdditionTextViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ViewholderProductAdditionBinding.bind(view)

        fun bind(productRecyclerModel: ProductRecyclerModel?) {
            // The WebView is reset and reloaded on every bind, whether or not the section is
            // expanded.
            binding.additionalWebView.apply {
                settings.loadWithOverviewMode = true
                settings.setDefaultFontSize(14)
                setDarkMode(preferencesHelper)
                setBackgroundColor(Color.TRANSPARENT)
                loadHtml(productRecyclerModel?.productRecyclerViewAddition?.html?.prepareHTML())
            }
            val title = createTitle(productRecyclerModel?.productRecyclerViewType, productRecyclerModel?.title)
            // Screen readers hear the title followed by the shared header suffix.
            val contentDescription = title + " " + view.context.getString(R.string.content_description_header)
            binding.additionTitle.contentDescription = contentDescription
            binding.additionTitle.text = title
            val isExpanded = productRecyclerModel?.productRecyclerViewAddition?.isExpanded ?: false
            binding.additionalWebView.visibility = if (isExpanded) View.VISIBLE else View.GONE
            updateIcon(isExpanded)
            itemView.setOnClickListener {
                // The toggle changes the model first and then reads it back, so the view always
                // shows the stored state. A model without addition data stays collapsed.
                productRecyclerModel?.productRecyclerViewAddition?.apply {
                    this.isExpanded = !this.isExpanded
                }
                val isExpandedNow = productRecyclerModel?.productRecyclerViewAddition?.isExpanded ?: false
                binding.additionalWebView.visibility = if (isExpandedNow) View.VISIBLE else View.GONE
                updateIcon(isExpandedNow)
                // Reports the section type, the title shown and its section index from
                // getAdditionGroupIndexFromList.
                productRecyclerModel?.productRecyclerViewType?.let {
                    productListener.onAdditionalClick(
                        type = it,
                        title = title,
                        position = getAdditionGroupIndexFromList(it)
                    )
                }
            }
        }

        private fun updateIcon(isExpandedNow: Boolean) {
            binding.productAdditionalExpandCollapseArrow.apply {
                // The arrow points one way when expanded and is turned 180 degrees from that when
                // collapsed.
                rotation = if (isExpandedNow) -90f else 90f
            }
        }

        private fun createTitle(productRecyclerViewType: ProductRecyclerViewTypes?, title: String?): String {
            // A title given on the model wins; otherwise the row type picks a stock title, and any
            // other type gets an empty string.
            return title ?: when (productRecyclerViewType) {
                (ProductRecyclerViewTypes.FEEL_ATMOSPHERE_DESCRIPTION) -> itemView.context.getString(R.string.product_feel_atmosphere_header_title)
                (ProductRecyclerViewTypes.ADDITION_DESCRIPTION) -> itemView.context.getString(R.string.product_description_header_title_new)
                (ProductRecyclerViewTypes.ADDITIONAL_INFORMATION) -> itemView.context.getString(R.string.product_additional_informations_header_title_new)
                (ProductRecyclerViewTypes.ADDITION_COMPONENTS) -> itemView.context.getString(R.string.product_components_header_title_new)
                (ProductRecyclerViewTypes.ADDITION_NUTRITION) -> itemView.context.getString(R.string.product_nutrition_header_title)

                else -> ""
            }
        }

        /**
         * Wraps an HTML fragment in a full page that loads the app's regular font from assets at
         * 14px. Newlines are removed and escaped quotes (\") become plain quotes before the
         * fragment goes into the body.
         */
        private fun String.prepareHTML(): String {
            return """<!DOCTYPE html>
        <html>
        <head>
            <meta charset="utf-8" name="viewport" content="width=device-width"/>
            <style>
                @font-face {
                    font-family: 'CustomFont';
                    src: url('file:///android_asset/fonts/ralmetra_sans_regular.ttf');
                }
                body {
                    font-family: 'CustomFont', sans-serif;
                    font-size: 14px;
                }
            </style>
        </head>
        <body>${this.replace("\n", "").replace("\\\"", "\"")}</body>
        </html>"""
        }
    }

    inner class ProductRichContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ViewholderProductRichContentBinding.bind(view)
        fun bind(hasSpecialPromotion: Boolean?) {

            // true gives the special title in upper case, false the regular title, and null an
            // empty title.
            val titleText = when (hasSpecialPromotion) {
                true -> itemView.context.getString(
                    R.string.product_special_description,
                )
                    .uppercase(Locale.getDefault())
                false -> itemView.context.getString(R.string.product_description_new)
                else -> ""
            }
            binding.richContentTitle.text = titleText
            // The spoken description always uses the regular description title, even when the
            // visible title is the special one.
            val contentDescription = String.format("%s %s", itemView.context.getString(R.string.product_description_new), itemView.context.getString(R.string.content_description_header))
            binding.richContentTitle.contentDescription = contentDescription
            itemView.setOnClickListener {
                // The click sends the title text as shown, so for a null flag the listener
                // receives an empty string.
                productListener.onClickRichContent(titleText)
            }
        }
    }

    /**
     * Shows one horizontal product slider. The SliderAdapterNew is stored on the
     * ProductRecyclerViewSlider model, so it outlives any holder that displays it.
     */
    inner class ProductSliderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ViewholderProductSliderBinding.bind(view)
        /**
         * These fields describe the slider last bound to this holder. screenType is set only when
         * a slider's adapter is first created here.
         */
        var viewSlider: ProductRecyclerViewSlider? = null
        var screenType: ScreenType? = null
        fun bind(productRecyclerViewSlider: ProductRecyclerViewSlider?) {
            viewSlider = productRecyclerViewSlider
            // A slider with null products leaves the holder showing its previous content.
            if (productRecyclerViewSlider?.products != null) {
                // The slider adapter is cached on the model. The first bind builds it along with
                // the title, screen type and more button; later binds push new products into it,
                // set the title and attach it to this holder's list.
                if (productRecyclerViewSlider.adapterNew != null) {
                    productRecyclerViewSlider.adapterNew?.updateItems(productRecyclerViewSlider.products)
                    binding.productSliderTitile.text = productRecyclerViewSlider.title
                    // A recycled holder keeps its layout manager, so one is created only if
                    // missing.
                    if (binding.productSliderRecyclerView.layoutManager == null) {
                        binding.productSliderRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                    }
                    // The adapter is assigned only when this holder is showing another slider's
                    // adapter, which keeps the current one attached through updates.
                    if (binding.productSliderRecyclerView.adapter !== productRecyclerViewSlider.adapterNew) {
                        binding.productSliderRecyclerView.adapter = productRecyclerViewSlider.adapterNew
                    }
                } else {
                    val title = productRecyclerViewSlider.title
                    binding.productSliderTitile.text = title
                    // The screen type is chosen from substrings of the title, checked in this
                    // order, so the first match wins; a title matching none counts as
                    // MORE_FROM_BRAND. Only the last check ignores case.
                    screenType = when {
                        title.contains("linii") -> ScreenType.MORE_FROM_LINE
                        title.contains("kategorii") -> ScreenType.MORE_FROM_CATEGORY
                        title.contains("ostatnio oglądane", ignoreCase = true) ->
                            ScreenType.LAST_VIEW
                        else -> ScreenType.MORE_FROM_BRAND
                    }
                    // Each product is tagged with the slider's screen type before the adapter is
                    // built.
                    productRecyclerViewSlider.products.forEach { it.screenType = screenType }
                    val contentDescription = "${title} ${itemView.context.getString(R.string.content_description_header)}"
                    binding.productSliderTitile.contentDescription = contentDescription
                    binding.productSliderRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                    val products = ArrayList(productRecyclerViewSlider.products)
                    // The adapter gets its own ArrayList copy of the products. The cast requires
                    // the SliderListener given to this adapter to also implement
                    // SliderProductListener, or it throws ClassCastException.
                    val adapter = SliderAdapterNew(itemView.context, products, sliderListener as SliderProductListener, favoriteHelper)
                    adapter.fixHorizontalRecyclerViewHeight(binding.productSliderRecyclerView)
                    binding.productSliderRecyclerView.adapter = adapter
                    productRecyclerViewSlider.adapterNew = adapter
                    // Only promotion, special-product and premiere sliders get a "more" button,
                    // each opening its matching status list with the slider title.
                    val statusType = when (productRecyclerViewSlider.productSliderTypes) {
                        ProductSliderTypes.ALSO_IN_PROMOTION -> StatusType.PROMOCJE
                        ProductSliderTypes.SPECIAL_PRODUCTS -> StatusType.WYJATKOWY_PRODUKT
                        ProductSliderTypes.PREMIERES -> StatusType.NOWOSCI
                        else -> StatusType.NONE
                    }
                    if (statusType == StatusType.NONE) {
                        binding.sliderMoreButton.visibility = View.GONE
                    } else {
                        binding.sliderMoreButton.setOnClickListener {
                            productListener.openMoreProductsFromSlider(statusType, productRecyclerViewSlider.title)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opinions section: the average rating, a per-grade breakdown, the review list with paging
     * buttons and a grade filter. The review and chip adapters and the selected grades belong to
     * this holder, not to the model.
     */
    inner class ProductOpinionViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = HolderProductOpinionV6NewBinding.bind(view)
        private val adapterOpinion = OpinionAdapter(productListener)
        private val adapterStar = StarAdapter { star: Int -> unselectedStarFilter(star) }
        /**
         * Grades the user has ticked in the filter checkboxes, in the order they were ticked.
         */
        private var selectedStar: MutableList<Int> = mutableListOf()
        /**
         * Whether the details container is open. It is kept across rebinds of this holder and
         * applied by refreshView.
         */
        private var isExpended: Boolean = false

        fun bind(productRecyclerModel: ProductRecyclerModel?) {
            productRecyclerModel?.productRatings?.let { productRatings ->
                var i = 0
                // Same fill rule as the header: full stars up to the whole part of averageGrade
                // and a half star for any fraction, drawn into both the small header bar and the
                // large bar.
                while (i < productRatings.averageGrade) {
                    var star = binding.sectionHeaderRatingBar.getChildAt(i) as ImageView
                    star.setImageResource(
                        if (productRatings.averageGrade >= i + 1) {
                            R.drawable.rating_full_star
                        } else {
                            R.drawable.rating_half_star
                        }
                    )
                    star = binding.sectionRatingBarBig.getChildAt(i) as ImageView
                    star.setImageResource(
                        if (productRatings.averageGrade >= i + 1) {
                            R.drawable.rating_full_star
                        } else {
                            R.drawable.rating_half_star
                        }
                    )
                    i++
                }
                val reviews: TextView = binding.sectionHeaderRatingBar.getChildAt(binding.sectionHeaderRatingBar.childCount - 1) as TextView
                val reviewCount = "(" + productRatings.reviewsCount.toString() + ")"
                val spanString = SpannableString(reviewCount)
                spanString.setSpan(UnderlineSpan(), 1, reviewCount.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                reviews.text = spanString
            }
            binding.productOpinionsHeader.setOnClickListener {
                // Reports the title and section index first, then opens or closes the details
                // section.
                productRecyclerModel?.productRecyclerViewType?.let {
                    productListener.onOpinionClick(
                        title = binding.productOpinionsTitleTv.text.toString(),
                        position = getAdditionGroupIndexFromList(it)
                    )
                }
                showHideOpinion(productRecyclerModel?.productRatings?.reviewsCount)
            }

            binding.howCollectOpinion.setOnClickListener {
                productListener.onClickOpenDialogOpinion()
            }

            // Everything below needs at least one review; with none, only the "no opinions"
            // message is shown.
            if ((productRecyclerModel != null) && (productRecyclerModel.productRatings?.reviewsCount ?: 0) > 0) {
                binding.containerHasOpinions.show()
                binding.containerHasOpinionsMore.show()
                binding.thisProductHasNotOpinion.hide()
                binding.sectionHeaderRatingBar.show()
                binding.averageGrade.text = formatNumber(productRecyclerModel.productRatings?.averageGrade ?: 0.0)
                binding.counterInfo.text = getCounterInfo(productRecyclerModel.productRatings?.reviewsCount ?: 0)
                // The review count decides whether the collapsed header keeps showing its small
                // rating bar.
                val visibility = productRecyclerModel.productRatings?.reviewsCount ?: 0
                refreshView(visibility)
                binding.sortSpinner.setOnItemSelectedListener { v ->
                    productListener.onClickReviewsWithFilter(v.type)
                }

                productRecyclerModel.productReviewsResponse?.apply {
                    // Text is rounded and the progress bar truncated: 33.6 shows "34%" with
                    // progress 33. Grades outside 1 to 5 are ignored.
                    percentageOfSharePerGrade.forEach { item ->
                        when (item.grade) {
                            1 -> { binding.percent1Star.text = "${item.percentageOfShare.roundToInt()}%"; binding.progress1Star.progress = item.percentageOfShare.toInt() }
                            2 -> { binding.percent2Star.text = "${item.percentageOfShare.roundToInt()}%"; binding.progress2Star.progress = item.percentageOfShare.toInt() }
                            3 -> { binding.percent3Star.text = "${item.percentageOfShare.roundToInt()}%"; binding.progress3Star.progress = item.percentageOfShare.toInt() }
                            4 -> { binding.percent4Star.text = "${item.percentageOfShare.roundToInt()}%"; binding.progress4Star.progress = item.percentageOfShare.toInt() }
                            5 -> { binding.percent5Star.text = "${item.percentageOfShare.roundToInt()}%"; binding.progress5Star.progress = item.percentageOfShare.toInt() }
                            else -> null
                        }
                    }
                }

                binding.recyclerViewOpinion.adapter = adapterOpinion
                binding.recyclerViewSelectedStar.adapter = adapterStar

                val list = ArrayList<OpinionAdapterItem>()
                // An empty review page shows a single Empty placeholder item; a null item list
                // leaves the opinion adapter unchanged.
                productRecyclerModel.productReviewsResponse?.productsReviewsItems?.let {
                    if (it.isEmpty()) {
                        list.add(OpinionAdapterItem.Empty)
                        adapterOpinion.submitList(listOf())
                    } else {
                        list.addAll(it.map { opinion -> OpinionAdapterItem.Opinion(opinion) })
                    }
                    // notifyDataSetChanged runs only after the list diff has been committed,
                    // forcing every visible review to redraw.
                    adapterOpinion.submitList(list) {
                        adapterOpinion.notifyDataSetChanged()
                    }
                }

                // Each checkbox maps to one grade; ticking or unticking it updates the filter and
                // notifies the listener.
                binding.checkbox1Star.onCheckedChange = { isChecked -> setItemStarFilter(1, isChecked) }
                binding.checkbox2Star.onCheckedChange = { isChecked -> setItemStarFilter(2, isChecked) }
                binding.checkbox3Star.onCheckedChange = { isChecked -> setItemStarFilter(3, isChecked) }
                binding.checkbox4Star.onCheckedChange = { isChecked -> setItemStarFilter(4, isChecked) }
                binding.checkbox5Star.onCheckedChange = { isChecked -> setItemStarFilter(5, isChecked) }

                // Paging buttons: "load more" while a next page exists and items are present.
                // "Hide more" once every item is loaded and there was more than one page.
                // Otherwise there are no buttons and only the end separator shows.
                if (productRecyclerModel.productReviewsResponse?.hasNextPage == true && productRecyclerModel.productReviewsResponse?.productsReviewsItems?.isNotEmpty() == true) {
                    binding.loadMoreButton.show()
                    binding.separatorMore.show()
                    binding.hideMoreButton.hide()
                    binding.separatorEnd.hide()
                    binding.loadMoreButton.setOnClickListener {
                        productListener.onClickLoadMoreReviews()
                    }
                } else if (productRecyclerModel.productReviewsResponse?.hasNextPage == false &&
                    (productRecyclerModel.productReviewsResponse?.productsReviewsItems?.size == productRecyclerModel.productReviewsResponse?.totalItems) &&
                    (productRecyclerModel.productReviewsResponse?.totalPages ?: 0) > 1
                ) {
                    binding.loadMoreButton.hide()
                    binding.separatorMore.show()
                    binding.hideMoreButton.show()
                    binding.separatorEnd.hide()
                    binding.hideMoreButton.setOnClickListener {
                        productListener.onClickHideMoreReviews()
                    }
                } else {
                    binding.hideMoreButton.hide()
                    binding.loadMoreButton.hide()
                    binding.separatorMore.hide()
                    binding.separatorEnd.show()
                }
            } else {
                binding.sectionHeaderRatingBar.hide()
                binding.containerHasOpinions.hide()
                binding.containerHasOpinionsMore.hide()
                binding.thisProductHasNotOpinion.show()
            }
        }

        /**
         * Whole numbers drop the decimal part (4.0 shows "4"). Others keep one decimal with a
         * comma: 3.67 shows "3,7".
         */
        private fun formatNumber(number: Double): String {
            return when {
                number % 1 == 0.0 -> "${number.toInt()}"
                else -> String.format("%.1f", number).replace('.', ',')
            }
        }

        /**
         * Without forceShow this toggles according to whether the details container is visible
         * now; with forceShow it always expands.
         */
        fun showHideOpinion(reviewCounts: Int?, forceShow: Boolean = false) {
            isExpended = forceShow || binding.containerDetails.visibility != View.VISIBLE
            refreshView(reviewCounts ?: 0)
        }

        /**
         * Collapsed state shows the small header rating bar (only when there are reviews) and the
         * separator. Expanded state hides both and shows the details.
         */
        private fun refreshView(reviewCounts: Int) {
            if (!isExpended) {
                binding.productOpinionsExpandCollapseArrow.rotation = 90f
                binding.containerDetails.hide()
                if (reviewCounts > 0) {
                    binding.sectionHeaderRatingBar.show()
                }
                binding.separator.show()
            } else {
                binding.productOpinionsExpandCollapseArrow.rotation = 270f
                binding.containerDetails.show()
                binding.sectionHeaderRatingBar.hide()
                binding.separator.hide()
            }
        }

        private fun setItemStarFilter(sign: Int, checked: Boolean) {
            if (checked) {
                selectedStar.add(sign)
            } else {
                // On a MutableList<Int>, remove takes the element, so this removes the grade value
                // itself, not the item at that index.
                selectedStar.remove(sign.toInt())
            }
            refreshStarFilter()
        }

        /**
         * Called when a selected-grade chip is dismissed. It clears the grade, unticks the
         * matching checkbox and refreshes the filter.
         */
        private fun unselectedStarFilter(sign: Int) {
            selectedStar.remove(sign)
            when (sign) {
                1 -> { binding.checkbox1Star.setCheckboxValue(false) }
                2 -> { binding.checkbox2Star.setCheckboxValue(false) }
                3 -> { binding.checkbox3Star.setCheckboxValue(false) }
                4 -> { binding.checkbox4Star.setCheckboxValue(false) }
                5 -> { binding.checkbox5Star.setCheckboxValue(false) }
                else -> null
            }
            refreshStarFilter()
        }

        /**
         * The listener and the chip list both receive the same selectedStar list.
         */
        private fun refreshStarFilter() {
            productListener.onClickReviewsWithFilter(selectedStar)
            adapterStar.submitList(selectedStar)
            adapterStar.notifyDataSetChanged()
        }

        /**
         * The bold span starts at index 13, the length of the fixed prefix before the count, so
         * the count and the word after it are bold.
         */
        private fun getCounterInfo(reviewsCount: Int): SpannableString {
            val reviewText = "$reviewsCount opinii"
            val description = "na podstawie $reviewText"
            val counterInfo: SpannableString = SpannableString(description)
            val boldSpan = StyleSpan(Typeface.BOLD)
            val boldSpanStart = 13
            val boldSpanEnd = description.length
            counterInfo.setSpan(boldSpan, boldSpanStart, boldSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return counterInfo
        }
    }

    inner class ProductInspirationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ViewholderProductInspirationBinding.bind(view)
        fun bind(inspirations: Advice.List?) {
            // Only the first advice item is shown; with none, the views keep their previous
            // content and click handler.
            val insp = inspirations?.getOrNull(0)
            if (insp != null) {
                // The image URL goes through ImageUtils.fixUrl before loading, and fit() scales it
                // to the ImageView's measured size.
                Picasso.get()
                    .load(ImageUtils.fixUrl(insp.imageUri))
                    .fit()
                    .into(binding.productInspirationImage)
                binding.productInspirationTitle.text = insp.title
                itemView.setOnClickListener {
                    productListener.onClickInspirationWithId(insp.id)
                }
            }
        }
    }

    inner class ProductDeliveryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ViewholderProductDeliveryBinding.bind(view)
        fun bind(
            productDelivery: ProductTiles?,
            productStockResponse: ProductStockResponse?,
            product: Product?,
        ) {
            // All delivery rendering lives in the custom view; this holder only passes the row's
            // data and the listener through.
            binding.viewholderProductDeliveryView.setView(
                productDelivery,
                productStockResponse,
                productListener,
                product
            )
        }
    }

    inner class ProductAvailabilityViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ViewholderProductAvailabilityBinding.bind(view)
        fun bind(
            productAvailability: ProductSingleAvailability?,
            productDelivery: ProductTiles?,
            productStockResponse: ProductStockResponse?,
            isProductNotificationSet: Boolean,
            isProductNotificationEnabled: Boolean,
            product: Product?,
            productShelves: List<Products>?,
            availabilityUpdatedOn: String?
        ) {
            // Only the first shelf of the list is passed on, and the promotion flag is true when
            // the product has a SALE promotion.
            binding.viewholderProductAvailabilityV2View.setView(
                productAvailability = productAvailability,
                productListener = productListener,
                productDelivery = productDelivery,
                isNotificationSet = isProductNotificationSet,
                isNotificationEnabled = isProductNotificationEnabled,
                productStock = productStockResponse,
                product = product,
                productShelver = productShelves?.firstOrNull(),
                isContainPromotion = isContainPromotion(product),
                availabilityUpdatedOn = availabilityUpdatedOn
            )
        }
    }

    inner class ProductTagsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ViewholderProductTagsBinding.bind(view)
        /**
         * Created once per holder and reused on later binds.
         */
        val layoutManager: FlexboxLayoutManager by lazy {
            FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
        }

        fun bind(
            tagGroups: List<TagsGroup>?,
        ) {
            // Null or empty tag groups hide the tag list.
            if (tagGroups.isNullOrEmpty()) {
                binding.tagsFlowLayout.hide()
            } else {
                binding.tagsFlowLayout.layoutManager = layoutManager
                val tags: MutableList<String> = mutableListOf()
                // Tags from all groups are flattened into one list of names in group order.
                for (tagGroup in tagGroups) {
                    for (tag in tagGroup.tags) {
                        tags.add(tag.name)
                    }
                }
                binding.tagsFlowLayout.adapter = ProductTagAdapter(tags, productListener)
                binding.tagsFlowLayout.show()
            }
        }
    }

    inner class ProductCmpViewHolder(
        private val view: View,
    ) :
        RecyclerView.ViewHolder(view) {

        fun bind(
            cmpType: CmpType?,
            cmpDescription: String?,
        ) {
            // The binding is created again on each bind rather than kept on the holder.
            val binding = ViewholderProductCmpBinding.bind(view)
            // A null description leaves the previous text and image visibility in place.
            if (cmpDescription != null) {
                binding.cmpImage.visibleIfTrue(cmpType != null)
                // Newlines become paragraph tags before parsing, so line breaks survive HTML
                // rendering. trim removes the whitespace that parsing leaves at the ends.
                binding.cmpText.text = HtmlCompat.fromHtml(cmpDescription.replace("\n", "<p>"), HtmlCompat.FROM_HTML_MODE_COMPACT)
                    .trim()
            }
        }
    }

    inner class SeparatorViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Gives a section's 1-based position among the expandable sections in the current row order,
     * shifted by one when a RICH_CONTENT row exists. Example: with rows HEADER, RICH_CONTENT,
     * ADDITION_DESCRIPTION, ADDITION_COMPONENTS, OPINION, the count starts at 1 and OPINION gets
     * 4; without the rich content row it would get 3.
     */
    private fun getAdditionGroupIndexFromList(
        type: ProductRecyclerViewTypes,
    ): Int {
        val additionGroupTypes = setOf(
            ProductRecyclerViewTypes.ADDITION_DESCRIPTION,
            ProductRecyclerViewTypes.FEEL_ATMOSPHERE_DESCRIPTION,
            ProductRecyclerViewTypes.ADDITION_COMPONENTS,
            ProductRecyclerViewTypes.ADDITION_NUTRITION,
            ProductRecyclerViewTypes.ADDITIONAL_INFORMATION,
            ProductRecyclerViewTypes.OPINION
        )
        /**
         * Types outside the expandable set, and types with no row in the list, give -1.
         */
        if (type !in additionGroupTypes) {
            return -1
        }
        var additionGroupIndex: Int = if (productRecyclerModels.any { it.productRecyclerViewType == ProductRecyclerViewTypes.RICH_CONTENT }) 1 else 0
        return productRecyclerModels.map { it.productRecyclerViewType }.let { typesList ->
            typesList.forEach {
                if (it in additionGroupTypes) {
                    // The counter is raised before the comparison, so the first matching row of
                    // the type decides the result.
                    additionGroupIndex++
                    if (it == type) return@let additionGroupIndex
                }
            }
            -1
        }
    }

    /**
     * Stock quantity of the first AVAILABILITY row. It is null when there is no such row or no
     * stock data, and callers then use 10 as the limit.
     */
    private fun getCurrentQuantityProductOnStock(): Int? {
        return productRecyclerModels.find { it.productRecyclerViewType == ProductRecyclerViewTypes.AVAILABILITY }?.productOnStock?.let {
            it.availableQuantity
        }
    }

    /**
     * True as soon as any promotion of type SALE is found; a null product or null promotions gives
     * false.
     */
    private fun isContainPromotion(product: Product?): Boolean {
        product?.promotions?.forEach {
            if (it.type == Promotions.SALE) return true
        }
        return false
    }
}
