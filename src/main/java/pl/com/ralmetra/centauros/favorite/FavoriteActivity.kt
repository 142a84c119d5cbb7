/*
 * Runs the favorites screen. Users who are not logged in are sent to a login-required screen, and
 * this one closes. Otherwise the activity observes the view model's category response, selected
 * category and promotion filter, and rebuilds the category list whenever any of them changes. The
 * category response also decides whether the favorites fragment or the empty-state fragment is
 * shown. Categories are reloaded on every resume, and the starting intent can turn the promotion
 * filter on by default or preselect a category.
 */
package pl.com.ralmetra.centauros.favorite

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6 as BaseActivity
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.databinding.ActivityFavoriteBinding
import pl.com.ralmetra.centauros.favorite.adapter.FavoriteCategoryAdapter
import pl.com.ralmetra.centauros.favorite.fragments.FavoriteEmptyFragment
import pl.com.ralmetra.centauros.favorite.fragments.FavoriteFragment
import pl.com.ralmetra.centauros.favorite.model.CategoryHolder
import pl.com.ralmetra.centauros.favorite.model.FavoriteCategory
import pl.com.ralmetra.centauros.favorite.model.FavoriteCategoryResponse
import pl.com.ralmetra.centauros.favorite.model.PromotionHolder
import pl.com.ralmetra.centauros.favorite.viewModel.FavoriteViewModel
import pl.com.ralmetra.centauros.loginrequired.favorite.FavoriteLoginRequiredActivity
import timber.log.Timber

private const val SHOW_PROMOTION_AT_DEFAULT = "show_promotion_at_default"
private const val SELECTED_CATEGORY = "selected_category"

@AndroidEntryPoint
class FavoriteActivity : Hilt_FavoriteActivity<FavoriteViewModel>() {
    companion object {
        /**
         * This overload writes no category extra, so activityCrated finds nothing to preselect.
         */
        fun prepareIntent(context: Context, showPromotionAtDefault: Boolean = false, dashboardCardId: String? = null): Intent =
                Intent(context, FavoriteActivity::class.java).apply{
                    putExtra(SHOW_PROMOTION_AT_DEFAULT, showPromotionAtDefault)
                    putExtra("DASHBOARD_CARD_ID", dashboardCardId)
                }

        /**
         * The cast to Serializable succeeds only if FavoriteCategory is Serializable at runtime.
         * activityCrated reads the value back with getSerializableExtra.
         */
        fun prepareIntent(context: Context, favoriteCategory: FavoriteCategory? = null, showPromotionAtDefault: Boolean = false, dashboardCardId: String? = null): Intent =
            Intent(context, FavoriteActivity::class.java).apply{
                putExtra(SHOW_PROMOTION_AT_DEFAULT, showPromotionAtDefault)
                putExtra(SELECTED_CATEGORY, favoriteCategory as Serializable?)
                putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            }

    }

    override val viewModelClass = FavoriteViewModel::class.java;
    override val analyticsName = "Ulubione";

    /**
     * Zero because the content view comes from the view binding in activityCrated, not from a
     * layout resource.
     */
    override val layoutId = 0;
    override fun snackBarBaseView() = binding.favoriteAppBar

    /**
     * Inflated on first access, which is setContentView in activityCrated or a snackbar asking for
     * the app bar.
     */
    val binding by lazy { ActivityFavoriteBinding.inflate(layoutInflater) }

    override fun activityCrated() {
        overridePendingTransition(R.anim.none, R.anim.none)
        setContentView(binding.root);
        setupToolbar()
        // The promotion default is stored before the login check and before the observers, so the
        // first category emission can already read it. It is false when the extra is missing.
        viewModel.defaultPromotionChecked.value = intent.getBooleanExtra(SHOW_PROMOTION_AT_DEFAULT, false)
        viewModel.webApiViewProvider = this

        selectedNavigationItemId = R.id.nav_favorite

        // The return skips attaching the adapter, registering the observers and loading
        // categories, so none of that happens for a logged-out user.
        if(!loginHelper.isLoged){
            FavoriteLoginRequiredActivity.startActivity(this)
            finish()
            return
        }

        // The adapter is attached before any observer can call updateList.
        binding.favoriteCategoriesList.adapter = favoriteCategoryAdapter

        viewModel.favoriteCategoryLiveData.observe(this){
            // The promotion filter is switched on automatically only when the intent asked for it
            // and at least one category is in promotion.
            if(it?.isAnyInPromotion == true && viewModel.defaultPromotionChecked.value == true){
                viewModel.promotionCheckLiveData.setValue(true)
            }

            updateList()

            // A null response and an empty category list both lead to the empty-state branch.
            if(!it?.categories.isNullOrEmpty()){
                // fragmentStatus guards against repeated emissions, such as the reload in
                // onResume, replacing a fragment that is already shown.
                if(fragmentStatus != 2){
                    fragmentStatus = 2
                    binding.favoriteAppBar.elevation = 8f.dpToPx
                    binding.favoriteAppBar.setBackgroundColor(ContextCompat.getColor(this, R.color.settings_header_background))
                    changeFragment(FavoriteFragment(), addToBackStack = false, analyticsName = "lista ulubionych")
                    // The next page is requested only when switching into the list state, not on
                    // every emission.
                    viewModel.loadNextPage()
                }
            }else{
                if(fragmentStatus != 1) {
                    fragmentStatus = 1
                    binding.favoriteAppBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                    binding.favoriteAppBar.elevation = 0f
                    binding.toolbar.title = "Ulubione"
                    changeFragment(FavoriteEmptyFragment(), addToBackStack = false, analyticsName = "pusta lista ulubionych")
                    // Entering the empty state resets the view model's page counter to 1.
                    viewModel.page = 1
                }
            }
        }
        // Both filters feed the same rebuild, so the list always reflects the latest response,
        // selection and promotion flag together.
        viewModel.selectedFavoriteCategoryLiveData.observe(this){ updateList() }
        viewModel.promotionCheckLiveData.observe(this){ updateList() }

        (intent.getSerializableExtra(SELECTED_CATEGORY) as FavoriteCategory?)?.let { viewModel.selectCategory(it) }

        viewModel.loadCategories()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume refreshes the screen after returning from elsewhere. The
        // fragmentStatus guard keeps the current fragment unless the empty or non-empty state
        // actually changes.
        viewModel.loadCategories()
    }

    /**
     * Builds the rows in this order: the "Wszystkie" entry, the promotion entry if any category is
     * in promotion, then each named category. The selected row is the chosen category if there is
     * one, otherwise the promotion entry when the filter is on, otherwise "Wszystkie". Example:
     * with categories A (id 3) and B (id 5), B selected and a promotion present, the result is
     * All(false), Promotion(false), A(false), B(true).
     */
    private fun updateList(){
        val categoryResponse = viewModel.favoriteCategoryLiveData.value

        val listToShow = ArrayList<BaseHolder>()
        val selectedCategory = viewModel.selectedFavoriteCategoryLiveData.value

        Timber.i("OK updateList $categoryResponse $selectedCategory ")

        // This early return is what makes the non-null assertions below hold.
        if(categoryResponse?.categories.isNullOrEmpty()){
            binding.favoriteCategoriesList.hide()
            return
        }else{
            binding.favoriteCategoriesList.show()
        }

        if (selectedCategory != null){
            addCategoryHolderAll(listToShow, false)
            addCategoryHolder(categoryResponse!!, listToShow, false)
            for (category: FavoriteCategory in categoryResponse.categories!!) {
                // Categories without a name get no row.
                if (category.name == null)
                    continue
                listToShow.add(CategoryHolder(category, selectedCategory.id == category.id))
            }
        } else {
            if(viewModel.promotionCheckLiveData.value == true){
                addCategoryHolderAll(listToShow, false)
                addCategoryHolder(categoryResponse!!, listToShow, true)
                for (category: FavoriteCategory in categoryResponse.categories!!) {
                    if (category.name == null)
                        continue
                    listToShow.add(CategoryHolder(category, false))
                }
            }else{
                addCategoryHolderAll(listToShow, true)
                addCategoryHolder(categoryResponse!!, listToShow, false)
                for (category: FavoriteCategory in categoryResponse.categories!!) {
                    if (category.name == null)
                        continue
                    listToShow.add(CategoryHolder(category, false))
                }
            }
        }

        this.favoriteCategoryAdapter.updateItems(listToShow)
    }

    private fun addCategoryHolderAll(listToShow: MutableList<BaseHolder>, selected: Boolean){
        // The id -1 marks this entry, and onCategoryClick turns that id into selectCategory(null).
        listToShow.add(CategoryHolder(FavoriteCategory(-1, "Wszystkie"), selected = selected))
    }

    private fun addCategoryHolder(categoryResponse: FavoriteCategoryResponse, listToShow: MutableList<BaseHolder>, selected: Boolean){
        if(categoryResponse.isAnyInPromotion){
            listToShow.add(PromotionHolder(selected))
        }
    }

    /**
     * 0 before the first emission, 1 while the empty fragment is shown, 2 while the list fragment
     * is shown.
     */
    var fragmentStatus: Int = 0

    private val favoriteCategoryAdapter by lazy{ FavoriteCategoryAdapter(object : FavoriteCategoryAdapter.FavoriteCategoryAdapterActionListener {
        override fun onPromotionClick() {
            viewModel.selectedFavoriteCategoryLiveData.value = null
            // Passes true only when the current value is exactly false. A value that is still null
            // therefore passes false.
            viewModel.changeCheckPromotion(viewModel.promotionCheckLiveData.value == false)
        }

        override fun onCategoryClick(favoriteCategory: FavoriteCategory) {
            // Choosing a category always clears the promotion filter, so the two selections never
            // show as active together.
            viewModel.promotionCheckLiveData.value = false
            if(favoriteCategory.id == -1){
                viewModel.selectCategory(null)
            }else{
                viewModel.selectCategory(favoriteCategory)
            }
        }

    })}

    private fun setupToolbar(){
        setSupportActionBar(binding.toolbar)
    }

    fun setProductCounter(productCount:Int, maxProducts:Int) {
        // Only the "(count/max)" part is recolored. Example: 3 and 50 give "Ulubione (3/50)", with
        // the span running from index 9 to 15.
        val spannable = SpannableString("Ulubione (${productCount}/${maxProducts})")
        spannable.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.base_400, null)), "Ulubione ".length,
            "Ulubione (${productCount}/${maxProducts})".length, 0
        )
        // The action bar exists only after setupToolbar has run in activityCrated. Before that,
        // the safe call does nothing.
        supportActionBar?.setTitle(spannable)
    }

}
