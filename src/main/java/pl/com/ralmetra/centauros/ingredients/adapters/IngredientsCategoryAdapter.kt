/*
 * Feeds a RecyclerView with IngredientTab rows. updateItems replaces the whole backing list and
 * redraws every row, and each created holder receives the shared onClick callback. When a row is
 * bound, its holder is also told whether it sits in the final position.
 */
package pl.com.ralmetra.centauros.ingredients.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ViewHolderIngredientsCategoryBinding
import pl.com.ralmetra.centauros.ingredients.model.IngredientTab

class IngredientsCategoryAdapter(private val onClick: (IngredientTab) -> Unit) :
    RecyclerView.Adapter<IngredientsCategoryViewHolder>() {

    private val items = mutableListOf<IngredientTab>()

    fun updateItems(list: List<IngredientTab>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): IngredientsCategoryViewHolder {
        return ViewHolderIngredientsCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).run {
            IngredientsCategoryViewHolder(this, onClick)
        }
    }

    override fun onBindViewHolder(holder: IngredientsCategoryViewHolder, position: Int) {
        // For three items only position 2 gets isLast true, which hides that row's divider.
        holder.bind(items[position], position == itemCount - 1)

    }

    override fun getItemCount(): Int = items.size
}
