/*
 * Shows the order's bar code both as an image and as text, taking the order from the fragment's
 * arguments. newInstance stores the order under the same key initUi reads, so the fragment has to
 * be created through it. The binding exists only between onCreateView and onDestroyView. The view
 * model is requested from the host activity rather than from the fragment.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import pl.com.ralmetra.centauros.basic.utils.BarcodesGenerator as BarcodeUtils
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.TakeAndGoPersonalPaymentFragmentBinding
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderResponse
import viewmodel.TakeAndGoPersonalViewModel

@AndroidEntryPoint
class TakeAndGoPersonalPaymentFragment : BaseFragmentVB() {

    private var _binding: TakeAndGoPersonalPaymentFragmentBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws.
     */
    private val binding get() = _binding!!
    private lateinit var takeAndGoOrderResponse: TakeAndGoOrderResponse
    /**
     * Scoped to the host activity, so the fragment and its activity get the same instance.
     */
    private val viewModel: BaseViewModel by lazy {
        ViewModelProvider(requireActivity())[TakeAndGoPersonalViewModel::class.java]
    }

    override fun initUi() {
        // Back is forwarded to the activity, whose onBackPressed opens the exit dialog.
        _binding?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        // The non-null cast throws if the arguments or the order are missing.
        takeAndGoOrderResponse =
            arguments?.get("takeAndGoInformation") as TakeAndGoOrderResponse
        val bitmap = BarcodeUtils.prepareBarcode(takeAndGoOrderResponse.barCode, 400, 120)
        binding.barcodeImage.setImageBitmap(bitmap)
        binding.barcodeText.text = takeAndGoOrderResponse.barCode
    }

    companion object {
        fun newInstance(takeAndGoOrderResponse: TakeAndGoOrderResponse): TakeAndGoPersonalPaymentFragment {
            return TakeAndGoPersonalPaymentFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("takeAndGoInformation", takeAndGoOrderResponse)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TakeAndGoPersonalPaymentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping the destroyed view. binding throws
        // until the view is created again.
        _binding = null
    }
}
