/*
 * Custom FrameLayout that inflates the normal lottery layout through view binding in either
 * constructor and, on bindNormal, sets only the action button label from a DashboardLotteryNormal
 * model.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.databinding.LotteryDashboardNormalBinding
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardLotteryNormal

class LotteryDashboardNormalView : FrameLayout {
    val binding: LotteryDashboardNormalBinding

    constructor(context: Context) : super(context) {
        // Both constructors must assign binding, since it is a non-null val; the root is inflated
        // detached and then added once.
        binding = LotteryDashboardNormalBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LotteryDashboardNormalBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bindNormal(dashboardLotteryNormal: DashboardLotteryNormal) {
        binding.actionButton.text = dashboardLotteryNormal.buttonText
    }
}
