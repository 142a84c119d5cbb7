/*
 * The location comes in through setProperty rather than arguments. For that reason
 * onSaveInstanceState writes the four values to the bundle and onCreate reads them back when the
 * fragment is recreated. onViewCreated shows either the location block or the empty message, and
 * it fills the planogram name and the three numbers as text.
 */
package pl.com.ralmetra.centauros.listplus.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pl.com.ralmetra.centauros.databinding.DialogBottomProductLocationNewBinding

/**
 * Bottom sheet telling where a product stands in the shop: segment, shelf and position on the
 * planogram. With no location (all zero) it says the location is unknown.
 */
class BottomProductLocationDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: DialogBottomProductLocationNewBinding
    private var segment = 0
    private var shelf = 0
    private var position = 0
    private var planogramName = ""

    /**
     * Call before the view is created; later calls change the fields but not the texts already
     * shown.
     */
    fun setProperty(segment: Int, shelf: Int, position: Int, planogramName: String) {
        this.segment = segment
        this.shelf = shelf
        this.position = position
        this.planogramName = planogramName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start the bundle is null and the setProperty values stay. On restore the
        // bundle replaces them, since a recreated fragment has not had setProperty called.
        savedInstanceState?.let {
            segment = it.getInt("segment")
            shelf = it.getInt("shelf")
            position = it.getInt("position")
            // Falls back to an empty name when the key is missing or holds null.
            planogramName = it.getString("planogramName", "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("segment", segment)
        outState.putInt("shelf", shelf)
        outState.putInt("position", position)
        outState.putString("planogramName", planogramName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomProductLocationNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Any nonzero value counts as known. For example, segment 0, shelf 3, position 0 shows
            // the location block with segment "0"; only 0, 0, 0 shows the unknown message.
            val known = segment != 0 || shelf != 0 || position != 0
            emptyLocation.visibility = if (known) View.GONE else View.VISIBLE
            locationContainer.visibility = if (known) View.VISIBLE else View.GONE
            productLocationCategory.text = planogramName
            productLocationSegment.text = segment.toString()
            productLocationShelf.text = shelf.toString()
            productLocationPosition.text = position.toString()
            okButton.setOnClickListener { dismiss() }
            close.setOnClickListener { dismiss() }
        }
    }
}
