/*
 * Shows a list of categories in a RecyclerView. ListAdapter holds the submitted list and diffs it
 * with diffCallback, and onCreateViewHolder inflates one row binding per holder. onBindViewHolder
 * passes the item at that position and the click callback to ViewHolder.bind. Each bind logs, sets
 * the name, loads the background image with Glide, draws a radial gradient from the category's two
 * colour strings and rewires the row click.
 */
package pl.com.ralmetra.centauros.amoya.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pl.com.ralmetra.centauros.amoya.helper.applyRadialGradientWithBlur
import pl.com.ralmetra.centauros.amoya.model.AmoyaCategory
import pl.com.ralmetra.centauros.basic.utils.Log
import pl.com.ralmetra.centauros.databinding.ViewholderAmoyaCategoryBinding

internal class AmoyaCategoriesAdapter(
      private val onCategoryClick: (AmoyaCategory) -> Unit,
) :
      ListAdapter<AmoyaCategory, AmoyaCategoriesAdapter.ViewHolder>(
            diffCallback) {

      class ViewHolder(
            private val binding: ViewholderAmoyaCategoryBinding,
      ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(
                  category: AmoyaCategory,
                  onCategoryClick: (AmoyaCategory) -> Unit,
            ) {
                  Log.d(
                        "AmoyaCategoriesAdapter",
                        "bind called for category: ${category.name}")
                  binding.categoryName.text = category.name
                  // Glide ties the request to the item view, and a new load into the same
                  // ImageView replaces the earlier request, so a recycled row does not show the
                  // previous category's image.
                  Glide.with(itemView)
                        .load(category.design.mediumBackground)
                        .into(binding.categoryImage)

                  // Radialny gradient progresywny
                  val startColor =
                        Color.parseColor(
                              category.design.colorStartBackground)
                  // Color.parseColor throws IllegalArgumentException for a string it cannot read,
                  // so both design colour strings must be in a form it accepts, such as #RRGGBB.
                  val endColor =
                        Color.parseColor(category.design.colorEndBackground)
                  val gradientLayer = binding.gradientLayer
                  gradientLayer.applyRadialGradientWithBlur(
                        startColor,
                        endColor,
                        40f)
                  // The listener is set again on each bind, so a recycled row reports the category
                  // it now shows rather than the one it first bound.
                  binding.root.setOnClickListener {
                        onCategoryClick(category)
                  }
            }
      }

      override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
      ): ViewHolder {
            Log.d("AmoyaCategoriesAdapter", "onCreateViewHolder called")
            // attachToParent is false because RecyclerView adds the row view itself.
            val binding =
                  ViewholderAmoyaCategoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false)
            return ViewHolder(binding)
      }

      override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            Log.d(
                  "AmoyaCategoriesAdapter",
                  "onBindViewHolder called for position: $position")
            val item = getItem(position)
            holder.bind(item, onCategoryClick)
      }
}
