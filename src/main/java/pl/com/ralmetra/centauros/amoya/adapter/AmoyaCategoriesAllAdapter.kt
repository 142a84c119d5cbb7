/*
 * Shows categories as grid cells and follows the same ListAdapter flow as the row list. It uses
 * diffCallback and one inflated binding per holder, and bind sets the name, Glide image, radial
 * gradient and click handler. The colours go through saveParseColor instead of Color.parseColor,
 * the gradient helper gets 20f instead of 40f, and nothing is logged.
 */
package pl.com.ralmetra.centauros.amoya.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pl.com.ralmetra.centauros.amoya.helper.applyRadialGradientWithBlur
import pl.com.ralmetra.centauros.amoya.model.AmoyaCategory
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.databinding.ViewholderAmoyaCategoryGridBinding

internal class AmoyaCategoriesAllAdapter(
      private val onCategoryClick: (AmoyaCategory) -> Unit,
) :
      ListAdapter<AmoyaCategory, AmoyaCategoriesAllAdapter.ViewHolder>(
            diffCallback) {

      class ViewHolder(
            private val binding: ViewholderAmoyaCategoryGridBinding,
      ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(
                  category: AmoyaCategory,
                  onCategoryClick: (AmoyaCategory) -> Unit,
            ) {
                  binding.categoryName.text = category.name
                  // A new Glide load into the cell's ImageView replaces any earlier request on
                  // that view, so a recycled cell shows its current image.
                  Glide.with(itemView)
                        .load(category.design.mediumBackground)
                        .into(binding.categoryImage)

                  // Radialny gradient progresywny
                  val startColor =
                        category.design.colorStartBackground.saveParseColor()
                  val endColor = category.design.colorEndBackground.saveParseColor()
                  val gradientLayer = binding.gradientLayer
                  gradientLayer.applyRadialGradientWithBlur(
                        startColor,
                        endColor,
                        20f)
                  // Set again on every bind, so the captured category always matches the cell's
                  // current item.
                  binding.root.setOnClickListener {
                        onCategoryClick(category)
                  }
            }
      }

      override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
      ): ViewHolder {
            // The cell is not attached here, because RecyclerView attaches it during layout.
            val binding =
                  ViewholderAmoyaCategoryGridBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false)
            return ViewHolder(binding)
      }

      override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getItem reads from the list most recently submitted to the ListAdapter.
            val item = getItem(position)
            holder.bind(item, onCategoryClick)
      }
}
