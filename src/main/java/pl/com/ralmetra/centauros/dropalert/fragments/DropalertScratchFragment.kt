/*
 * Shows a scratch-card reveal for a drop alert once the view model emits the scratch state. The
 * fragment collects view states, and on that state it colours the background, fetches two images
 * scaled to the scratch card's size, and puts one under the card and the other on top as the layer
 * to scratch off. Scratching past the threshold or tapping the action button reports completion
 * back to the view model, with a flag telling the two apart.
 */
package pl.com.ralmetra.centauros.dropalert.fragments

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.squareup.picasso.Picasso
import dev.skymansandy.scratchcardlayout.listener.ScratchListener
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.basic.extensions.setUnderlineText
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.FragmentDropalertScratchBinding
import pl.com.ralmetra.centauros.dropalert.DropalertViewModel
import pl.com.ralmetra.centauros.dropalert.model.DropAlert

class DropalertScratchFragment: BaseFragmentV6Binding<DropalertViewModel, FragmentDropalertScratchBinding>() {

    override val viewModelClass = DropalertViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentDropalertScratchBinding.inflate(inflater, container, false)

    override fun initUi() {
        // The LiveData is collected as a flow in the fragment's lifecycle scope, so each emission
        // of the scratch state runs the full setup again.
        viewModel.viewState.asFlow()
           .onEach { state ->
               when(state) {
                   is DropalertViewModel.ViewState.ShowDropAlertScratch -> {
                       setupScratchView(state)
                   }
                   else -> {}
               }
           }.launchIn(lifecycleScope)
    }

    private fun setupScratchView(it: DropalertViewModel.ViewState.ShowDropAlertScratch) {
        val dropalert = it.dropalert
        binding.root.setBackgroundColor(dropalert.dashboardInfo.backgroundColor.saveParseColor())
        lifecycleScope.launch {
            // Wait for the scratch card to be laid out, for a limited number of ticks
            var count = 0; val maxWaitTicks = 100
            // Polls about once a millisecond, at most 100 times, so the images can be sized to the
            // card's laid-out dimensions rather than zero.
            while (binding.scratchCardLayout.width <= 0 && binding.scratchCardLayout.height <= 0 && count < maxWaitTicks) {
                delay(1L)
                count++
            }
            val scratchWidth = binding.scratchCardLayout.width
            val scratchHeight = binding.scratchCardLayout.height
            val backgroundBitmap = loadImage(dropalert.dashboardInfo.normalImageUrl, scratchWidth, scratchHeight)
            val scratchBitmap = loadImage(dropalert.dashboardInfo.blurredImageUrl, scratchWidth, scratchHeight)
            binding.image.setImageDrawable(BitmapDrawable(resources, backgroundBitmap))
            binding.scratchCardLayout.show()
            binding.scratchCardLayout.setScratchDrawable(BitmapDrawable(resources, scratchBitmap))
            // Resets after the new overlay is set so the card starts fully covered.
            binding.scratchCardLayout.resetScratch()
        }
        // This configuration runs without waiting for the images to load.
        binding.scratchCardLayout.setScratchEnabled(true)
        binding.scratchCardLayout.setScratchWidthDip(200.0f)
        // Once 40 percent is scratched the whole overlay is revealed.
        binding.scratchCardLayout.setRevealFullAtPercent(40)
        binding.scratchCardLayout.setScratchListener(object : ScratchListener {
            override fun onScratchStarted() {}
            override fun onScratchProgress(scratchCardLayout: ScratchCardLayout, atLeastScratchedPercent: Int) { }
            override fun onScratchComplete() {
                // True marks completion by scratching; the button path below passes false.
                viewModel.scratchComplete(true)
            }
        })
        binding.actionButton.setUnderlineText()
        binding.actionButton.setOnClickListener {
            lifecycleScope.launch {
                binding.scratchCardLayout.revealScratch()
                viewModel.scratchComplete(false)
            }
        }
    }

    /**
     * Picasso's get() blocks while it fetches, so it runs on the Default dispatcher; resize with
     * centerCrop fills the exact size and crops the overflow. Any failure is logged and yields
     * null.
     */
    private suspend fun loadImage(imagerUrl: String, width: Int, height: Int): Bitmap? = withContext(Dispatchers.Default) {
        try {
            Picasso.get()
                .load(imagerUrl)
                .resize(width, height)
                .centerCrop()
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
