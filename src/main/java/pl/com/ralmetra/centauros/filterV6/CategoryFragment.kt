/*
 * Shows one level of a category tree and drills deeper by stacking new instances of itself.
 * Without a category argument it lists the view model's root categories. With one, it lists an
 * "all" entry for that category, then its children, under a back header. Drilling down appends to
 * the view model's category path, and going back trims it. When isFromCatalog is false, both
 * directions also change the selected category.
 */
package pl.com.ralmetra.centauros.filterV6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.databinding.FragmentCategoryBinding
import pl.com.ralmetra.centauros.filterV6.adapters.CategoryAdapter
import pl.com.ralmetra.centauros.filterV6.viewModel.FilterSelectorViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [CategoryFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CategoryFragment : BaseFragmentV6Binding<FilterSelectorViewModel, FragmentCategoryBinding>() {

    override val viewModelClass =  FilterSelectorViewModel::class.java

    /**
     * A click adds, rather than replaces, a new level in fragment_container on the back stack, so
     * the previous level stays underneath and popBackStack reveals it. onCategorySelect only
     * changes the selection.
     */
    private val categoryAdapter by lazy { CategoryAdapter(false, object : CategoryAdapter.OnCategoryClickListener{
        override fun onCategoryClick(category: Category) {
            if(!viewModel.isFromCatalog) viewModel.updateSelectedCategory(category)
            viewModel.addToCategoryPath(category)
            parentFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.slide_in_right,
                0,
                0,
                R.anim.slide_out_right).add(R.id.fragment_container, newInstance(category)).addToBackStack(null).commit()
        }
        override fun onCategorySelect(category: Category) {
            viewModel.updateSelectedCategory(category)
        }
    } )
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCategoryBinding {
        return FragmentCategoryBinding.inflate(inflater, container, false)
    }


    override fun initUi() {
        binding.shadow.show()
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.recyclerView.adapter = categoryAdapter

        viewModel.observeSelectedCategory.observe(viewLifecycleOwner){
            categoryAdapter.updateSelectedCategory(it)
        }

        // The argument is present only when the fragment is built by newInstance. Its absence
        // means this is the root level.
        val category = arguments?.getSerializable("category") as? Category

        category?.let {
            // The copy keeps the parent's other fields, so picking "Wszystko: Opony" selects the
            // parent itself. With children [A, B] the list becomes [Wszystko: Opony, A, B].
            val categoriesList = mutableListOf(it.copy(name = "Wszystko: " + it.name.titleCase(), children = ArrayList()))
            categoriesList.addAll(it.children)
            categoryAdapter.setCategoryList(categoriesList, viewModel.observeSelectedCategory.value)

            binding.backCategoryName.text = it.name.titleCase()
            binding.backCategory.show()
            binding.backCategory.setOnClickListener {
                parentFragmentManager.popBackStack()
                viewModel.removeFromCategoryPath()
                // For example, path [A, B] becomes [A], so A is selected. An emptied path falls
                // back to the available category with id 0, which may be null.
                viewModel.observeCategoryPath.value?.takeUnless { viewModel.isFromCatalog }?.let { path ->
                    viewModel.updateSelectedCategory(path.lastOrNull() ?: viewModel.observeAvailableFilters.value?.categories?.find { it.id == 0 })
                }
            }
        } ?: kotlin.run {
            // The root level reads the current value once and does not observe later changes.
            viewModel.observeCategoryList.value?.let {
                categoryAdapter.setCategoryList(it, viewModel.observeSelectedCategory.value)
            }
        }
    }

    companion object {
       @JvmStatic
       fun newInstance(category: Category) = CategoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("category", category)
            }
        }
    }
}

/**
 * Uppercases only the first character: "opony" becomes "Opony", and an empty string stays empty.
 */
fun String.titleCase(): String = replaceFirstChar { it.titlecase() }
