/*
 * Binds a graphical dashboard element into a hero card: title, subtitle, an optional promotion
 * box, a gradient background under the first media item, and text colours chosen by the hero view
 * type. Both view bindings are created lazily from the constructor's view, and init reaches them
 * first to apply the card outline once per holder. Each bind resets click handling and the image
 * request, because the holder is reused for other elements.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardViewType
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GraphicalDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.DashboardHeroItemBinding
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardHeroItemBinding

class DashboardHeroImageViewHolder(
    private val requestManager: RequestManager,
    private val gradientMapper: GradientMapper,
    outlineApplier: DashboardCardOutlineApplier,
    view: View
) : RecyclerView.ViewHolder(view), DashboardViewHolderBinder<GraphicalDashboardElement> {

    /**
     * Bound on first access, which happens in init.
     */
    val binding: ViewholderDashboardHeroItemBinding by lazy {
        ViewholderDashboardHeroItemBinding.bind(view)
    }

    /**
     * Binding of the layout included under heroContainer, holding the card, image and texts.
     */
    val heroBinding: DashboardHeroItemBinding by lazy {
        binding.heroContainer.cont
    }

    init {
        binding.heroContainer.apply {
            // Scale and shift for the card shadow come from string and dimen resources.
            outlineApplier.setOutline(
                root,
                R.string.hero_card_shadow_scaley,
                R.string.hero_card_shadow_scalex,
                R.dimen.hero_card_shadow_yshift
            )
            // Keeps the card's children from being clipped to the outline just set.
            root.clipToOutline = false
        }
    }

    override fun bind(item: GraphicalDashboardElement, clickListener: (DashboardElement) -> Unit) {
        // Clears any earlier Glide request on this reused image view so an old load cannot finish
        // into the new item.
        requestManager.clear(heroBinding.heroImage)
        // True when the action is None; in that case the card and detail button get no click
        // handling.
        val isInteractiv = item.layoutSchema.dashboardAction is DashboardHomeAction.None

        if (!isInteractiv) {
            heroBinding.heroCard.setOnClickListener { clickListener(item) }
            binding.heroDetailAction.visibility = View.VISIBLE
            binding.heroDetailAction.setOnClickListener { clickListener(item) }
        } else {
            heroBinding.heroCard.setOnClickListener(null)
            heroBinding.heroCard.isClickable = false
            binding.heroDetailAction.visibility = View.GONE
            binding.heroDetailAction.setOnClickListener(null)
        }
        heroBinding.heroItemTitle.text = item.title
        heroBinding.heroItemSubtitle.text = item.subtitle
        // The promotion box shows only for a non-null, non-empty promotion.
        binding.heroItemPromotionBox.visibility = if (item.promotion.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.heroItemPromotion.text = item.promotion

        // Without a media list, only the background is removed, and the text colours and
        // detail-button visibility stay as an earlier bind left them.
        if (item.mediaList == null) {
            heroBinding.heroImage.background = null
        } else {
            if (
                item.layoutSchema.dashboardAction is DashboardHomeAction.FavoriteSwipe ||
                item.layoutSchema.dashboardAction is DashboardHomeAction.HolidaySwipe
            ) {
                // invisible() hides the detail button but keeps its space, unlike the GONE used
                // above.
                binding.heroDetailAction.invisible()
            }

            heroBinding.heroImage.background = gradientMapper.map(item.gradientFirstColor, item.gradientSecondColor)
            if (item.mediaList.isNotEmpty()) {
                val media = item.mediaList[0]
                heroBinding.heroImage.loadMedia(media)
                heroBinding.heroImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
            } else {
                heroBinding.heroImage.clear()
            }

            // The layout schema's view type must be DashboardViewType.Hero here, since the cast
            // throws otherwise.
            if ((item.layoutSchema.viewType as DashboardViewType.Hero).isForegroundLight) {
                heroBinding.heroItemTitle.setTextColor(ContextCompat.getColor(heroBinding.root.context, R.color.text_always_white))
                heroBinding.heroItemSubtitle.setTextColor(ContextCompat.getColor(heroBinding.root.context, R.color.text_always_white))
            } else {
                heroBinding.heroItemTitle.setTextColor(ContextCompat.getColor(heroBinding.root.context, R.color.text_always_primary))
                heroBinding.heroItemSubtitle.setTextColor(ContextCompat.getColor(heroBinding.root.context, R.color.text_always_primary))
            }
        }
    }
}
