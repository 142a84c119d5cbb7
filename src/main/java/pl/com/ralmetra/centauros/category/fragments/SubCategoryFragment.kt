/*
 * Shows one level of the category tree as a vertical list: a first row that is a copy of the
 * category itself with a prefixed title and no children, then its children. The category comes
 * from the fragment arguments, or from the shared CategoryViewModel's currentCategory when there
 * is none. Tapping a row stores it in the view model and stacks a new instance of this fragment
 * for it. Selecting a row only updates the view model, and the back row pops both categoryStack
 * and the fragment back stack.
 */
package pl.com.ralmetra.centauros.category.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.BaseFragmentV6Binding
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.category.CategoryViewModel
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.databinding.FragmentCategoryBinding
import pl.com.ralmetra.centauros.filterV6.titleCase
import pl.com.ralmetra.centauros.filterV6.adapters.CategoryAdapter

class SubCategoryFragment : BaseFragmentV6Binding<CategoryViewModel, FragmentCategoryBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(
            category: Category
        ): SubCategoryFragment {
            // The key "category" must match the one initUi reads, and the Category is stored as a
            // Serializable.
            return SubCategoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("category", category)
                }
            }
        }
    }

    override val viewModelClass: Class<CategoryViewModel> = CategoryViewModel::class.java

    /**
     * Lazy, so each fragment instance keeps one adapter and listener, which are reused if initUi
     * runs again for a new view.
     */
    private val categoryAdapter by lazy {
        CategoryAdapter(true, object : CategoryAdapter.OnCategoryClickListener {
            override fun onCategoryClick(category: Category) {
                // initUi falls back to viewModel.currentCategory, so this update must come before the new
                // fragment is committed.
                viewModel.updateCurrentCategory(category)
                val subFragment = newInstance(
                    category = category,
                )

                // Adds instead of replacing, so the current list stays underneath and popBackStack
                // reveals it again; only the new fragment animates, sliding in and out on the
                // right.
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_right,
                        0,
                        0,
                        R.anim.slide_out_right,
                    )
                    .add(
                        R.id.fragment_container,
                        subFragment
                    )
                    .addToBackStack(null)
                    .commit()
            }

            override fun onCategorySelect(category: Category) {
                viewModel.updateSelectedCategory(category)
            }
        })
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCategoryBinding {
        return FragmentCategoryBinding.inflate(inflater, container, false)
    }

    override fun initUi() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = categoryAdapter

        // When neither the category argument nor currentCategory is set, the list stays empty and
        // the back row is never shown.
        (arguments?.getSerializable("category") as? Category ?: viewModel.currentCategory.value)?.let { category ->
            val categoriesList = mutableListOf<Category>()
            // A category with three children gives four rows; the first has empty children so it
            // stands for the whole category rather than another level.
            categoriesList.add(
                category.copy(name = "Wszystko: ${category.name.titleCase()}", children = ArrayList())
            )
            categoriesList.addAll(category.children)

            categoryAdapter.setCategoryList(categoriesList, null)
            binding.backCategoryNameNew.text = category.name.titleCase()

            binding.backCategoryNew.show()
            // removeLastOrNull does nothing when categoryStack is empty, so the back row cannot
            // throw on an empty stack.
            binding.backCategoryNew.setOnClickListener {
                viewModel.categoryStack.removeLastOrNull()
                parentFragmentManager.popBackStack()
            }
        }
    }
}
