/*
 * Custom FrameLayout that inflates its awards layout through view binding in either constructor,
 * keeps the binding public, and on bindAwards copies the bottom text and button label from a
 * DashboardLotteryAwards model into the inflated views.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.LotteryDashboardAwardsBinding
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardLotteryAwards

class LotteryDashboardAwardsView : FrameLayout {
    val binding: LotteryDashboardAwardsBinding

    constructor(context: Context) : super(context) {
        // Inflated with attachToRoot false and then added with addView, so the root is attached
        // exactly once.
        binding = LotteryDashboardAwardsBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LotteryDashboardAwardsBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bindAwards(dashboardLotteryAwards: DashboardLotteryAwards) {
        binding.bottomTextView.text = dashboardLotteryAwards.bottomText
        binding.actionButton.text = dashboardLotteryAwards.buttonText
    }
}
