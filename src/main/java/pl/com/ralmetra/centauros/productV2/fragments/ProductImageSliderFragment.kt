/*
 * Shows a full-screen product image gallery with a swipeable ViewPager2 and a strip of miniatures
 * below it. The pictures come from the activity-scoped ProductViewModel, so this fragment shows
 * the product already loaded there. Swipes, arrows and miniature taps all go through the pager.
 * Its page callback resets the old page's zoom and moves the highlight in changeSelection. The
 * starting page comes from the index that newInstance puts into the arguments.
 */
package pl.com.ralmetra.centauros.productV2.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.databinding.FragmentProductImageSliderBinding
import pl.com.ralmetra.centauros.databinding.ProductImageMiniatureItemBinding
import pl.com.ralmetra.centauros.productV2.adapters.ProductImageSliderAdapter
import pl.com.ralmetra.centauros.productV2.adapters.ProductImageViewHolder
import pl.com.ralmetra.centauros.productV2.viewModel.ProductViewModel

/**
 * Argument key for the index of the picture to open first.
 */
private const val SELECTED_PICTURE_ARG = "SELECTED_PICTURE_ARG"

class ProductImageSliderFragment : BaseFragmentVB() {
    companion object{
        @JvmStatic
        fun newInstance(selectedPictureIndex : Int) = ProductImageSliderFragment().apply {
            arguments = Bundle().apply {
                putInt(SELECTED_PICTURE_ARG, selectedPictureIndex)
            }
        }
    }
    /**
     * Pager position whose miniature is highlighted. It is read as the page to reset before being
     * updated in changeSelection.
     */
    private var currentIndex = 0
    /**
     * Set in onCreate, so initUi must run after it.
     */
    private lateinit var productViewModel: ProductViewModel
    /**
     * Inflated on first use without a parent. The same binding serves both onCreateView and
     * initUi.
     */
    private val binding : FragmentProductImageSliderBinding by lazy {
        FragmentProductImageSliderBinding.inflate(layoutInflater)
    }
    /**
     * Holds miniatures in picture order, so index i matches pager page i. The gallery's own
     * children cannot be used for this because spacers sit between them.
     */
    private val miniatures = mutableListOf<MaterialCardView>()
    override fun initUi() {
        // With no product value or a null picture list, nothing is built.
        productViewModel.getProduct().value?.let { product ->
            product.pictures?.let { pictures ->
                val spaceSizeInDp = 16f
                // Converts 16dp to pixels for the spacer; at density 2.0 this gives 32px.
                val spaceSizeInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceSizeInDp, resources.displayMetrics)
                binding.let { binding ->
                    binding.closeButton.setOnClickListener {
                        // Closes by removing this fragment through the activity's fragment
                        // manager.
                        requireActivity().supportFragmentManager
                            .beginTransaction()
                            .remove(this)
                            .commit()
                    }
                    binding.imageViewPager.let { vp2 ->
                        vp2.adapter = ProductImageSliderAdapter(
                            context = requireContext(),
                            imageList = pictures,
                            isZoomable = true
                        )
                        vp2.registerOnPageChangeCallback(object  : ViewPager2.OnPageChangeCallback(){
                            override fun onPageSelected(position: Int) {
                                // currentIndex still holds the page being left here, so its zoom
                                // is reset before changeSelection moves to the new position.
                                resetCurrentItemScale(currentIndex)
                                changeSelection(position)
                            }
                            /**
                             * Resets item scale when page is scrolled
                             */
                            private fun resetCurrentItemScale(position: Int) {
                                // Runs 100 ms later. The pager's pages live in its internal
                                // RecyclerView, its first child. If that page's holder is gone or
                                // of another type, the casts yield null and nothing is reset.
                                vp2.postDelayed({
                                    val recyclerView = binding.imageViewPager.getChildAt(0) as? RecyclerView
                                    val holder = recyclerView?.findViewHolderForAdapterPosition(position) as? ProductImageViewHolder
                                    holder?.resetScale()
                                },100)
                            }
                        })
                        binding.arrowLeft.setOnClickListener {
                            // Wraps backwards: with 5 pictures on page 0, this goes to page 4.
                            // With no adapter it goes to 0.
                            val newIndex =  if (binding.imageViewPager.currentItem - 1 == -1) vp2.adapter?.let { it.itemCount - 1 } ?: 0 else binding.imageViewPager.currentItem - 1
                            binding.imageViewPager.setCurrentItem(newIndex, true)
                        }
                        binding.arrowRight.setOnClickListener {
                            // Wraps forwards: with 5 pictures on page 4, 4 + 1 equals itemCount,
                            // so it goes to 0.
                            val newIndex = if(binding.imageViewPager.currentItem + 1 == vp2.adapter?.itemCount) 0 else binding.imageViewPager.currentItem + 1
                            binding.imageViewPager.setCurrentItem(newIndex, true)
                        }
                    }
                    //miniatures
                    pictures.forEachIndexed {index, picture ->
                        val miniature = ProductImageMiniatureItemBinding.inflate(LayoutInflater.from(context),null, false)
                        miniature.root.setOnClickListener {
                            binding.imageViewPager.setCurrentItem(index, true)
                        }
                        // Glide's request is tied to the root view and loads the small variant for
                        // the miniature.
                        Glide.with(binding.root)
                            .load(picture.small)
                            .into(miniature.image)

                        miniature.image.contentDescription = picture.alt
                        miniatures.add(miniature.root)
                        binding.gallery.addView(miniature.root)

                        // A spacer goes between miniatures but not after the last. With 3 pictures
                        // the gallery holds picture, space, picture, space, picture.
                        if (index < pictures.size - 1) {
                            val space = Space(requireContext())
                            space.minimumWidth = spaceSizeInPixels.toInt()
                            binding.gallery.addView(space)
                        }

                    }
                    // Jumps to the requested picture without animation; with no arguments or no
                    // key it starts at 0.
                    binding.imageViewPager.setCurrentItem(arguments?.getInt(SELECTED_PICTURE_ARG) ?: 0, false)
                }

            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so it returns the same ProductViewModel instance the host uses.
        productViewModel = ViewModelProvider(requireActivity()).get(ProductViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Returns the lazily inflated root and ignores the given inflater and container.
        return binding.root
    }

    /**
     * Both indexes must be valid positions in miniatures. They come from pager positions, whose
     * count equals the number of pictures.
     */
    private fun changeSelection(newIndex:Int, scroll:Boolean = true) {
        binding.imageViewPager.adapter?: return
        // Clears the old highlight before currentIndex is overwritten below, or the old index
        // would be lost.
        miniatures[currentIndex].strokeColor = Color.TRANSPARENT
        miniatures[newIndex].apply {
            strokeColor = requireContext().getColor(R.color.base_700)
            // Scrolls the strip so the selected miniature's left edge lines up with the strip's
            // start.
            if(scroll) binding.horizontalImagesScroll.smoothScrollTo(this.left, 0)
        }
        currentIndex = newIndex
    }

}
