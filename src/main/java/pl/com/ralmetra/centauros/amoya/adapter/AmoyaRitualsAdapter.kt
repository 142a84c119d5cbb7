/*
 * Renders AmoyaRitual items in a RecyclerView as cards showing title, subtitle, author name, a
 * circle-cropped avatar loaded by Glide, a radial gradient from the first category's colours, and
 * a row of tag chips built in code. ListAdapter diffs each submitted list with the callback from
 * getDiffCallbackRituals. onBindViewHolder sets the item width, then hands the item to
 * ViewHolder.bind, which rebuilds every chip on each bind. Chip sizes are read once per holder and
 * shared, so text chips and the icon chip get the same height.
 */
package pl.com.ralmetra.centauros.amoya.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

import kotlin.math.max

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.amoya.helper.applyRadialGradientWithBlur
import pl.com.ralmetra.centauros.amoya.model.AmoyaRitual
import pl.com.ralmetra.centauros.databinding.ViewholderAmoyaRitualBinding

/**
 * onRitualClick receives the bound ritual when the whole card is tapped; isSmall fixes each item's
 * width to amoya_ritual_small_width instead of matching the parent.
 */
class AmoyaRitualsAdapter(
    private val onRitualClick: (AmoyaRitual) -> Unit,
    private val isSmall: Boolean = false
    ) : ListAdapter<AmoyaRitual, AmoyaRitualsAdapter.ViewHolder>(getDiffCallbackRituals()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewholderAmoyaRitualBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches write the width on the root's existing layout params, which inflating
        // against the parent supplies.
        if (isSmall) {
            val customWidth = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.amoya_ritual_small_width)
            holder.itemView.layoutParams.width = customWidth
        } else {
            holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val ritual = getItem(position)
        holder.bind(ritual, onRitualClick)
    }

    class ViewHolder(private val binding: ViewholderAmoyaRitualBinding) :
        RecyclerView.ViewHolder(binding.root) {

            /**
             * Dimensions are resolved once when the holder is created, not on every bind.
             */
            private val iconSize = binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_16)
            private val padH = binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_8)
            private val padV = binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_2)
            private val padCir = binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_6)
            private val tagMargin = binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_4)
            private val padMax = max(padH, padV)
            /**
             * A chip's fixed height is the icon plus twice the larger padding; with 16, 8 and 2 px
             * this is 16 + 2 × 8 = 32 px.
             */
            private val tagSize = iconSize + 2 * padMax

        fun bind(ritual: AmoyaRitual, onRitualClick: (AmoyaRitual) -> Unit) {
            // Recycled holders still hold the previous item's chips, so without clearing them tags
            // would pile up across binds.
            binding.tagsContainer.removeAllViews()
            binding.ritualTitle.text = ritual.details.title
            binding.ritualDescription.text = ritual.details.subtitle
            binding.authorName.text = ritual.author.name

            Glide.with(itemView)
                .load(ritual.author.avatar)
                .transform(CircleCrop())
                .into(binding.authorImage)

            // Needs at least one category whose design has both colour strings: an empty list or a
            // missing design or colour makes !! throw, and parseColor throws on a string it cannot
            // parse.
            val category = ritual.categories.firstOrNull()
            val startColor = Color.parseColor(category?.design?.colorStartBackground!!)
            val endColor = Color.parseColor(category.design?.colorEndBackground!!)
            binding.gradientLayer.applyRadialGradientWithBlur(
                startColor = startColor,
                endColor = endColor,
                blurRadius = 20f
            )

            binding.root.setOnClickListener {
                onRitualClick(ritual)
            }


            // Only the first badge is shown, and only when its name is neither null nor empty, on
            // the highlighted background with white text.
            val badgeName = ritual.badges.firstOrNull()?.name
            if (!badgeName.isNullOrEmpty()) {
                val tagView = createTagTextView(badgeName, R.drawable.tag_background_new, R.color.always_white)
                binding.tagsContainer.addView(tagView)
            }

            // Chip order is badge (optional), type icon, duration, then the extra tags.
            val imageView = createTagImageView(ritual)
            binding.tagsContainer.addView(imageView)


            val durationView = createTagTextView(ritual.details.durationFormatted)
            binding.tagsContainer.addView(durationView)

            // A null tag list adds nothing; null and blank entries are skipped.
            ritual.additional.tags
                ?.filterNotNull()
                ?.filter { it.isNotBlank() }
                ?.forEach { tag ->
                    val tagView = createTagTextView(tag)
                    binding.tagsContainer.addView(tagView)
                }
        }

        /**
         * Defaults give the plain chip style; the badge chip overrides both the background and the
         * text colour.
         */
        private fun createTagTextView(
            tag: String,
            @DrawableRes backgroundColor: Int = R.drawable.tag_background,
            textColor : Int = R.color.base_700_always
        ): TextView {
            return TextView(binding.root.context).apply {
                text = tag
                setPadding(padH, padV, padH, padV)
                includeFontPadding = false
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(context, backgroundColor)
                // Height is tagSize so text chips line up with the square icon chip; width follows
                // the text.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    tagSize
                ).apply {
                    marginEnd = tagMargin
                }
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                setTextAppearance(R.style.Labels_Medium)
                setTextColor(resources.getColor(textColor))
            }
        }

        /**
         * Builds a square tagSize chip on a circular background, padded by padCir on all sides,
         * holding an icon for the ritual type.
         */
        private fun createTagImageView(ritual: AmoyaRitual): ImageView {
            val context = binding.root.context
            // This local has the same dimension as the iconSize field and hides it inside this
            // method.
            val iconSize = context.resources.getDimensionPixelSize(R.dimen.spacing_16)

            return ImageView(context).apply {
                setPadding(padCir, padCir, padCir, padCir)
                background = ContextCompat.getDrawable(context, R.drawable.tag_background_circle)
                layoutParams = LinearLayout.LayoutParams(
                    tagSize,
                    tagSize
                ).apply {
                    marginEnd = tagMargin
                }

                // "Video" picks the camera icon; "Podcast" and every other value, including null,
                // pick the microphone.
                val icon = when (ritual.additional.type) {
                    "Video" -> ContextCompat.getDrawable(context, R.drawable.ic_amoya_camera)
                    "Podcast" -> ContextCompat.getDrawable(context, R.drawable.ic_amoya_microphone)
                    else -> ContextCompat.getDrawable(context, R.drawable.ic_amoya_microphone)
                }.apply {
                    // Explicit bounds keep the drawable at iconSize, and CENTER_INSIDE below keeps
                    // it from being scaled up.
                    this?.setBounds(0, 0, iconSize, iconSize)
                }

                setImageDrawable(icon)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
    }
}
