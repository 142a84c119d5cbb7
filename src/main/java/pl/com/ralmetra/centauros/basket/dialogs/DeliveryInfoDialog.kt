/*
 * A bottom sheet listing delivery information from its DeliveryInfoDialogModel. Each entry of
 * data.list becomes a DeliveryInfo row, and a single Info row carrying data.info is added at the
 * end, all shown through DeliveryInfoAdapter. The sheet is forced fully expanded in onStart. The
 * confirm and close buttons both just dismiss it.
 */
package pl.com.ralmetra.centauros.basket.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basket.adapters.DeliveryInfoAdapter
import pl.com.ralmetra.centauros.basket.model.DeliveryInfo
import pl.com.ralmetra.centauros.basket.model.DeliveryInfoItems
import pl.com.ralmetra.centauros.checkout.model.DeliveryInfoDialogModel
import pl.com.ralmetra.centauros.databinding.DialogDeliveryInfoBinding

class DeliveryInfoDialog(
    val data: DeliveryInfoDialogModel? = null,
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogDeliveryInfoBinding
    /**
     * The adapter lives as long as the fragment and is attached to the RecyclerView on each view
     * creation.
     */
    internal val adapter = DeliveryInfoAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeHiddenKeyboard)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDeliveryInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // In onStart the view already exists, so requireView does not throw. Its parent is the
        // sheet container, whose behaviour is set to expanded so the list does not stop at the
        // peek height.
        val bottomSheet = requireView().parent as View
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the dialog has no data and
        // closes.
        if (data == null) return dismiss()
        with(binding) {

            buttonConfirm.setOnClickListener {
                dismiss()
            }

            closeButton.setOnClickListener {
                dismiss()
            }

            // Rows keep the order of data.list, and the Info row is always last. For example, two
            // list entries produce three rows: DeliveryInfo, DeliveryInfo, Info.
            val lastItem = data.list.mapTo(arrayListOf<DeliveryInfoItems>()) {
                DeliveryInfo(it.messages)
            }.apply {
                add(DeliveryInfoItems.Info(data.info))
            }

            recyclerView.adapter = adapter
            // Once the list is committed, notifyDataSetChanged rebinds every row, even rows the
            // diff found unchanged.
            adapter.submitList(lastItem) {
                adapter.notifyDataSetChanged()
            }

        }
    }
}
