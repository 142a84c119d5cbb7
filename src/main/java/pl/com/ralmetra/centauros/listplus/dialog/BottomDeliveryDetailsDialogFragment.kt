/*
 * newInstance stores the details text in the arguments bundle under DETAILS. onViewCreated reads
 * it back and loads it into the details view as UTF-8 HTML with no base URL. The close button
 * dismisses the sheet.
 */
package pl.com.ralmetra.centauros.listplus.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.databinding.DialogBottomDeliveryDetailsNewBinding

/**
 * Bottom sheet with the delivery details (HTML sent with the product's delivery options).
 */
@AndroidEntryPoint
class BottomDeliveryDetailsDialogFragment : Hilt_BottomDeliveryDetailsDialogFragment() {

    /**
     * Set by the Hilt base's inject when the fragment attaches, which comes before its views are
     * created.
     */
    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: DialogBottomDeliveryDetailsNewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomDeliveryDetailsNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a null string load an empty page instead of failing.
        binding.details.loadDataWithBaseURL(null, arguments?.getString(DETAILS) ?: "", "text/html", "UTF-8", null)
        binding.close.setOnClickListener { dismiss() }
    }

    companion object {
        private const val DETAILS = "BottomDeliveryDetailsDialogFragment:DETAILS"

        /**
         * details may be null; it is stored as null and shown as an empty page.
         */
        fun newInstance(details: String?) = BottomDeliveryDetailsDialogFragment().apply {
            arguments = Bundle().apply { putString(DETAILS, details) }
        }
    }
}
