/*
 * Shows the payment success bottom sheet. It thanks the logged-in user by first name and can show
 * a CSR points block. A line of text leads to the order history, and a button closes the sheet.
 * The CSR values travel in the fragment arguments set by newInstance. They are read lazily when
 * the view is built.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.databinding.DialogTakeAndGoPaymentSuccessBinding
import pl.com.ralmetra.centauros.orderHistory.list.activity.OrderHistoryListActivity
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper
import pl.com.ralmetra.centauros.utils.HtmlCompatHelper

@AndroidEntryPoint
class TakeAndGoFinishPaymentDialog : Hilt_TakeAndGoFinishPaymentDialog() {

    @Inject
    lateinit var loginHelper: LoginHelper

    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    /**
     * Read on first use in onViewCreated; a missing argument gives an empty string, which hides
     * the CSR block.
     */
    private val csrPoints: String by lazy { arguments?.getString(CSR_POINTS) ?: "" }
    private val csrDescription: String by lazy { arguments?.getString(CSR_DESCRIPTION) ?: "" }

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: DialogTakeAndGoPaymentSuccessBinding

    companion object {

        private const val CSR_POINTS = "csr_points"
        private const val CSR_DESCRIPTION = "csr_desctiption"

        /**
         * Passing values through arguments rather than fields keeps them when the system recreates
         * the fragment.
         */
        fun newInstance(csrPoints: String, csrDescription: String): TakeAndGoFinishPaymentDialog {
            val fragment = TakeAndGoFinishPaymentDialog()
            val args = Bundle()
            args.putString(CSR_POINTS, csrPoints)
            args.putString(CSR_DESCRIPTION, csrDescription)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTakeAndGoPaymentSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        super.onViewCreated(view, savedInstanceState)

        // With no user or no first name, the second line holds only the trailing characters.
        binding.dialogPaymentSuccessText.text =
            "Dziękujemy za zakupy,\n${loginHelper.user?.firstName.orEmpty()}!\uD83D\uDECD"



        // Only the points decide whether the CSR group is shown, so a non-empty points value with
        // an empty description still shows the group.
        if (csrPoints.isNotEmpty()) {
            // Dots become commas in the description, so "1.5" is shown as "1,5".
            binding.dialogPaymentSuccessDescriptionCsr.text = csrDescription.replace(".", ",")
            binding.dialogPaymentSuccessValueCsr.text = csrPoints
            binding.groupCsr.show()
        } else {
            binding.groupCsr.hide()
        }

        // Only the word "profilu" is coloured, but the whole text view reacts to taps.
        binding.dialogPaymentSuccessProfilText.text =
            HtmlCompatHelper.fromHtml(
                "Dokument zakupu w sklepie stacjonarnym znajdziesz w swoim <span  style=\"color:${
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.v6_text_color_red
                    )
                }\">profilu</span>".trim()
            )

        binding.dialogPaymentSuccessProfilText.setOnClickListener {
            // Tapping the profile text closes this sheet and then opens the order history list.
            this.dismiss()
            startActivity(OrderHistoryListActivity.prepareIntent(requireContext()))
        }

        binding.closeButton.setOnClickListener {
            this.dismiss()
        }

    }

}
