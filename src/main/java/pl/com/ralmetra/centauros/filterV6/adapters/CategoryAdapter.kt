/*
 * Shows a list of categories where each row either opens a deeper level of subcategories or
 * selects a category that has none. The adapter holds the current list and the selected category.
 * setCategoryList replaces both, updateSelectedCategory changes only the selection, and both
 * redraw every row. On each bind a row works out its product count, uses it to decide which of the
 * name, bold name, check mark and children arrow are visible, and sets a click that reports to the
 * OnCategoryClickListener supplied by the owner.
 */
package pl.com.ralmetra.centauros.filterV6.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.textColor
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.databinding.ItemCategoryBinding
import pl.com.ralmetra.centauros.filterV6.titleCase

/**
 * isMainCategory only controls whether the count text is shown. The single listener receives both
 * navigation clicks and selection clicks.
 */
class CategoryAdapter(
    private val isMainCategory: Boolean,
    private val onCategoryClickListener: OnCategoryClickListener
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    private var categories: List<Category> = listOf()
    /**
     * Rows are compared with this by id only. Null means no row is drawn as selected.
     */
    private var selectedCategory: Category? = null

    inner class CategoryViewHolder(private val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(category: Category, onCategoryClickListener: OnCategoryClickListener) {
            // Both text colours are reset at the start of every bind because holders are recycled,
            // and a row bound earlier may have left the grey colour behind.
            binding.categoryName.textColor =
                ContextCompat.getColor(binding.root.context, R.color.base_700)
            binding.categoryNameBold.textColor =
                    ContextCompat.getColor(binding.root.context, R.color.base_700)
            binding.categoryName.text = category.name.titleCase()
            binding.categoryNameBold.text = category.name.titleCase()
            // A zero productsCount falls back to productCount
            val productCount = category.productsCount.takeIf { it != 0 } ?: category.productCount

            // Main-category lists never show a count. Other lists show, for example, "5" when
            // productsCount is 0 and productCount is 5.
            binding.count.text =
                if (isMainCategory) "" else productCount.toString()

            // A category with no products loses its count, check mark and arrow. Its text also
            // turns grey unless its id is 0.
            if (productCount == 0) {
                binding.count.text = ""
                binding.selectCheck.hide()
                binding.haveChildrenImg.hide()

                if (category.id != 0) {
                    binding.categoryName.textColor =
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.v6_text_color_gray
                        )

                    binding.categoryNameBold.textColor =
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.v6_text_color_gray
                        )
                }
            }

            // A category with children and products is a navigable row: it shows the plain name
            // and the arrow and never a check mark, even when it is the selected category.
            if (category.children.isNotEmpty() && productCount != 0) {
                binding.categoryName.show()
                binding.categoryNameBold.hide()
                binding.haveChildrenImg.show()
                binding.selectCheck.hide()
            } else {
                // Any other row can be selected. With a selectedCategory of id 12, the row with id
                // 12 shows the bold name and the check mark, and every other row shows the plain
                // name.
                if (selectedCategory != null && category.id == selectedCategory?.id) {
                    binding.categoryName.hide()
                    binding.categoryNameBold.show()
                    binding.selectCheck.show()
                } else {
                    binding.categoryName.show()
                    binding.categoryNameBold.hide()
                    binding.selectCheck.hide()
                }
                binding.haveChildrenImg.hide()
            }

            // Clicks on rows with zero products do nothing.
            binding.root.setOnClickListener {
                if (productCount != 0) {
                    if (category.children.isNotEmpty()) {
                        // Moving to the subcategory level is left to the listener. The adapter's
                        // own list is not changed here.
                        onCategoryClickListener.onCategoryClick(category)
                    } else {
                        // The click does not change the adapter's own selectedCategory. That
                        // changes only through setCategoryList or updateSelectedCategory, so this
                        // redraw shows the new check mark only if the listener has already updated
                        // the selection.
                        onCategoryClickListener.onCategorySelect(category)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * onCategoryClick is called for rows with children and onCategorySelect for rows without them.
     * Neither is called for rows with zero products.
     */
    interface OnCategoryClickListener {
        fun onCategoryClick(category: Category)
        fun onCategorySelect(category: Category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.bind(category, onCategoryClickListener)
    }

    override fun getItemCount(): Int = categories.size

    /**
     * Stores the given list as it is, replaces the selection, and redraws all rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCategoryList(newCategories: List<Category>, selectedCategory: Category?) {
        categories = newCategories
        this.selectedCategory = selectedCategory
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedCategory(selectedCategory: Category?) {
        this.selectedCategory = selectedCategory
        notifyDataSetChanged()
    }
}
