/*
 * Shows a dashboard modal card as a bottom sheet that opens fully expanded. Its content comes from
 * a serializable ModalDashboardElement stored in the arguments by newInstance. onCreate picks the
 * sheet theme, onCreateView inflates the binding, and onViewCreated fills it from the arguments.
 * onCreateDialog adds a show listener that forces the expanded state. The details button forwards
 * taps to modalCardClickInterface.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.jetbrains.anko.backgroundDrawable
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.setHexTextColor
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ModalDashboardElement
import pl.com.ralmetra.centauros.databinding.DashboardModalCardDialogBinding

class DashboardModalCardDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DashboardModalCardDialogBinding
    /**
     * Builds the background drawable from the element's two gradient colours.
     */
    val gradientMapper: GradientMapper = GradientMapper()

    companion object {
        private const val DASHBOARD_MODAL_DATA = "DASHBOARD_MODAL_DATA"
        fun newInstance(modalDetails: ModalDashboardElement?) =
            DashboardModalCardDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(DASHBOARD_MODAL_DATA, modalDetails)
                arguments = bundle
            }
    }

    /**
     * setStyle must be called here, before onCreateDialog runs, for the custom bottom sheet theme
     * to apply to the created dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DashboardModalCardDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast turns a missing, null or differently typed entry into null, and then
        // nothing is bound. The layout keeps its defaults and the details button gets no click
        // listener.
        val modalData = arguments?.getSerializable(DASHBOARD_MODAL_DATA) as? ModalDashboardElement
        modalData?.let { modal ->
            binding.backgroundImage.backgroundDrawable =
                gradientMapper.map(modal.gradientFirstColor, modal.gradientSecondColor)
            // Only the first media item is loaded; an empty list passes null.
            binding.backgroundImage.loadMedia(modal.mediaList.firstOrNull())
            binding.backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
            binding.modalTitle.text = modal.title
            binding.modalTitle.setHexTextColor(modal.titleColor)
            binding.modalSubtitle.text = modal.additionalDescription
            binding.modalSubtitle.setHexTextColor(modal.additionalDescriptionColor)
            // The button label comes from subtitle, not title, and a null subtitle gives an empty
            // label.
            binding.detailsButton.text = modal.subtitle ?: ""
            // Tapping reports to the listener but does not dismiss the sheet, unlike the lottery
            // card's play button.
            binding.detailsButton.setOnClickListener {
                modalCardClickInterface?.onClick()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs on each show. The listener looks up the sheet container by the Material
        // design_bottom_sheet id and sets its behavior to expanded, so tall content is not first
        // shown half-collapsed.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            val bottomSheet: FrameLayout = bottomSheetDialog
                .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    interface ModalCardClickInterface {
        fun onClick()
    }

    /**
     * A plain field with no default handler, so taps do nothing unless the host assigns it.
     */
    var modalCardClickInterface: ModalCardClickInterface? = null
}
