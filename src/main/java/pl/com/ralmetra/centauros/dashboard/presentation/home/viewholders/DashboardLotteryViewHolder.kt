/*
 * Binds a lottery card in the dashboard list. bind takes the lottery's normal view if present, and
 * otherwise its points view. From that view it fills the date line, then either the description or
 * a two-size points label, and then the button. It attaches the same click callback to both the
 * button and the whole card. setPointsText builds the points label and is used only by the points
 * branch. The view binding is created lazily from the holder's view.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.extensions.spToPx
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.LotteryDashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardViewHolderBinder
import pl.com.ralmetra.centauros.databinding.ViewholderDashboardLotteryBinding

import timber.log.Timber

class DashboardLotteryViewHolder(val view: View) : RecyclerView.ViewHolder(view), DashboardViewHolderBinder<LotteryDashboardElement> {

    /**
     * Created on first access and then reused for every later bind of this recycled holder.
     */
    val binding by lazy {
        ViewholderDashboardLotteryBinding.bind(view)
    }

    override fun bind(lotteryDashboardElement: LotteryDashboardElement, onItemClick: (DashboardElement) -> Unit) {
        Timber.i("updateModals Holder %s", lotteryDashboardElement)
        val normalView = lotteryDashboardElement.lottery?.normalView
        val pointsView = lotteryDashboardElement.lottery?.pointsView
        // normalView takes priority when both are present. When both are null, no text or
        // visibility is touched, so a recycled view keeps whatever the previously bound element
        // left in it.
        if (normalView != null) {
            binding.description.show()
            binding.pointsText.hide()

            binding.dateText.text = normalView.middleText
            binding.description.text = normalView.bottomText
            binding.startGameButton.text = normalView.buttonText
        // A null or empty button text hides the button, and any other text shows it.
        if (normalView.buttonText.isNullOrEmpty()) binding.startGameButton.hide() else binding.startGameButton.show() }
        else if (pointsView != null) {
            binding.description.hide()
            binding.pointsText.show()

            binding.dateText.text = pointsView.middleText
            // A missing points count is shown as 0 rather than left blank.
            setPointsText(pointsView.bottomText, pointsView.pointsCount ?: 0)
            binding.startGameButton.text = pointsView.buttonText
            if (pointsView.buttonText.isNullOrEmpty()) binding.startGameButton.hide() else binding.startGameButton.show()
        }

        // Both listeners are reassigned on every bind, so a recycled holder always reports the
        // element it was bound to last.
        binding.startGameButton.setOnClickListener {
            onItemClick(lotteryDashboardElement)
        }

        binding.root.setOnClickListener {
            onItemClick(lotteryDashboardElement)
        }
    }

    /**
     * Joins two separately sized spans with one space. For example, a text of "Points:" and a
     * count of 120 gives "Points: 120", where "Points:" is 16sp and "120" is 24sp, both converted
     * to pixels. A null text becomes empty, which leaves " 120".
     */
    private fun setPointsText(startsText: String?, points: Int) {
        val startsText = startsText ?: ""
        val pointsText = points.toString()
        val topTextSize = 16.spToPx
        val bottomTextSize = 24.spToPx
        val spStarsText = SpannableString(startsText).apply {
            setSpan(AbsoluteSizeSpan(topTextSize), 0, startsText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        val spPointsText = SpannableString(pointsText).apply {
            setSpan(AbsoluteSizeSpan(bottomTextSize), 0, pointsText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        val concatText = TextUtils.concat(spStarsText, " ", spPointsText)
        binding.pointsText.text = concatText
    }
}
