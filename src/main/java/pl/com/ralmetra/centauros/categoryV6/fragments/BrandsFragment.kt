/*
 * Shows brands in three lists: top brands, brands grouped with sticky headers, and an alphabet
 * index. initUi attaches the adapters, asks CategoryViewModel to load top and grouped brands, then
 * observes both LiveData values to fill the adapters. All three adapters share one listener: a
 * brand opens BrandZoneActivity with its id, search opens BrandSearchActivity, and a letter
 * scrolls the grouped list to the first matching brand.
 */
package pl.com.ralmetra.centauros.categoryV6.fragments

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.categoryV6.BrandSearchActivity
import pl.com.ralmetra.centauros.categoryV6.BrandZoneActivity
import pl.com.ralmetra.centauros.categoryV6.adapters.AlphabetAdapter
import pl.com.ralmetra.centauros.categoryV6.adapters.BrandActionListener
import pl.com.ralmetra.centauros.categoryV6.adapters.GroupedBrandAdapter
import pl.com.ralmetra.centauros.categoryV6.adapters.TopBrandsAdapter
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.categoryV6.viewModels.CategoryViewModel
import pl.com.ralmetra.centauros.databinding.FragmentBrandsBinding

class BrandsFragment : BaseFragmentV6Binding<CategoryViewModel, FragmentBrandsBinding>() {

    override val viewModelClass: Class<CategoryViewModel> = CategoryViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBrandsBinding.inflate(inflater, container, false)

    private val topBrandsAdapter: TopBrandsAdapter by lazy { TopBrandsAdapter(listener) }
    /**
     * Built only if a context is attached on first access; lazy keeps that result, so a null from
     * an early access stays null.
     */
    private val groupedBrandsAdapter: GroupedBrandAdapter? by lazy {
        context?.let { GroupedBrandAdapter(listener, it) }
    }
    private val alphabetAdapter: AlphabetAdapter by lazy { AlphabetAdapter(listener) }

    /**
     * The adapters above are lazy because Kotlin runs property initializers in order; an eager
     * adapter would receive this listener before it is assigned.
     */
    val listener: BrandActionListener = object : BrandActionListener {
        override fun onBrandClick(brand: Brand) {
            context?.let {
                it.startActivity(BrandZoneActivity.prepareIntent(it, brand.id))
            }
        }

        override fun onSearchClick() {
            this@BrandsFragment.startActivity(
                Intent(
                    context,
                    BrandSearchActivity::class.java
                )
            )
        }

        override fun onAlphabetClick(name: String) {
            this@BrandsFragment.onAlphabetClickAction(name)
        }
    }

    /**
     * Counts brand rows across the groups in map order until it reaches the first brand whose
     * first char equals letter[0], a null name, or the others group, so letter must be non-empty.
     * The sticky headers are decorations, not items, so only brands are counted. With groups
     * A:[Adidas, Asics] and B:[Bosch], tapping "B" gives i = 2. With no match, i ends at the total
     * brand count.
     */
    private fun onAlphabetClickAction(letter: String) {
        viewModel.groupedBrandsLiveData.value?.let {
            // Position in the flat brand list of the first brand matching the letter
            var i = 0
            loop@ for ((key, value) in it) {
                for (brand in value.brands) {
                    if (brand.name == null) {
                        break@loop
                    } else if (brand.name!!.isNotEmpty() && brand.name!![0] == letter[0]) {
                        break@loop
                    } else if (key == getString(R.string.brand_others_name)) {
                        break@loop
                    }
                    i++
                }
            }

            // Offset 0 puts the found brand at the top of the list.
            alphabetAdapter.updateAdapter(it, letter)
            (binding.groupedBrandsRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                i, 0
            )
        }
    }

    /**
     * Adapters are attached before observing, so the first LiveData delivery finds them in place.
     */
    override fun initUi() {
        setAdapters()
        viewModel.apply {
            getTopBrands()
            getGroupedBrands()
        }
        setObservable()
    }

    private fun setAdapters() {
        binding.topBrandsRv.adapter = topBrandsAdapter
        binding.groupedBrandsRv.adapter = groupedBrandsAdapter
        binding.alphabetBrandsRv.adapter = alphabetAdapter

        // The header decoration reads from the grouped adapter. The observer drops its cached
        // headers on a full onChanged so they match the new groups.
        val decoration = StickyRecyclerHeadersDecoration(groupedBrandsAdapter)
        binding.groupedBrandsRv.addItemDecoration(decoration)
        groupedBrandsAdapter?.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                decoration.invalidateHeaders()
            }
        })

        binding.topBrandsRv.setHasFixedSize(true)
        binding.groupedBrandsRv.setHasFixedSize(true)
        binding.alphabetBrandsRv.setHasFixedSize(true)
    }

    private fun setObservable() {
        viewModel.topBrandsLiveData.observe(viewLifecycleOwner) {
            topBrandsAdapter.updateAdapter(it)
        }
        viewModel.groupedBrandsLiveData.observe(viewLifecycleOwner) {
            groupedBrandsAdapter?.updateAdapter(it)
            // Each new grouped list resets the alphabet index with "#" as its letter.
            alphabetAdapter.updateAdapter(it, "#")
        }
    }
}
