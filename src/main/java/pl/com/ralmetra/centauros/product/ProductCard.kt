/*
 * A product tile that fills its image, labels, badges, prices, availability lines, favourite heart
 * and basket button from a SliderProduct. setUpProduct is the one entry point and can be called
 * again on a reused card: it unsubscribes earlier LiveData observers, cancels the pending image
 * load and rewrites every section. Availability is resolved once through AvailabilityHelper and
 * handed to each section. Observers are kept in a list and are subscribed only while the card is
 * attached to a window. The feature flags come from XML attributes read in init.
 */
package pl.com.ralmetra.centauros.product

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.extensions.changeSelectionForFavourite
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.ignoreFirst
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.views.PriceComponentSettings
import pl.com.ralmetra.centauros.basic.views.PriceViewHelper
import pl.com.ralmetra.centauros.catalogV6.model.BasketIconState
import pl.com.ralmetra.centauros.databinding.ProductCardLayoutBinding
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.productV2.enums.Promotions
import pl.com.ralmetra.centauros.productV2.model.Picture
import pl.com.ralmetra.centauros.productV2.model.ProductBadge
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import javax.inject.Inject

/**
 * Joins brand and name with one space and skips a null part. For example, brand "B" with a null
 * name gives "B " with a trailing space, and two nulls give an empty string.
 */
fun createProductBrandName(brand: String?, name: String?): String {
    return buildString {
        if (brand != null) {
            append(brand)
            append(" ")
        }

        if (name != null) {
            append(name)
        }
    }
}

@AndroidEntryPoint
class ProductCard : Hilt_ProductCard {
    @Inject
    lateinit var firebaseAnalytics: AnalyticsHelper

    /**
     * These flags get their defaults from XML in init. A later change takes effect on the next
     * setUpProduct call.
     */
    var canShowAvailability: Boolean = false
    private var canShowBadges: Boolean = false
    private var canShowFavourite: Boolean = false
    var canShowCMP: Boolean = false
    var canShowBasket: Boolean = false
    var maxBadges: Int = 2
    /**
     * Availabilities listed here fade the product image to 40 % opacity.
     */
    private var unavailableReducedAlphaStatuses = mutableSetOf(RealProductAvailability.WITHDRAWN)

    lateinit var binding: ProductCardLayoutBinding
    /**
     * An optional spacer assigned from outside, toggled by resolveAdditionalInfoBackground from
     * the price helper's additional-price state.
     */
    var bottomSpace: View? = null

    lateinit var priceViewHelper: PriceViewHelper
    /**
     * Each LiveData is paired with its observer, so it can be resubscribed on attach and removed
     * on detach or on the next setUpProduct.
     */
    private val autoObservers = ArrayList<Pair<LiveData<*>, Observer<*>>>()

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.ProductCard, defStyle, 0
        )
        // The layout is inflated and attached before anything below touches binding.
        binding = ProductCardLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        canShowBadges = array.getBoolean(R.styleable.ProductCard_badges, true)
        canShowFavourite = array.getBoolean(R.styleable.ProductCard_favourite, true)
        canShowAvailability = array.getBoolean(R.styleable.ProductCard_availability, true)
        canShowCMP = array.getBoolean(R.styleable.ProductCard_cmp, true)
        canShowBasket = array.getBoolean(R.styleable.ProductCard_basket, true)
        maxBadges = array.getInteger(R.styleable.ProductCard_max_children, 2)

        // Each size is given in sp after passing through scale, which cancels the system font
        // scale.
        binding.productCardCmpDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale(11f))
        binding.availableSoon.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale(11f))
        binding.onlineAvailability.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale(11f))
        binding.shopAvailability.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale(11f))
        binding.productCardBrand.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale(14f))
        binding.productCardGrammage.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale(12f))
        binding.productCardName.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale(12f))
        binding.priceComponentActualPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale(16f))
        binding.priceComponentOldPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale(14f))
        binding.priceOldPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale(14f))
        binding.priceComponentOmnibusPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale(14f))
        binding.priceComponentNewPricePerMl.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale(10f))
        binding.priceComponentOldPricePerMl.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale(10f))

        // The helper owns the price views, and setUpProduct later hands it each product and the
        // omnibus callback.
        priceViewHelper = PriceViewHelper(
            context,
            binding.priceComponentActualPrice,
            binding.priceComponentOldPrice,
            binding.priceOldPrice,
            binding.priceComponentOmnibusPrice,
            binding.priceComponentNewCrm,
            null,
            PriceComponentSettings(true, true, 1, 1, true, false, true, 8),
            binding.priceComponentNewPricePerMl,
            binding.priceComponentOldPricePerMl,
        )

        // Recycled only after every attribute has been read.
        array.recycle()
    }

    /**
     * Returns sp / (scaledDensity / density × 0.85). At font scale 1.0, 11 sp becomes about 12.94
     * sp. At font scale 1.3 it becomes about 9.95 sp, which the system scales back up, so the
     * rendered size stays the same.
     */
    fun scale(sp: Float): Float {
        val metrics = resources.displayMetrics
        val multiplier = metrics.scaledDensity / metrics.density * 0.85f
        return sp / multiplier
    }

    fun setUpProduct(
        sliderProduct: SliderProduct,
        favouriteHelper: FavoriteHelper,
        picasso: Picasso,
        onClickAddToBasket: () -> Unit,
        onClickAddToFavourite: () -> Unit,
        onClickAvailabilityCheck: () -> Unit,
        onClickCmp: (String, SliderProduct) -> Unit,
        onClickOmnibus: (String) -> Unit,
        isFromCatalog: Boolean = false
    ) {
        // Set first, so the price rendering below already uses this product's callback.
        priceViewHelper.onClickOmnibus = onClickOmnibus

        // The previous product's observers must be unsubscribed before the list is cleared.
        // Otherwise their LiveData would keep updating this card.
        removeObservers()
        autoObservers.clear()
        // This single result drives the image fading, the favourite heart, the basket button and
        // the availability labels.
        val availability = AvailabilityHelper.resolveAvailability(sliderProduct)

        setupBadges(sliderProduct.badges)
        setFavouriteIcon(sliderProduct.id, favouriteHelper, onClickAddToFavourite, availability)

        setupProductImage(picasso, sliderProduct.pictures?.firstOrNull(), availability)

        setupProductLabels(
            sliderProduct.name,
            sliderProduct.caption,
            sliderProduct.brand,
            sliderProduct.unit
        )

        setupAddToBasket(
            sliderProduct.showProgress,
            sliderProduct.basketIconState,
            availability,
            onClickAddToBasket
        )
        setupCmpDescription(sliderProduct, onClickCmp)

        priceViewHelper.setPriceForProduct(sliderProduct, 1, isFromCatalog)

        binding.availabilitySection.visibleIfTrue(canShowAvailability)

        // Upcoming products show only the soon label. The online and shop labels become invisible
        // so they keep their space.
        if (availability == RealProductAvailability.UPCOMING) {
            binding.availableSoon.show()
            binding.onlineAvailability.invisible()
            binding.shopAvailability.invisible()
        } else {
            // A product counts as only-online if it has an ONLY_ONLINE promotion attribute or an
            // onlyOnline badge. That flag picks the online text and hides the shop line.
            val isOnlyOnline =
                sliderProduct.attributes?.firstOrNull { it.type == Promotions.ONLY_ONLINE } != null
                        || sliderProduct.badges?.firstOrNull { it.type == "onlyOnline" } != null

            binding.availableSoon.hide()
            binding.onlineAvailability.show()

            setOnlineAvailability(availability, isOnlyOnline)
            setShopAvailability(sliderProduct, isOnlyOnline, onClickAvailabilityCheck)
        }

        // This has to run after the prices are set, because it reads the helper's state.
        resolveAdditionalInfoBackground()
    }

    private fun setupAddToBasket(
        showProgress: Boolean,
        baskedIconState: BasketIconState?,
        availability: RealProductAvailability,
        onClickAddToBasket: () -> Unit
    ) {
        // The button is made invisible rather than removed, so it keeps its layout space.
        if (!canShowBasket) {
            binding.productCardAddToBasket.invisible()
            return
        } else {
            binding.productCardAddToBasket.show()
        }

        val canBeAddedToCart = availability == RealProductAvailability.AVAILABLE

        with(binding.productCardAddToBasket) {
            // The product's progress flag is applied first, and the icon state then overrides it;
            // a null state counts as SHOW_ICON. Because the button holds a new progress state for
            // 500 ms, showProgress true followed by SHOW_ICON leaves the spinner up for that long.
            progress = showProgress
            when (baskedIconState ?: BasketIconState.SHOW_ICON) {
                BasketIconState.LOADING -> progress = true
                // These states hide the whole button whatever the availability.
                BasketIconState.NO_STOCK, BasketIconState.NO_AVAILABLE_ONLINE, BasketIconState.HIDE -> {
                    basketEnabled = false
                    progress = false
                }
                BasketIconState.SHOW_ICON -> {
                    progress = false
                    // SHOW_ICON shows the button only for AVAILABLE products and hides it for
                    // every other availability.
                    basketEnabled = canBeAddedToCart
                }
            }
            setOnClickListener {
                // The spinner appears at once on tap, before the callback runs.
                this@ProductCard.binding.productCardAddToBasket.progress = true
                onClickAddToBasket()
            }
        }
    }

    private fun resolveAdditionalInfoBackground() {
        val anyPriceVisible = priceViewHelper.isAnyAdditionalPriceShowed()
        // The spacer is shown only when the helper reports an additional price.
        bottomSpace?.visibleIfTrue(anyPriceVisible, View.INVISIBLE)
    }

    private fun setOnlineAvailability(availability: RealProductAvailability, isOnlyOnline: Boolean) {
        // Starts as the unavailable icon; only AVAILABLE switches it to the available one.
        var idRes = R.drawable.ic_unavailable
        when (availability) {
            RealProductAvailability.AVAILABLE -> {
                binding.onlineAvailability.text = context.getString(
                    if (isOnlyOnline) R.string.available_only_online
                    else R.string.available_online
                )
                idRes = R.drawable.ic_available
            }
            RealProductAvailability.NOT_AVAILABLE_ONLINE -> {
                binding.onlineAvailability.text = context.getString(R.string.not_available_online)
            }
            RealProductAvailability.TEMPORARY_NOT_AVAILABLE_ONLINE -> {
                binding.onlineAvailability.text =
                    context.getString(R.string.not_available_online_temporary)
            }
            else -> {
                // In practice this branch covers WITHDRAWN, because UPCOMING takes the other path
                // in setUpProduct.
                binding.onlineAvailability.text = context.getString(R.string.not_available_online)
            }
        }
        val img = ContextCompat.getDrawable(context, idRes)
        binding.onlineAvailability.setCompoundDrawablesRelativeWithIntrinsicBounds(
            img,
            null,
            null,
            null
        )
    }

    private fun setShopAvailability(
        sliderProduct: SliderProduct,
        isOnlyOnline: Boolean,
        onClickAvailabilityCheck: () -> Unit
    ) {
        // Only-online products hide the shop line but keep its space, and skip the rest.
        binding.shopAvailability.visibleIfTrue(!isOnlyOnline, View.INVISIBLE)
        if (isOnlyOnline) return

        val shopAvailability = sliderProduct.shopAvailability

        var iconId: Int
        with(binding.shopAvailability) {
            // LOW, MEDIUM and HIGH keep the available icon, and UNSPECIFIED and NO_AVAILABLE
            // switch to the unavailable one. Any other value shows a warning icon with a prompt to
            // check availability.
            iconId = R.drawable.ic_available
            // Underlined, based on the online availability label's flags
            paintFlags = this@ProductCard.binding.onlineAvailability.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            when (shopAvailability) {
                ProductAvailabilityTypes.LOW -> {
                    this@ProductCard.binding.shopAvailability.setText(R.string.available_shop_low)
                }
                ProductAvailabilityTypes.MEDIUM -> {
                    this@ProductCard.binding.shopAvailability.setText(R.string.available_shop_medium)
                }
                ProductAvailabilityTypes.HIGH -> {
                    iconId = R.drawable.ic_available
                    this@ProductCard.binding.shopAvailability.setText(R.string.available_shop)
                }
                ProductAvailabilityTypes.UNSPECIFIED -> {
                    this@ProductCard.binding.shopAvailability.setText(R.string.not_available_shop)
                    iconId = R.drawable.ic_unavailable
                }
                ProductAvailabilityTypes.NO_AVAILABLE -> {
                    this@ProductCard.binding.shopAvailability.setText(R.string.temporary_not_available_shop)
                    iconId = R.drawable.ic_unavailable
                }
                else -> {
                    iconId = R.drawable.ic_availability_warning
                    this@ProductCard.binding.shopAvailability.setText(R.string.availability_check)
                }
            }

            val img = ContextCompat.getDrawable(context, iconId)
            setCompoundDrawablesRelativeWithIntrinsicBounds(img, null, null, null)
            // The whole shop label is the tap target for the availability check.
            setOnClickListener { onClickAvailabilityCheck() }
        }
    }

    private fun setupCmpDescription(
        sliderProduct: SliderProduct,
        onClickCmp: (String, SliderProduct) -> Unit
    ) {
        // A null or empty description hides the button. The listener is still set and would pass
        // an empty string for null.
        val showCmp = canShowCMP && !TextUtils.isEmpty(sliderProduct.cmpDescription)
        binding.cmpButton.visibleIfTrue(showCmp)
        binding.cmpButton.setOnClickListener {
            onClickCmp(sliderProduct.cmpDescription ?: "", sliderProduct)
        }
    }

    private fun setupProductLabels(
        name: String?,
        caption: String?,
        brand: String?,
        unit: String?
    ) {
        // trimIndent strips common leading indentation and blank first and last lines. A null
        // caption shows as empty text.
        val longName = caption?.trimIndent() ?: ""
        binding.productCardBrand.text = createProductBrandName(brand, name)
        binding.productCardName.text = longName
        binding.productCardGrammage.text = unit
    }

    private fun setupBadges(badges: List<ProductBadge>?) {
        // At most two badges are kept: the first whose type is in this list, then the first whose
        // type is not. For example, [seasonal, mega, special] gives [mega, seasonal].
        val priceBadgesList = listOf(
            "mega",
            "premiere",
            "special",
            "feelAtmosphere",
            "haveMore",
            "ralmetra"
        )

        val priceBadges = arrayListOf<ProductBadge>()

        badges?.firstOrNull { it.type in priceBadgesList }?.let {
            priceBadges.add(it)
        }

        badges?.firstOrNull { it.type !in priceBadgesList }?.let {
            priceBadges.add(it)
        }

        binding.productCardBadges.setBadges(priceBadges)
        // Badges are filled even when the view is hidden.
        binding.productCardBadges.visibleIfTrue(canShowBadges)
    }


    private fun setupProductImage(
        picasso: Picasso,
        picture: Picture?,
        availability: RealProductAvailability
    ) {
        // Cancelling first stops a slower load for a previous product from landing in this reused
        // view. Clearing the bitmap hides the old image in the meantime.
        picasso.cancelRequest(binding.productCardImage)
        binding.productCardImage.setImageBitmap(null)
        binding.productCardImage.contentDescription = picture?.alt

        // For example, WITHDRAWN gives 0.4 and every other availability gives 1.
        val alpha = if (availability in unavailableReducedAlphaStatuses) .4f else 1f
        binding.productCardImage.alpha = alpha

        val imgUrl = picture?.medium ?: ""
        // The error drawable is shown when the load fails.
        val errorDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_allowances_no_photos)!!

        // A zero width means the image view may not be measured yet, so the load waits for a
        // layout pass.
        if (binding.productCardImage.width != 0) {
            showCardImage(picasso, binding.productCardImage, imgUrl, errorDrawable)
        } else {
            binding.productCardImage.let {
                // If the view is already laid out with no layout pending, its width really is zero
                // and the load goes ahead at once.
                if (!it.isLaidOut || it.isLayoutRequested) {
                    it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself, so later layouts do not reload the
                            // image.
                            view.removeOnLayoutChangeListener(this)
                            showCardImage(picasso, binding.productCardImage, imgUrl, errorDrawable)
                        }
                    })
                } else showCardImage(picasso, binding.productCardImage, imgUrl, errorDrawable)
            }
        }
    }

    private fun showCardImage(
        picasso: Picasso,
        imageView: ImageView,
        url: String,
        errorDrawable: Drawable
    ) {
        // Posting puts the load on the view's message queue, so it runs after the current work
        // finishes.
        imageView.post {
            picasso.load(ImageUtils.fixUrl(url))
                .error(errorDrawable)
                .into(imageView)
        }
    }

    private fun setFavouriteIcon(
        id: Int,
        favouriteHelper: FavoriteHelper,
        onClickAddToFavourite: () -> Unit,
        availability: RealProductAvailability
    ) {
        val isItemIn = favouriteHelper.isItemInFavorite(id)
        // A withdrawn product shows the heart only while it is a favourite, so the user can still
        // remove it.
        val visible = canShowFavourite && (isItemIn || availability != RealProductAvailability.WITHDRAWN)
        binding.productAddToFavourite.visibleIfTrue(visible)
        if (!canShowFavourite) return

        // The current state is applied directly, and the LiveData below carries later changes.
        binding.productAddToFavourite.changeSelectionForFavourite(favouriteHelper.isItemInFavorite(id), false)
        // Consecutive repeats are dropped. When a withdrawn product changes state, the heart
        // hides, so once unfavourited it cannot be added back from this card.
        observe(favouriteHelper.listenForFavouriteUpdate(id).distinctUntilChanged().ignoreFirst()) {
            binding.productAddToFavourite.changeSelectionForFavourite(it, true)
            if (availability == RealProductAvailability.WITHDRAWN) {
                binding.productAddToFavourite.hide()
            }
        }

        binding.productAddToFavourite.setOnClickListener {
            onClickAddToFavourite()
        }
    }

    /**
     * Every pair is recorded, but it is subscribed now only if the card is attached; otherwise
     * onAttachedToWindow subscribes it.
     */
    private fun <T> observe(liveData: LiveData<T>, observer: Observer<T>) {
        autoObservers.add(liveData to observer)
        if (isAttachedToWindow) {
            liveData.observeForever(observer)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cast drops the type parameter. Each observer is stored next to its own LiveData, so
        // the types line up at runtime.
        autoObservers.forEach { (liveData, observer) -> liveData.observeForever(observer as Observer<in Any>) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The list is kept, so a card that is detached and attached again resubscribes the same
        // observers.
        removeObservers()
    }

    private fun removeObservers() {
        // Unsubscribes without clearing the list; setUpProduct clears it afterwards.
        autoObservers.forEach { (liveData, observer) -> liveData.removeObserver(observer as Observer<in Any>) }
    }
}
