/*
 * Shows one call-to-action button per row, picking a primary or a secondary button view from the
 * item's buttonStyle string and opening its redirectUrl on tap. The secondary button's own icon is
 * captured once at construction so that bind can strip or restore it on recycled holders. Every
 * bind first hides both buttons, then shows at most one, and sets both click handlers again for
 * the current item.
 */
package pl.com.ralmetra.centauros.inspiration.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderInspirationContentButtonBinding
import pl.com.ralmetra.centauros.inspiration.interfaces.InspirationContentListener
import pl.com.ralmetra.centauros.inspiration.model.InspirationContentItemsModel

class InspirationContentButtonViewHolder(
    val binding: ViewholderInspirationContentButtonBinding,
    val listener: InspirationContentListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read in the constructor, before any bind can clear it, so it still holds the layout's own
     * icon when the arrow variant needs it back.
     */
    private val secondaryIcon = binding.buttonSecondary.icon

    companion object {
        fun create(parent: ViewGroup, listener: InspirationContentListener) =
            InspirationContentButtonViewHolder(
                ViewholderInspirationContentButtonBinding.bind(
                    parent.inflateLayout(R.layout.viewholder_inspiration_content_button)
                ),
                listener
            )
    }

    fun bind(item: InspirationContentItemsModel.Button) {
        with(binding) {
            // A recycled holder may still show the previous row's button; hiding both first means
            // a style outside the three handled strings leaves the row with no visible button.
            buttonSecondary.hide()
            buttonPrimary.hide()

            when (item.btn.buttonStyle) {
                "PrimaryWithArrow" -> {
                    binding.buttonPrimary.text = item.btn.text
                    binding.buttonPrimary.show()
                }

                "SecondaryWithArrow" -> {
                    binding.buttonSecondary.setIcon(secondaryIcon)
                    binding.buttonSecondary.text = item.btn.text
                    binding.buttonSecondary.show()
                }

                "Secondary" -> {
                    // Plain "Secondary" removes the button's icon. The secondary arrow variant
                    // restores the icon the button had when the holder was created.
                    binding.buttonSecondary.setIcon(null)
                    binding.buttonSecondary.text = item.btn.text
                    binding.buttonSecondary.show()
                }
            }

            // Both handlers are replaced on every bind so that they capture this item's URL and
            // not one from an earlier row.
            buttonPrimary.setOnClickListener {
                openUrl(item.btn.redirectUrl)
            }

            buttonSecondary.setOnClickListener {
                openUrl(item.btn.redirectUrl)
            }
        }
    }

    /**
     * Hands the URL to ActionView and starts the result from the row's context.
     */
    private fun openUrl(url: String) {
        binding.root.context.startActivity(ActionView(url))
    }
}
