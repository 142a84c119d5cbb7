/*
 * Binds one full-screen banner into a RecyclerView row: the image, an optional title and subtitle
 * block, an action button and a skip button. The first time a banner is bound, the skip button
 * stays hidden for 5000 ms. A coroutine then sets item.showSkipButton to true, so later binds of
 * the same Banner show the button at once. Holders are recycled, so each bind cancels the previous
 * pending reveal first. Clicks on both buttons are passed to the adapter's listener.
 */
package pl.com.ralmetra.centauros.bannerFullScreen

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.setTextColorResource

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.bannerFullScreen.model.Banner
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.HolderBannerFullScreenBinding

class BannerFullScreenViewHolder(val binding: HolderBannerFullScreenBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Pending reveal of the skip button for the banner currently bound, kept so that a rebind can
     * cancel it before it fires.
     */
    private var skipJob: Job? = null

    fun bind(
        item: Banner,
        singleElement: Boolean,
        listener: BannerFullScreenAdapter.BannerFullScreenAdapterListener
    ) {
        // These are shown again first because setBottomText may have hidden them for the previous
        // banner in this recycled holder.
        binding.bigText.show()
        binding.smallText.show()
        binding.textBackground.show()

        binding.image.loadMedia(item.media)
        binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP)

        // Cancelling here stops an earlier item's delay from showing the skip button early for the
        // item now bound.
        skipJob?.cancel()
        skipJob = null
        if (item.showSkipButton.not()) {
            binding.skipButton.hide()
            // Reveal the skip button after a delay
            skipJob = CoroutineScope(Dispatchers.Main).launch {
                delay(5000)
                // Writing to the model makes the reveal stick: binding this Banner again takes the
                // else branch and shows the button immediately.
                item.showSkipButton = true
                binding.skipButton.show()
            }
        } else {
            binding.skipButton.show()
        }

        // The skip button text and the root background always get opposite colours, so the text
        // stays readable against the background.
        if (item.isBackButtonLight) {
            binding.skipButton.setTextColorResource(R.color.always_white)
            binding.root.setBackgroundResource(R.color.always_black)
        } else {
            binding.skipButton.setTextColorResource(R.color.always_black)
            binding.root.setBackgroundResource(R.color.always_white)
        }

        setBottomText(binding, item)
        setIndicatorForList(binding, singleElement)

        binding.skipButton.setOnClickListener { listener.skipClicked(item) }

        binding.button.text = item.buttonText
        binding.button.setOnClickListener {
            // With no URL the click is ignored.
            if (item.buttonClickUrl != null) {
                listener.cardButtonClick(item.buttonClickUrl, item)
            }
        }
        // Visibility depends only on buttonText, so a button with text but a null URL is shown but
        // does nothing when clicked.
        if (item.buttonText.isNullOrEmpty()) binding.button.hide() else binding.button.show()
    }

    private fun setIndicatorForList(binding: HolderBannerFullScreenBinding, singleElement: Boolean) {
        if (singleElement) {
            binding.circleIndicator3.hide()
        } else {
            binding.circleIndicator3.show()
        }
    }

    /**
     * The whole block is hidden only when both title and subtitle are null or empty. For example,
     * title "Sale" with a null subtitle keeps bigText and the background and hides only smallText.
     */
    private fun setBottomText(binding: HolderBannerFullScreenBinding, item: Banner) {
        if (item.title.isNullOrEmpty() && item.subtitle.isNullOrEmpty()) {
            binding.bigText.hide()
            binding.smallText.hide()
            binding.textBackground.hide()
            return
        }

        binding.bigText.text = item.title
        binding.smallText.text = item.subtitle
        if (item.title.isNullOrEmpty()) binding.bigText.hide()
        if (item.subtitle.isNullOrEmpty()) binding.smallText.hide()
    }
}
