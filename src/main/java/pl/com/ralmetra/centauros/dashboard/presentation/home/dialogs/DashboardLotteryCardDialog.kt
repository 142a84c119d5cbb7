/*
 * Shows a lottery promotion as a bottom sheet whose content comes from a serializable
 * DashboardLotteryData passed through the fragment arguments. newInstance stores the data, the
 * lazy lotteryData property reads it back, and prepareDialog builds the view from it. The normal
 * variant takes priority over the points variant. The points variant gets a two-size line from
 * setPointsText. The play button dismisses the sheet and then notifies lotteryCardClickInterface.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import pl.com.ralmetra.centauros.basic.extensions.spToPx
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardLotteryData
import pl.com.ralmetra.centauros.databinding.DashboardLotteryCardDialogBinding
import pl.com.ralmetra.centauros.redesign23.RalmetraBottomSheetDialog

class DashboardLotteryCardDialog : RalmetraBottomSheetDialog() {

    companion object {
        private const val DASHBOARD_LOTTERY_DATA = "dashboard_lottery_data"
        /**
         * Passing null is allowed; the null is stored in the bundle, lotteryData later reads back
         * null, and prepareDialog then sets no texts.
         */
        fun newInstance(dashboardLotteryData: DashboardLotteryData?) =
            DashboardLotteryCardDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(DASHBOARD_LOTTERY_DATA, dashboardLotteryData)
                arguments = bundle
            }
    }

    /**
     * Read lazily on first access, so it runs only once the arguments set by newInstance are in
     * place; the nullable cast keeps a missing or null entry as null.
     */
    private val lotteryData: DashboardLotteryData? by lazy {
        arguments?.getSerializable(DASHBOARD_LOTTERY_DATA) as DashboardLotteryData?
    }

    /**
     * A plain field that holds only what the caller assigns on this instance, so it must be set
     * after construction for the play button to report anything.
     */
    var lotteryCardClickInterface: LotteryCardClickInterface? = null

    override fun prepareDialog() {
        // The base sheet's own close button is hidden, so this layout's skip button is the only
        // explicit way out.
        binding.closeButton.hide()
        val dialogBinding =
            DashboardLotteryCardDialogBinding.inflate(LayoutInflater.from(context), binding.root, false)
        dialogBinding.skipButton.setUnderlineText()
        setFullScreenView(dialogBinding.root)
        dialogBinding.skipButton.setOnClickListener { dismiss() }
        // The sheet is dismissed first, then the listener runs; if no listener is set, a tap only
        // closes the sheet.
        dialogBinding.playButton.setOnClickListener {
            dismiss()
            lotteryCardClickInterface?.onClick()
        }

        val normalView = lotteryData?.normalView
        val pointsView = lotteryData?.pointsView

        // When both variants are present, normalView wins and pointsView is ignored. When both are
        // null, the inflated layout keeps its default texts and visibility.
        if (normalView != null) {
            dialogBinding.detailsText.show()
            dialogBinding.pointsText.hide()
            dialogBinding.dateText.text = normalView.middleText
            dialogBinding.detailsText.text = normalView.bottomText
            dialogBinding.playButton.text = normalView.buttonText
        } else if (pointsView != null) {
            dialogBinding.detailsText.hide()
            dialogBinding.pointsText.show()
            dialogBinding.dateText.show()
            dialogBinding.dateText.text = pointsView.middleText
            // A null pointsCount is shown as 0.
            setPointsText(pointsView.bottomText, pointsView.pointsCount ?: 0, dialogBinding)
            dialogBinding.playButton.text = pointsView.buttonText
        }
    }

    /**
     * Joins the start text and the points count with a single space, each part in its own absolute
     * size. For example, "You have" with 120 gives "You have 120", where "You have" is drawn at
     * 16sp and "120" at 24sp. A null startsText becomes empty, which leaves just " 120".
     */
    private fun setPointsText(
        startsText: String?,
        points: Int,
        dialogBinding: DashboardLotteryCardDialogBinding,
    ) {
        val start = startsText ?: ""
        val count = points.toString()
        val countSizePx = 16.spToPx
        val pointSizePx = 24.spToPx
        val startSpan = SpannableString(start)
        val countSpan = SpannableString(count)

        // The start text gets the 16sp value held in countSizePx, and the count gets the 24sp
        // value held in pointSizePx.
        startSpan.setSpan(
            AbsoluteSizeSpan(countSizePx),
            0,
            start.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        countSpan.setSpan(
            AbsoluteSizeSpan(pointSizePx),
            0,
            count.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // TextUtils.concat keeps the spans of both parts in the combined text.
        val pointsFinalText = TextUtils.concat(startSpan, " ", countSpan)

        dialogBinding.pointsText.text = pointsFinalText
    }

    /**
     * Lets the host react to the play button without this dialog knowing what playing opens.
     */
    interface LotteryCardClickInterface {
        fun onClick()
    }
}
