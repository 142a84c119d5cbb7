/*
 * Opens the ingredient screen for a name passed as an intent extra. It asks the shared
 * IngredientsViewModel for that ingredient's details and shows a loader until ingredientLiveData
 * emits, then loads the banner image. IngredientsMainFragment is placed as the first content, and
 * callers build the launching intent with prepareIntent.
 */
package pl.com.ralmetra.centauros.ingredients

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ActivityIngedirantsBinding

private const val INGREDIENT_NAME = "INGREDIENT_NAME"

@AndroidEntryPoint
class IngredientsActivity : Hilt_IngredientsActivity<IngredientsViewModel, ActivityIngedirantsBinding>() {

    override val analyticsName = "Składniownik"

    override val viewModelClass = IngredientsViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityIngedirantsBinding {
        return ActivityIngedirantsBinding.inflate(inflater, container, false)
    }

    override fun activityCrated() {
        // If the extra is missing, the chain yields null and the elvis branch closes the activity.
        // Otherwise the loader is shown, and the lambda handed to the view model can close the
        // activity too.
        intent?.extras?.getString(INGREDIENT_NAME)?.let { ingredientName ->
            binding.loadingContent.visibility = View.VISIBLE
            viewModel.getIngredientDetails(ingredientName) {finish()}
        }?: finish()

        // Every emission hides the loader, so it stays visible from the request until the first
        // result.
        viewModel.ingredientLiveData.observe(this) {
            binding.loadingContent.visibility = View.GONE
            Picasso.get()
                .load(ImageUtils.fixUrl(it.bannerImage?.mobileUrl))
                .into(binding.image)
        }

        binding.back.setOnClickListener { onBackPressed() }

        changeFragment(IngredientsMainFragment(), false, "")
    }

    companion object {
        /**
         * Stores the name under the key that activityCrated reads back.
         */
        fun prepareIntent(context: Context, ingredientName: String) =
            Intent(context, IngredientsActivity::class.java).apply {
                putExtra(INGREDIENT_NAME, ingredientName)
            }
    }

}
