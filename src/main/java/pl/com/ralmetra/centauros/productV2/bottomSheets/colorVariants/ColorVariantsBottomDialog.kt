/*
 * Shows a bottom sheet that lists a product's color variants, with a header picture and text for
 * the chosen one. Everything comes in through the constructor. The adapter is built lazily from
 * variantList, starting with the variant whose productId equals productId. Selecting a row
 * refreshes the header through setView, and a favourite tap is forwarded with a callback that
 * redraws that row. The choose button reports the selected productId, and the state the sheet
 * opens in depends on how many variants were submitted.
 */
package pl.com.ralmetra.centauros.productV2.bottomSheets.colorVariants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.databinding.DialogColorVariantsBottomBinding
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.Variant

class ColorVariantsBottomDialog constructor(
    val favoriteHelper: FavoriteHelper? = null,
    val productId: Int = 0,
    val product: Product = Product(),
    val variantList: List<Variant> = emptyList(),
    val onClickSelectedItem: (Int) -> Unit = {},
    val onClickFavouriteIcon: (Int, Int, (Int) -> Unit) -> Unit = { _, _, _ -> }
) : BottomSheetDialogFragment() {

    companion object {
        // From this many items on, the sheet opens expanded
        private const val MAX_ITEMS_SIZE_COLLAPSED_BOTTOM_SHEET = 5
    }

    // Inflated once and reused, so onCreateView always returns the same root view.
    private val binding: DialogColorVariantsBottomBinding by lazy {
        DialogColorVariantsBottomBinding.inflate(layoutInflater)
    }

    // Built on first use, which comes after the null check in onViewCreated; first throws
    // NoSuchElementException when no variant has the given productId.
    private val adapter: ColorVariantsBottomAdapter by lazy {
        // The caller receives the productId, the row position and updatePositionOnList, and calls
        // the last with the position once the favourite state has changed, so only that row
        // redraws.
        ColorVariantsBottomAdapter(
            favoriteHelper!!,
            variantList.first { it.productId == productId },
            onClickFavouriteIcon = { productId, position ->
                onClickFavouriteIcon.invoke(productId, position) { updatePositionOnList(it) }
            },
            onSelectItem = {
                setView(it)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system (a turned phone, a restored process), the sheet has no product or
        // variants and closes, before the adapter is built.
        if (favoriteHelper == null) return dismiss()
        binding.apply {
            setView(variantList.first { it.productId == productId })
            val recyclerViewManager =
                LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
            menuItems.apply {
                layoutManager = recyclerViewManager
                isNestedScrollingEnabled = true
                this.adapter = this@ColorVariantsBottomDialog.adapter
                // Change animations are turned off on the next line, so rows rebound by
                // notifyItemChanged or notifyDataSetChanged update without a cross-fade.
                setHasFixedSize(false)
                (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            // The first list submitted to an empty ListAdapter is applied at once, so currentList
            // is already filled when the sheet state is chosen below.
            setMenuItems(variantList)
            (view.parent as View).let {
                // The parent of the fragment's view is the sheet container the behavior belongs
                // to. With 5 or more variants the sheet opens expanded; with 4 it opens collapsed.
                BottomSheetBehavior.from(it).apply {
                    state =
                        if (adapter.currentList.size >= MAX_ITEMS_SIZE_COLLAPSED_BOTTOM_SHEET)
                            BottomSheetBehavior.STATE_EXPANDED
                        else
                            BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            close.setOnClickListener { dismiss() }
            chooseButton.setOnClickListener {
                // Reports the variant last selected in the adapter, which may differ from the
                // productId the sheet was opened with.
                onClickSelectedItem(adapter.selectedVariant.productId)
            }
            scrollToPositionSelectedItem()
        }
    }

    // The name line always comes from product, while the picture, caption and unit come from the
    // given variant.
    private fun setView(variant: Variant) {
        binding.apply {
            Picasso.get().load(variant.previewPictureUrl).into(productImage)
            productName.text = product.brand + " " + product.name
            productDescription.text = variant.caption
            productWeight.text = variant.unit
        }
    }

    private fun setMenuItems(list: List<Variant>) {
        adapter.submitList(list)
        adapter.notifyDataSetChanged()
    }

    private fun updatePositionOnList(position: Int) {
        adapter.notifyItemChanged(position)
    }

    private fun scrollToPositionSelectedItem() {
        // The selection starts as an element of variantList, the same list that was submitted, so
        // the index is found when the sheet first opens.
        val index = adapter.currentList.indexOfFirst { it.productId == adapter.selectedVariant.productId }
        binding.menuItems.smoothScrollToPosition(index)
    }

    // Adds the sheet with commitAllowingStateLoss, so showing it after the activity saved its
    // state does not throw; an IllegalStateException from the transaction is only printed.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
