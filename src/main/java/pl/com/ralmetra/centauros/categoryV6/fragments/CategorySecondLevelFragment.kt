/*
 * Shows one category's child categories as a list and opens the catalog, filtered to the chosen
 * category, when a row is tapped. prepareList builds the rows from the current values of i() and
 * r(). initUi makes both values rebuild the list whenever they change. The click handlers build a
 * FilterContainer and start CatalogV6Activity. An expand click only writes r(), and its observer
 * then redraws the list.
 */
package pl.com.ralmetra.centauros.categoryV6.fragments

import adapters.SecondAndThirdLevelAdapter
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_category_second_lvl.*
import pl.com.ralmetra.centauros.category.interfaces.CategoryListener
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.categoryV6.enums.SecondAndThirdLevelTypes
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.categoryV6.model.SecondAndThirdLevelModel
import pl.com.ralmetra.centauros.categoryV6.viewModels.CategoryViewModel
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem

class CategorySecondLevelFragment : BaseFragmentV6<CategoryViewModel>(){

    /**
     * Kept as a field so it outlives each view; it starts empty and receives every row from
     * prepareList.
     */
    private val adapter = SecondAndThirdLevelAdapter(arrayListOf(),
            object : CategoryListener{
                override fun onCategoryClick(category: Category) {

                    val seasonalCampaignId = viewModel.q()

                    val filterContainer = FilterContainer()
                    // The seasonal filter is added only when q() returns non-null, and the same
                    // value serves as both its name and its id.
                    seasonalCampaignId?.let {
                        filterContainer.seasonalCampaignIds = listOf(ProductFilterItem(name = it, id = it, type = "seasonal"))
                    }

                    filterContainer.category = category

                    // If the fragment has no context (for example once detached), nothing is
                    // started.
                    context?.let { CatalogV6Activity.start(it, filterContainer = filterContainer, addSource = ScreenType.CATEGORIES) }
                }
                override fun onAllProductsClick() {
                    val seasonalCampaignId = viewModel.q()
                    val filterContainer = FilterContainer()
                    seasonalCampaignId?.let {
                        filterContainer.seasonalCampaignIds = listOf(ProductFilterItem(name = it, id = it, type = "seasonal"))
                    }
                    // Unlike onCategoryClick, this passes i()'s own value, which may be null,
                    // rather than one of its children.
                    filterContainer.category = viewModel.i().value
                   context?.let { CatalogV6Activity.start(it,
                        filterContainer = filterContainer,
                       addSource = ScreenType.CATEGORIES) }
                }
                // Collapses the expanded category, or expands the child category with the given id
                override fun onExpandClick(id: Int) {
                    // Only one child is expanded at a time: tapping id 5 while 5 is expanded
                    // clears r(), and tapping 7 replaces it. An id not among the children also
                    // ends up as null.
                    if (viewModel.r().value?.id == id){
                        viewModel.r().value = null
                    }else{
                        viewModel.r().value = viewModel.i().value?.children?.find { it.id == id }
                    }
                }
            }, Category())


    override val viewModelClass = CategoryViewModel::class.java
    override val layoutId: Int = R.layout.fragment_category_second_lvl

    private fun prepareList(){
        val output = arrayListOf<SecondAndThirdLevelModel>()
        output.add(SecondAndThirdLevelModel(SecondAndThirdLevelTypes.TITLE, title = getString(R.string.category_products_count, viewModel.i().value?.productCount
                ?: 0)))
        // With no children, the list holds only the title row.
        viewModel.i().value?.children?.let {
            it.forEach { category ->
                if (viewModel.r().value?.id == category.id){
                    output.add(SecondAndThirdLevelModel(SecondAndThirdLevelTypes.CATEGORY, isExpanded = true, category = category))
                    // Example: children A (id 1) and B (id 2, with x and y) and r() id 2 give the
                    // rows TITLE, A, B expanded, x, y.
                    category.children.forEach { subCat ->
                        output.add(SecondAndThirdLevelModel(SecondAndThirdLevelTypes.SUBCATEGORY, isExpanded = true, category = subCat))
                    }
                }else{
                    output.add(SecondAndThirdLevelModel(SecondAndThirdLevelTypes.CATEGORY, isExpanded = false, category = category))
                }
            }
        }
        // The whole row list is replaced on each call, not patched.
        adapter.update(output)
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the adapter, which is a field, drop its link to the
        // RecyclerView being destroyed.
        category_second_lvl_list?.adapter = null
        super.onDestroyView()
    }

    override fun initUi() {

        category_second_lvl_list.layoutManager = LinearLayoutManager(context)
        category_second_lvl_list.adapter = adapter
        // Both observers use viewLifecycleOwner, so they stop when the view goes. The list depends
        // on both values, so either change rebuilds it.
        viewModel.i().observe(viewLifecycleOwner, Observer {
            prepareList()
        })

        viewModel.r().observe(viewLifecycleOwner, Observer {
           prepareList()
        })

    }

}
