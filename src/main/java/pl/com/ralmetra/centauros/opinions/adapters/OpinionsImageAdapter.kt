/*
 * Fills a horizontal strip with one holder for each review attachment. Videos show a thumbnail
 * with a play button and images are loaded from their own link. Both use rounded corners. A tap on
 * a video calls onYoutubeClick with no position, and a tap on an image calls onImageClick with its
 * index in attachments.
 */
package pl.com.ralmetra.centauros.opinions.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ItemProductOpinionBinding
import pl.com.ralmetra.centauros.premiereProgram.enums.MediaType
import pl.com.ralmetra.centauros.premiereProgram.model.ReviewAttachment
import pl.com.ralmetra.centauros.youtube.YoutubeActivity

class OpinionsImageAdapter(private val attachments: ReviewAttachment.List,
                           private val callback: OnImageClickListener)
    : RecyclerView.Adapter<OpinionsImageAdapter.ImageViewHolder>() {

    /**
     * Implemented by the caller. OpinionViewHolder uses it to add its own review to each event.
     */
    interface OnImageClickListener {
        fun onYoutubeClick()
        fun onImageClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_opinion, parent, false)

        return ImageViewHolder(view, callback)
    }

    override fun getItemCount() = attachments.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Passes the position so an image tap can report which attachment was chosen.
        holder.bind(attachments[position], position)
    }

    class ImageViewHolder(private val view: View,
                          private val callback: OnImageClickListener) : RecyclerView.ViewHolder(view) {
        fun bind(attachment: ReviewAttachment, position: Int) {
            // The wasabeef transformation takes a corner radius of 3 and a margin of 2, both in
            // pixels.
            val transformation = RoundedCornersTransformation(3, 2)

            if (attachment.mediaType == MediaType.VIDEO) {
                binding.playButton.visibility = View.VISIBLE

                // The link is reduced to a YouTube id, which is used to build the thumbnail image
                // address.
                val id = YoutubeActivity.getYoutubeIdFromUrl(attachment.mediaLink)

                // The video thumbnail is loaded at its own size, without fit or centerInside.
                Picasso.get()
                    .load("https://img.youtube.com/vi/$id/mqdefault.jpg")
                    .transform(transformation)
                    .into(binding.imageItem)
            } else {
                // fit waits until the image view has been measured and scales the image to its
                // bounds, and centerInside keeps the aspect ratio.
                Picasso.get()
                    .load(ImageUtils.fixUrl(attachment.mediaLink))
                    .fit()
                    .centerInside()
                    .transform(transformation)
                    .into(binding.imageItem)
            }

            binding.imageItem.setOnClickListener {

                // The media type is checked again on click, so the callback always matches the
                // type of the attachment that was bound.
                if (attachment.mediaType == MediaType.VIDEO) {
                    callback.onYoutubeClick()
                } else {
                    callback.onImageClick(position)
                }
            }
        }
        /**
         * Created on first access, which is the first bind call, since bind is the only code that
         * uses it.
         */
        val binding by lazy { ItemProductOpinionBinding.bind(itemView) }

    }
}
