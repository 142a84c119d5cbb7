/*
 * Shows a product's rich HTML content in a WebView. initUi first sets the WebView up to zoom,
 * scroll and size text, and then subscribes to two streams. Each product emission asks the view
 * model to load rich content, and each HTML emission is wrapped and loaded into the WebView, so
 * the content follows the current product.
 */
package pl.com.ralmetra.centauros.productV2.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView

import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.databinding.FragmentRichContentBinding
import pl.com.ralmetra.centauros.productV2.viewModel.RichContentViewModel

class RichContentFragment : BaseFragmentV6Binding<RichContentViewModel, FragmentRichContentBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRichContentBinding =
        FragmentRichContentBinding.inflate(inflater, container, false)

    override val viewModelClass: Class<RichContentViewModel> = RichContentViewModel::class.java

    override fun initUi() {
        // Together with overview mode and the wide viewport, this makes the page start zoomed out
        // to the content width.
        binding.richContent.setInitialScale(1)
        binding.richContent.settings.javaScriptEnabled = true
        binding.richContent.settings.loadWithOverviewMode = true
        binding.richContent.settings.useWideViewPort = true
        binding.richContent.settings.builtInZoomControls = true
        binding.richContent.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        binding.richContent.isScrollbarFadingEnabled = false
        binding.richContent.settings.defaultFontSize = 14
        binding.richContent.settings.textZoom = 100

        // The emitted product itself is ignored; each emission only starts a reload.
        viewModel.productLiveData.observe(viewLifecycleOwner) {
            viewModel.loadRichContent()
        }

        viewModel.htmlLiveData.observe(viewLifecycleOwner) { html ->
            setRichContent(html)
        }
    }

    private fun setRichContent(html: String){
            // The viewport meta goes first, and the style goes after the content so its body font
            // size wins over earlier body rules of equal weight.
            var htmlContent = "<meta name=\"viewport\" content=\"width=device-width\">\n"
            htmlContent += html
            htmlContent += "<style>body{ font-size:20px;}</style>"
            binding.richContent.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
    }
}
