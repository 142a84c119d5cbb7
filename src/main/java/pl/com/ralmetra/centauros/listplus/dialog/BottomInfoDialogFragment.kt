/*
 * newInstance puts the title and info text into the arguments bundle. onViewCreated copies them
 * into the two text views. Both the confirm button and the cross dismiss the sheet.
 */
package pl.com.ralmetra.centauros.listplus.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.databinding.DialogBottomInfoBinding

/**
 * Bottom sheet with a title and an information text; the button and the cross close it.
 */
@AndroidEntryPoint
class BottomInfoDialogFragment : Hilt_BottomInfoDialogFragment() {

    /**
     * Assigned in onCreateView, so it exists by the time onViewCreated uses it.
     */
    private lateinit var binding: DialogBottomInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give null, which a TextView shows as empty text.
        binding.title.text = arguments?.getString(TITLE)
        binding.info.text = arguments?.getString(INFO)
        binding.confirmButton.setOnClickListener { dismiss() }
        binding.close.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Keys carry the class name as a prefix, which keeps them apart from other entries in the
         * bundle.
         */
        private const val TITLE = "BottomInfoDialogFragment:TITLE"
        private const val INFO = "BottomInfoDialogFragment:INFO"

        /**
         * Passing the texts as arguments lets them survive when the system recreates the fragment.
         */
        fun newInstance(title: String, info: String) = BottomInfoDialogFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(INFO, info)
            }
        }
    }
}
