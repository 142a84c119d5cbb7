/*
 * Shows the header of an inspiration article in a RecyclerView row: title, formatted date, an HTML
 * description in a WebView, a hero image or video cover, and an optional author card. The bind
 * method first hides every optional view and then shows only those the item has data for, so a
 * recycled holder never keeps the previous item's layout. formatDate converts the server timestamp
 * to the displayed day, and addHTML wraps the description with prepareHTML before loading it.
 * Links and PDF downloads inside the WebView are sent out as ActionView intents instead of being
 * opened in place.
 */
package pl.com.ralmetra.centauros.inspiration.viewholder

import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.setDarkMode
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.databinding.ViewholderInspirationContentHeaderBinding
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel
import timber.log.Timber

class InspirationContentHeaderViewHolder(
    val binding: ViewholderInspirationContentHeaderBinding,
    val listener: InspirationContentListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Inflates the header layout into the parent and wraps its binding together with the
         * listener.
         */
        fun create(parent: ViewGroup, listener: InspirationContentListener): InspirationContentHeaderViewHolder {

            val binding =
                ViewholderInspirationContentHeaderBinding.bind(parent.inflateLayout(R.layout.viewholder_inspiration_content_header))

            return InspirationContentHeaderViewHolder(
                binding, listener
            )
        }
    }

    fun bind(item: InspirationContentItemsModel.Header) {

        binding.title.text = item.title

        // Hidden up front and shown again only when a description exists, because a recycled
        // holder may still be showing an earlier item's WebView.
        binding.webView.hide()

        item.description?.let {
            addHTML(it, item.preferencesHelper)
            binding.webView.show()
        }

        // A missing date becomes an empty string, which fails to parse, so formatDate returns an
        // empty string and the date label is left blank.
        binding.date.text = formatDate(item.date ?: "")

        // All three image views start hidden; exactly one branch below shows either the plain
        // image or the video cover with its play action.
        binding.image.hide()
        binding.imageWebView.hide()
        binding.imageWebViewAction.hide()

        if (item.images?.mobileImageUrl != null) {
            // GIF URLs go through Glide's asGif so the animation plays; every other URL is loaded
            // with Picasso into the same view.
            if (item.images.mobileImageUrl?.contains(".gif") == true) {
                Glide.with(binding.root.context)
                    .asGif()
                    .load(ImageUtils.fixUrl(item.images.mobileImageUrl))
                    .placeholder(R.drawable.camera_empty_product)
                    .error(R.drawable.camera_empty_product)
                    .into(binding.image)
            } else {
                Picasso.get()
                    .load(ImageUtils.fixUrl(item.images.mobileImageUrl))
                    .placeholder(R.drawable.camera_empty_product)
                    .error(R.drawable.camera_empty_product)
                    .into(binding.image)
            }

            binding.image.show()
        } else {

            // With no mobile image, the header is treated as a video: its cover image is shown,
            // and a tap on the action view opens the video URL.
            binding.imageWebView.show()
            binding.imageWebViewAction.show()

            Picasso.get()
                .load(ImageUtils.fixUrl(item.imagesVideo?.mobileVideoCoverImageUrl))
                .placeholder(R.drawable.camera_empty_product)
                .error(R.drawable.camera_empty_product)
                .into(binding.imageWebView)

            binding.imageWebViewAction.setOnClickListener {
                try {
                    // Spaces are stripped from the video URL before parsing. Any exception thrown
                    // while building or starting the intent is caught and ignored, so the tap then
                    // does nothing.
                    val uri = Uri.parse(item.imagesVideo?.videoUrl?.replace(" ", ""))
                    binding.root.context.startActivity(ActionView(uri!!))
                } catch (e: Exception) {
                }
            }
        }

        // With an author, the card is filled and shown; with no author, the elvis branch hides the
        // card.
        item.author?.let {

            binding.titleAuthor.text = it.fullName
            binding.subtitleAuthor.text = it.description

            Picasso.get()
                .load(ImageUtils.fixUrl(it.imageUrl ?: ""))
                .placeholder(R.drawable.camera_empty_product)
                .error(R.drawable.camera_empty_product)
                .into(binding.imageAuthor)

            binding.cardAuthor.show()

        } ?: binding.cardAuthor.hide()
    }

    /**
     * Parses an ISO-like local timestamp as GMT and prints only the day in GMT+02:00. For example,
     * 23:30 GMT falls at 01:30 the next day at +02:00, so the following day is displayed. Input
     * that does not parse returns an empty string.
     */
    private fun formatDate(strDate : String) : String{

        try {
            val simpleDateFormatServer =
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.getDefault()
                ).apply {
                    timeZone = TimeZone.getTimeZone("GMT")
                }

            val simpleDateFormatClient =
                SimpleDateFormat(
                    "dd.MM.yyyy",
                    Locale.getDefault()
                ).apply {
                    timeZone = TimeZone.getTimeZone("GMT+02:00")
                }

            return simpleDateFormatClient.format(simpleDateFormatServer.parse(strDate))
        }catch (e :Exception){
            return ""
        }
    }

    /**
     * Wraps the fragment in a minimal UTF-8 page with a device-width viewport. It removes newlines
     * and turns backslash-escaped quotes into plain quotes, so markup that arrives with escaped
     * attribute quotes still parses.
     */
    private fun prepareHTML(html: String): String {
        return "<!DOCTYPE html>" +
                "<html>" +
                "<head>" +
                "<meta charset=\"utf-8\" name=\"viewport\" content=\"width=device-width\"/>" +
                "</head>" +
                "<body>" +
                html.replace("\n", "").replace("\\\"", "\"") +
                "</body>" +
                "</html>"
    }

    /**
     * Loads the prepared description into the header WebView and redirects its navigation. Each
     * bind replaces the client and the download listener, so they always refer to this binding's
     * context.
     */
    private fun addHTML(html: String, preferencesHelper: PreferencesHelper) {

        val linkPattern = "src=\"(.*?)\">(.*?)"
        val linkPatternCompiled = Pattern.compile(linkPattern)

        val htmlFinal = prepareHTML(html)

        Timber.i("addHTML $htmlFinal")

        binding.webView.setDarkMode(preferencesHelper)

        // Together these two settings make the page lay out at viewport width and start zoomed out
        // to fit the screen.
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true

        binding.webView.loadHtml(
            htmlFinal,
            "text/html",
            "UTF-8"
        )

        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from navigating, so every tapped link opens through
            // an ActionView intent. The String overload covers older platform versions that call
            // only the deprecated callback.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                binding.root.context.startActivity(ActionView(request.url.toString()))
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                binding.root.context.startActivity(ActionView(url))
                return true
            }
        }

        // Only URLs ending in .pdf are opened externally; any other download is ignored.
        binding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (url.endsWith(".pdf")) {
                val intent = ActionView(url)
                binding.root.context.startActivity(intent)
            }
        }
    }
}
