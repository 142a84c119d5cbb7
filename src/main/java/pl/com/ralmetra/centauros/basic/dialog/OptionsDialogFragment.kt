/*
 * Shows a full-screen dialog that lists menuItems as tappable rows in optionsContainer, with a
 * close button that can be lined up with the anchor view. The caller sets anchor, menuItems and
 * optionsDialogItemClickListener before the view is created, because onViewCreated reads them once
 * to place the button and build the rows. fillItem builds each row, using the share-remove-all
 * layout for SHARE_REMOVE_ALL items and the plain text layout for all others. Tapping a row calls
 * the listener and then dismisses the dialog. onStart stretches the window to fill the screen, and
 * getTheme supplies the FullScreenDialog style.
 */
package pl.com.ralmetra.centauros.basic.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.squareup.picasso.Picasso
import kotlin.math.roundToInt
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.DialogOptionsBinding
import pl.com.ralmetra.centauros.databinding.DialogOptionsShareRemoveAllBinding
import pl.com.ralmetra.centauros.databinding.DialogOptionsTextBinding
import timber.log.Timber

class OptionsDialogFragment : DialogFragment() {

    /**
     * The on-screen vertical position of this view sets the close button's top margin; when it is
     * null, the button keeps its layout position.
     */
    var anchor: View? = null
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: DialogOptionsBinding
    /**
     * Receives the tapped item before the dialog dismisses; when null, a tap only dismisses.
     */
    var optionsDialogItemClickListener: OptionsDialogItemClickListener? = null
    /**
     * Rows are built in list order; an empty list leaves the container empty.
     */
    var menuItems: List<OptionItem> = ArrayList()

    companion object {
        // Spacer height in raw pixels, with no dp conversion.
        const val SPACER_SIZE = 40

    }

    interface OptionsDialogItemClickListener {
        fun onItemClick(optionItem: OptionItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // place the close button level with the anchor view
        anchor?.let {
            // The view has not been laid out yet, so it is measured here to give measuredHeight a
            // nonzero value for the centering sum.
            binding.dialogOptionsClose.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val params = binding.dialogOptionsClose.layoutParams as ConstraintLayout.LayoutParams
            val coordinates = IntArray(2)
            it.getLocationOnScreen(coordinates)
            // The top margin centers the button on the anchor, minus 24dp. For an anchor at y=300
            // with height 100, a button 60 tall and density 3, the margin is 300 - 72 + 50 - 30 =
            // 248 px.
            params.setMargins(
                params.leftMargin,
                coordinates[1] - convertDpToPixel(24f) + it.height / 2 - binding.dialogOptionsClose.measuredHeight / 2,
                params.rightMargin,
                params.bottomMargin
            )

            binding.dialogOptionsClose.layoutParams = params
        }

        // Both the close button and taps on the container's parent, outside any row, dismiss the
        // dialog. In both cases exceptions from dismiss are swallowed, unlike row taps, which log
        // them.
        binding.dialogOptionsClose.setOnClickListener {
            try {
                dismiss()
            } catch (e: Exception) {
            }
        }

        (binding.optionsContainer.parent as View).setOnClickListener {
            try {
                dismiss()
            } catch (e: Exception) {
            }
        }

        // Removes whatever the inflated layout already holds, so only rows from menuItems remain.
        binding.optionsContainer.removeAllViews()
        for (menuItem in menuItems) {
            fillItem(menuItem)
        }
    }

    fun convertDpToPixel(dp: Float): Int {
        val metrics = requireContext().resources.displayMetrics

        // Scales by densityDpi / 160, so 24dp at 480 dpi gives 24 × 3 = 72 px.
        return (dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }

    private fun fillItem(menuItem: OptionItem) {
        // Only SHARE_REMOVE_ALL items get the layout with a counter; every other id uses the text
        // layout.
        if (menuItem.id != OptionItemType.SHARE_REMOVE_ALL) {
            fillItemText(menuItem)
        } else {
            fillItemRemoveAll(menuItem)
        }
    }

    private fun fillItemText(menuItem: OptionItem) {
        // This local binding shadows the fragment's binding; this.binding is the dialog layout
        // that the row is added to.
        val binding = DialogOptionsTextBinding.bind(this.binding.optionsContainer.inflateLayout(R.layout.dialog_options_text))
        menuItem.image?.let {
            binding.dialogOptionsIcon.setImageResource(it)
        }
        // A nonempty avatarUrl loads asynchronously into the same icon and replaces the image
        // resource, showing the placeholder on error. The load is skipped once the fragment has no
        // context.
        menuItem.avatarUrl?.takeIf { it.isNotEmpty() }?.let {
            if (context != null) {
                Picasso.get().load(ImageUtils.fixUrl(it)).fit().centerInside()
                    .error(R.drawable.profile_avatar_placeholder).into(binding.dialogOptionsIcon)
            }
        }
        // The SRC_IN tint applies to whatever the icon shows, including loaded avatars.
        binding.dialogOptionsIcon.setColorFilter(
            ContextCompat.getColor(requireContext(), menuItem.iconColor),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        binding.dialogOptionsText.show()
        binding.dialogOptionsText.text = menuItem.name
        // The spoken label is the name followed by the button string.
        binding.dialogOptionsText.contentDescription =
            menuItem.name + " " + requireContext().getString(R.string.content_description_button)
        binding.dialogOptionsText.setTextColor(ContextCompat.getColor(requireContext(), menuItem.textColor))

        // The listener runs first and the dialog is then dismissed; if dismiss fails, the failure
        // is only logged.
        binding.root.setOnClickListener {
            optionsDialogItemClickListener?.onItemClick(menuItem)
            try {
                dismiss()
            } catch (e: Exception) {
                Timber.w(e)
            }

        }

        this.binding.optionsContainer.addView(binding.root)

        // The spacer is zero wide and SPACER_SIZE tall, and it is added after the row.
        if (menuItem.spaceBelow) {
            val spacer = View(context).apply {
                layoutParams = LinearLayout.LayoutParams(0, SPACER_SIZE)
            }
            this.binding.optionsContainer.addView(spacer)
        }

    }

    private fun fillItemRemoveAll(menuItem: OptionItem) {
        val binding = DialogOptionsShareRemoveAllBinding.bind(
            this.binding.optionsContainer.inflateLayout(R.layout.dialog_options_share_remove_all)
        )
        menuItem.image?.let {
            binding.dialogOptionsIcon.setImageResource(it)
        }
        menuItem.avatarUrl?.takeIf { it.isNotEmpty() }?.let {
            if (context != null) {
                Picasso.get().load(ImageUtils.fixUrl(it)).fit().centerInside()
                    .error(R.drawable.profile_avatar_placeholder).into(binding.dialogOptionsIcon)
            }
        }
        // A count of 3 shows as "+3"; a null count leaves the layout's own text in place.
        menuItem.shareProductsCounter?.let {
            binding.dialogOptionCounter.text = "+$it"
        }
        // The tint, text, accessibility label and tap handling match fillItemText.
        binding.dialogOptionsIcon.setColorFilter(
            ContextCompat.getColor(requireContext(), menuItem.iconColor),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        binding.dialogOptionsText.show()
        binding.dialogOptionsText.text = menuItem.name
        binding.dialogOptionsText.contentDescription =
            menuItem.name + " " + requireContext().getString(R.string.content_description_button)
        binding.dialogOptionsText.setTextColor(ContextCompat.getColor(requireContext(), menuItem.textColor))

        binding.root.setOnClickListener {
            optionsDialogItemClickListener?.onItemClick(menuItem)
            try {
                dismiss()
            } catch (e: Exception) {
                Timber.w(e)
            }
        }

        this.binding.optionsContainer.addView(binding.root)

        if (menuItem.spaceBelow) {
            val spacer = View(context).apply {
                layoutParams = LinearLayout.LayoutParams(0, SPACER_SIZE)
            }
            this.binding.optionsContainer.addView(spacer)
        }

    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog

        dialog?.also {

            // This runs in onStart, when the dialog window exists, so the full-screen size is
            // applied each time the dialog starts.
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.setLayout(width, height)
        }
    }

    override fun getTheme(): Int {
        // Supplies the FullScreenDialog style to the dialog this fragment creates.
        return R.style.FullScreenDialog
    }
}
