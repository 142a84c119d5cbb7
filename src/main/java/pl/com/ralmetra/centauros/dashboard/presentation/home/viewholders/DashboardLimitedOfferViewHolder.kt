/*
 * Binds a limited-offer dashboard element to a single custom offer view. A null voucher set hides
 * the view. Otherwise bind paints a two-color gradient from gradientMapper as its background,
 * passes it the vouchers and the first gradient color, and wires the click and notification-check
 * callbacks supplied by the caller.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.extensions.invisible
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LimitedOfferDashboardElement
import pl.com.ralmetra.centauros.databinding.HolderDashboardLimitedOfferBinding
import timber.log.Timber

class DashboardLimitedOfferViewHolder(
    val binding: HolderDashboardLimitedOfferBinding,
    val gradientMapper: GradientMapper
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        limitedOfferDashboardElement: LimitedOfferDashboardElement,
        onItemClick: (DashboardElement) -> Unit,
        notificationCheckListener: (VoucherDetails, Boolean) -> Boolean
    ) {
        Timber.i("DashboardLimitedOfferViewHolder ${limitedOfferDashboardElement.vouchers}")
        // Holders are reused, so on the null path the background, content and listener from an
        // earlier bind stay on the hidden view.
        if (limitedOfferDashboardElement.vouchers == null) {
            binding.limitedOffer.invisible()
        } else {
            binding.limitedOffer.show()

            binding.limitedOffer.background = gradientMapper.map(
                limitedOfferDashboardElement.gradientFirstColor,
                limitedOfferDashboardElement.gradientSecondColor
            )
            // The click passes the whole element to onItemClick, not the clicked voucher.
            binding.limitedOffer.bind(
                limitedOfferDashboardElement.vouchers,
                limitedOfferDashboardElement.gradientFirstColor,
                clickListener = {
                    onItemClick(
                        limitedOfferDashboardElement
                    )
                }
            )

            // The view gets the caller's predicate, which takes a voucher and a flag and returns a
            // Boolean.
            binding.limitedOffer.notificationCheckListener = notificationCheckListener
        }
    }
}
