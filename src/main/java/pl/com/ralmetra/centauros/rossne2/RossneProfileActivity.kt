/*
 * Shows the loyalty-program profile screen: it asks the view model to load profile data, observes
 * the resulting view state, and turns each successful result into an ordered list of section
 * holders for a RecyclerView adapter. The adapter's listener routes clicks back to this activity.
 * From there they open product, catalog, inspiration, settings or status-change screens, open
 * external links, or add a product to a list through the view model's product-adding manager.
 * Settings and status-change screens start through one result launcher, and the request code they
 * return decides whether to reload the data or finish with that same code. One disposable holds
 * the current add-to-list subscription. Scrolling the nested scroll view triggers a check that
 * plays the discount animation while the discount section is visible.
 */
package pl.com.ralmetra.centauros.rossne2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.util.Calendar
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.changeSelection
import pl.com.ralmetra.centauros.basic.extensions.getVisibleBindedViewsPositions
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.prepareFilterContainerFromLink
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.crm.enums.UserStatus
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.databinding.ActivityRossneProfileBinding
import pl.com.ralmetra.centauros.inspiration.activity.InspirationContentActivity
import pl.com.ralmetra.centauros.productV2.ProductActivity
import pl.com.ralmetra.centauros.productV2.model.toListProduct
import pl.com.ralmetra.centauros.productsAddingAction.Failed
import pl.com.ralmetra.centauros.productsAddingAction.Success
import pl.com.ralmetra.centauros.productsAddingAction.SuccessResult
import pl.com.ralmetra.centauros.productsAddingAction.Working
import pl.com.ralmetra.centauros.profile.model.LoyaltyCardV2
import pl.com.ralmetra.centauros.profile.model.RossneActiveProgramsInfos
import pl.com.ralmetra.centauros.profile.model.RossneProgram
import pl.com.ralmetra.centauros.rossne.RossneChangeStatusActivityV6
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter.BannersHolder
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter.ChangeStatusHolder
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter.GoodHabitsHolder
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter.InspirationsHolder
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter.OldDiscountHolder
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter.ParentIncomingHolder
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter.ProductsHolder
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter.RossneProfileAdapterListener
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter.SettingsHolder
import pl.com.ralmetra.centauros.rossne2.adapters.profile.RossneProfileAdapter.SocialMediaHolder
import pl.com.ralmetra.centauros.rossne2.model.RossneBanner
import pl.com.ralmetra.centauros.rossne2.model.RossneInspiration
import pl.com.ralmetra.centauros.rossne2.model.RossneProfileUseCaseData
import pl.com.ralmetra.centauros.rossne2.viewModels.RossneProfileViewModel
import pl.com.ralmetra.centauros.rossne2.viewModels.RossneProfileViewModel.RossneProfileViewState
import pl.com.ralmetra.centauros.rossne2.views.profile.RossneProfileDiscountAnimationView

/**
 * Hilt-injected activity whose view model type is fixed through the generic base and
 * viewModelClass; the content comes from view binding, so layoutId is 0.
 */
@AndroidEntryPoint
class RossneProfileActivity : Hilt_RossneProfileActivity<RossneProfileViewModel>() {

    /**
     * Assigned in onCreate before super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityRossneProfileBinding
    /**
     * Holds only the latest add-to-list subscription; it is replaced in addProductToBasket and
     * disposed in onDestroy.
     */
    var disposable: Disposable? = null

    /**
     * Created on first access, which is the assignment to binding.rv in activityCrated; every
     * listener callback runs against this activity's context, view model and launcher.
     */
    val adapter by lazy {
        RossneProfileAdapter(object : RossneProfileAdapterListener {
            override fun onSettingsClick() {
                // Started through resultLauncher so the request code the settings screen sends
                // back can reload the data or close this screen.
                resultLauncher.launch(RossneSettingsActivity.prepareIntent(context))
            }

            override fun onChangeStatusClick() {
                // Does nothing while no data has loaded or when the loaded data has no loyalty
                // profile.
                viewModel.rossneData?.userLoyaltyProfile?.let {
                    resultLauncher.launch(RossneChangeStatusActivityV6.newIntent(context, it))
                }
            }

            override fun onProductClick(product: DashboardProduct, position: Int) {
                // Logs the tapped slot position as the item index under a fixed list id and name,
                // before the product screen opens.
                firebaseAnalytics.logEvent(
                    AnalyticsEvents.SelectItem2(
                        sliderProduct = product.parseToSliderProduct(),
                        itemListId = "rossne",
                        itemListName = "rossne",
                        index = position,
                        itemType = "product",
                        catalog = "products"
                    )
                )

                startActivity(ProductActivity.prepareIntent(context, product.id, null))
            }

            override fun onProductsSliderClick(loyaltyCard: LoyaltyCardV2) {
                // Gathers one entry, possibly null, for each active program on the card; only
                // whether the list is empty matters below, so any active program entry opens the
                // catalog.
                val titleToPass = mutableListOf<RossneProgram?>().apply {
                    for (program in loyaltyCard.rossneActiveProgramsInfos) {
                        add(program.rossneProgram)
                    }
                }

                if (titleToPass.isNotEmpty()) {
                    // A fixed promotions link, parsed into catalog filters and opened with a fixed
                    // title and the last flag set to true.
                    val url =
                        "https://www.shop.example/promocje?CategoryId=8471&Statuses=promotion"
                    val filters = prepareFilterContainerFromLink(Uri.parse(url))

                    startActivity(
                        CatalogV6Activity.prepareIntent(
                            context,
                            filters,
                            "Promocje dla rodzica",
                            true
                        )
                    )
                }
            }

            override fun onAddProductToBasketClick(
                product: DashboardProduct,
                button: FloatingActionButton,
                progress: ProgressBar
            ) {

                // Delegates to addProductToBasket, which drives this button and progress bar from
                // the add/remove states.
                addProductToBasket(
                    product = product,
                    button = button,
                    progress = progress
                )
            }

            override fun openUrl(url: String) {
                // Goes through openIntentUrl, so a missing handler app shows a snackbar instead of
                // crashing, and a successful open is logged.
                openIntentUrl(url)
            }

            override fun onInspirationClick(id: Int) {
                startActivity(InspirationContentActivity.prepareIntent(context, id))
            }

            // A fixed link, opened the same way as other links, so it is also logged as a click.
            override fun onInspirationsMoreClick() {
                openIntentUrl("https://www.shop.example/inspiracje")
            }

            override fun onDiscountProductsClick(url: String) {
                // The link from the discount section becomes catalog filters; the catalog opens
                // without a custom title.
                val filters = prepareFilterContainerFromLink(Uri.parse(url))

                startActivity(
                    CatalogV6Activity.prepareIntent(context, filters)
                )
            }
        })
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires. Only RESULT_OK results
     * are handled; cancelled results are ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing data intent and a missing extra both give 0, which matches neither branch,
            // so nothing happens.
            val requestCode = result.data?.getIntExtra("REQUEST_CODE", 0) ?: 0
            when (requestCode) {
                // Request code 7234 reloads the profile and scrolls back to the top, so the
                // rebuilt list is shown from its first section.
                7234 -> {
                    viewModel.loadRossneData()
                    binding.nestedScrollView.fullScroll(View.FOCUS_UP)
                }

                // Request code 7421 is passed unchanged to this activity's own caller with
                // RESULT_OK, and then this screen closes, so the caller sees the code the child
                // screen sent.
                7421 -> {
                    val intent = Intent()
                    intent.putExtra("REQUEST_CODE", requestCode)

                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is created and set as content before super.onCreate, so it is already
        // initialised for anything that runs during the base class's onCreate.
        binding = ActivityRossneProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Stops any pending add-to-list subscription so its callbacks no longer touch this
        // screen's views after destruction.
        disposable?.dispose()
        super.onDestroy()
    }

    override val layoutId: Int = 0

    /**
     * Sets up the toolbar, attaches the adapter, starts loading and then observes the view state;
     * the scroll listener is registered last.
     */
    override fun activityCrated() {
        setupToolbar()
        binding.rv.adapter = adapter

        viewModel.loadRossneData()

        viewModel.viewState.observe(this) {
            // Loading shows the spinner. Success hides it and rebuilds the list only when it
            // carries data, so a Success with null data leaves the previous list on screen. Error
            // hides it and shows the message, or a fixed generic text when the message is empty.
            if (it == RossneProfileViewState.Loading) {
                binding.progress.show()
            } else if (it is RossneProfileViewState.Success) {
                binding.progress.hide()
                it.rossneData?.let { data -> prepareList(data) }
            } else if (it is RossneProfileViewState.Error) {
                binding.progress.hide()

                if (it.message.isNotEmpty()) {
                    TSnackBarHelper.showNegative(binding.root, it.message)
                } else {
                    TSnackBarHelper.showNegative(binding.root, "Coś poszło nie tak")
                }
            }
        }

        // The listener sits on the nested scroll view rather than the RecyclerView and runs on
        // every scroll change; its arguments are unused, because only which list items are visible
        // matters.
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val rv = binding.rv
            checkIsDiscountAnimationIsOnScreen(rv)
        })
    }

    /**
     * Any earlier subscription is disposed first, so when two products are tapped quickly only the
     * second one's states reach its button and progress bar.
     */
    fun addProductToBasket(
        product: DashboardProduct,
        button: FloatingActionButton,
        progress: ProgressBar
    ) {
        disposable?.dispose()

        // Calls the manager with addRequired false and index 0, using this activity as the web API
        // view provider and the screen's analytics name.
        disposable = viewModel.productAddingActionManager
            .addOrRemoveProductFromList(
                webApiViewProvider = this@RossneProfileActivity,
                product = product,
                listPlusProduct = product.parseToSliderProduct(),
                dashboardCardInfo = null,
                addRequired = false,
                screenName = analyticsName,
                index = 0
            )
            .subscribe { state ->
                state.let {
                    // Working shows the progress bar. Success updates the button's selection from
                    // the result and hides the bar. Failed and every other state only hide it.
                    when (state) {
                        is Success -> {
                            setListPlusIcon(button, state.result)
                            progress.hide()
                        }

                        is Failed -> {
                            progress.hide()
                        }

                        is Working -> {
                            progress.show()
                        }

                        else -> {
                            progress.hide()
                        }
                    }
                }
            }
    }

    /**
     * changeSelection receives the whole success result and updates the button from it.
     */
    private fun setListPlusIcon(view: FloatingActionButton, successResult: SuccessResult) {
        view.changeSelection(successResult)
    }

    /**
     * Builds the holders in display order and submits them in one call. It runs on every Success
     * state that carries data, so the products analytics event is logged again on each reload.
     */
    private fun prepareList(rossneProfileData: RossneProfileUseCaseData) {
        val holders = mutableListOf<BaseHolder>()

        val user = rossneProfileData.userLoyaltyProfile

        // First kid with the pregnancy status, or null when there is no user, no kids list or no
        // such kid; it drives both the status-change section and the parent-incoming section.
        val ciazaUserKid = user?.rossne?.kids?.firstOrNull { kid ->
            kid.status == UserStatus.IN_ROSSNE_CIAZA
        }
        // Nullable: null when the user or kids list is missing, false for an empty list or only
        // pregnancy kids; only true adds the banners.
        val parentUserKid = user?.rossne?.kids?.any { kid ->
            kid.status != UserStatus.IN_ROSSNE_CIAZA
        }
        // No birth date means no status-change section. Example: a birth date 20 days ahead gives
        // max 10 days ago and min 50 days ahead, so now falls inside and the section is added. A
        // birth date 40 days ago gives min 10 days ago, so it is not added. Both bounds are
        // strict.
        ciazaUserKid?.birthDate?.let {
            val min = Calendar.getInstance() // becomes 30 days after the birth date
            val max = Calendar.getInstance() // becomes 30 days before the birth date
            val now = Calendar.getInstance()

            min.time = it
            max.time = it

            min.add(Calendar.DAY_OF_YEAR, 30)
            max.add(Calendar.DAY_OF_YEAR, -30)

            if (now.time.after(max.time) && now.time.before(min.time)) {
                holders.add(ChangeStatusHolder())// added when the current date is within 30 days of the birth date
            }
        }

        // A null or empty product list adds no products section and logs nothing.
        rossneProfileData.products?.let { products ->
            if (products.isNotEmpty()) {
                firebaseAnalytics.logEvent(AnalyticsEvents.ViewItemList(
                    itemList = products.map { it.toListProduct() },
                    itemListId = "rossne",
                    itemListName = "rossne",
                    numberOfResults = products.size
                ))

                // The section shares the view model's mappers and product-adding manager with this
                // activity and gets the loyalty card, which may be null.
                holders.add(ProductsHolder(
                    products = products,
                    outlineApplier = viewModel.outlineApplier,
                    priceProductMapper = viewModel.priceProductMapper,
                    productAddingActionManager = viewModel.productAddingActionManager,
                    loyaltyCard = rossneProfileData.loyaltyCard
                ))
            }
        }
        user?.let {
            // The discount section needs the flag to be exactly true; false or a missing value
            // skips it.
            if (it.rossne?.isRossneProgramWithDiscounts == true) {
                val ciazaHistory = rossneProfileData.loyaltyCard?.rossneActiveProgramsInfos?.find { e ->
                    e.rossneProgram == RossneProgram.PARENT
                }
                val maleyHistory = rossneProfileData.loyaltyCard?.rossneActiveProgramsInfos?.find { e ->
                    e.rossneProgram == RossneProgram.EXPECTING_BABY
                }
                val bigHistory = rossneProfileData.loyaltyCard?.rossneActiveProgramsInfos?.find { e ->
                    e.rossneProgram == RossneProgram.PARENT_ABOVE_4
                }

                // A PARENT entry takes precedence over an EXPECTING_BABY entry, then a
                // PARENT_ABOVE_4 entry. find keeps only the first entry of each program. When none
                // exists, no discount holder is added.
                val historyDiscount = ciazaHistory ?: (maleyHistory ?: bigHistory)

                historyDiscount?.let {
                    holders.add(OldDiscountHolder(historyDiscount))
                }
            }
        }

        ciazaUserKid?.let {// user will see parent image if he got kid in ciaza rossne status
            holders.add(ParentIncomingHolder())
        }

        // Banners depend on any kid without the pregnancy status, separately from the
        // parent-incoming section, so a user with both kinds of kid sees both sections.
        if (parentUserKid == true){
            holders.add(BannersHolder(prepareBannersList()))
        }

        // GoodHabits, SocialMedia and Settings are always added, so even data with nothing else
        // still gives these three sections.
        holders.add(GoodHabitsHolder())

        // The inspirations section is added whenever a loyalty card exists, even when its program
        // list is null or matches no program; in that case the section gets an empty list.
        rossneProfileData.loyaltyCard?.let {
            val historyInspiration = InspirationsHolder(inspirationList = prepareInspirationListByPrograms(it.rossneActiveProgramsInfos))
            holders.add(historyInspiration)
        }

        holders.add(SocialMediaHolder())
        holders.add(SettingsHolder())

        // Replaces the adapter's whole content; checkIsDiscountAnimationIsOnScreen reads
        // adapter.currentList to find the discount section.
        adapter.submitList(holders)
    }

    /**
     * Runs on every scroll change. If any visible position holds the discount section, it looks up
     * the animation view by id and plays it, so playAnimation can be called many times during one
     * scroll.
     */
    private fun checkIsDiscountAnimationIsOnScreen(recyclerView: RecyclerView) {
        val indexes = recyclerView.getVisibleBindedViewsPositions()

        // Negative positions are skipped before indexing into currentList.
        if (indexes.any { index -> index >= 0 && adapter.currentList[index] is OldDiscountHolder}) {
            // findViewById returns null when no view with this id is in the hierarchy, and the
            // safe call then skips the animation.
            val oldDiscountView = findViewById<RossneProfileDiscountAnimationView>(R.id.rossne_old_discount_animation_view)
            oldDiscountView?.playAnimation()
        }
    }

    /**
     * Builds a new list of three fixed banners on each call, each from a link, three texts and a
     * drawable.
     */
    private fun prepareBannersList(): List<RossneBanner> {
        return mutableListOf<RossneBanner>().apply {
            add(RossneBanner(
                "https://open.spotify.com/artist/450PXgIVEYvMMjT4AykXAa",
                "SPOTIFY",
                "Czyściochy na Spotify",
                "Do słuchania w domu i w podróży.",
                R.drawable.rossne_profile_banner_spotify
            ))
            add(RossneBanner(
                "https://www.shop.example/inspiracja/odbierz-ksiazeczke-za-zakupy-w-rossne,2072",
                "Czyściochowe zabawy",
                "KSIĄŻECZKI PEŁNE ZABAWY I ŁAMIGłÓWEK",
                "Pobierz, wydrukuj i baw się razem z dzieckiem.",
                R.drawable.rossne_profile_banner_book
            ))
            add(RossneBanner(
                "https://www.youtube.com/playlist?list=PLuGc8wJ7ygSX949bAyXIxYWAGAzYq2c2_",
                "YOUTUBE",
                "Bajki i piosenki dla dzieci",
                "Uczymy higieny przez zabawę.",
                R.drawable.rossne_profile_banner_youtube
            ))
        }
    }

    /**
     * Null input gives an empty list. Otherwise each program present at least once adds its four
     * fixed articles, in the order expecting baby, parent, parent above 4, so the result holds 0,
     * 4, 8 or 12 entries.
     */
    private fun prepareInspirationListByPrograms(rossneActiveProgramsInfos: List<RossneActiveProgramsInfos>?): List<RossneInspiration> {
        if (rossneActiveProgramsInfos != null) {
            val maleyInfo =
                rossneActiveProgramsInfos.filter { it.rossneProgram == RossneProgram.EXPECTING_BABY }
            val ciazaInfo =
                rossneActiveProgramsInfos.filter { it.rossneProgram == RossneProgram.PARENT }
            val bigInfo =
                rossneActiveProgramsInfos.filter { it.rossneProgram == RossneProgram.PARENT_ABOVE_4 }

            return mutableListOf<RossneInspiration>().apply {
                if (maleyInfo.isNotEmpty()) {
                    // In every article the number passed after the title repeats the number at the
                    // end of its link.
                    addAll(
                        listOf(
                            RossneInspiration(
                                "https://www.shop.example/inspiracja/rozwoj-ciazy-tydzien-po-tygodniu,2024",
                                "Ciąża",
                                "Rozwój ciąży tydzień po tygodniu!",
                                2024,
                                R.drawable.expecting_baby_one
                            ),
                            RossneInspiration(
                                "https://www.shop.example/inspiracja/co-zrobic-zeby-wyspac-sie-w-ciazy,1913",
                                "Ciąża",
                                "Co zrobić, żeby wyspać się w ciąży?",
                                1913,
                                R.drawable.expecting_baby_two
                            ),
                            RossneInspiration(
                                "https://www.shop.example/inspiracja/zdrowa-dieta-w-ciazy--co-warto-jesc-a-czego-nalezy-unikac,1905",
                                "Ciąża",
                                "Zdrowa dieta w ciąży – co warto jeść, a czego należy unikać",
                                1905,
                                R.drawable.expecting_baby_three
                            ),
                            RossneInspiration(
                                "https://www.shop.example/inspiracja/jak-zadbac-o-higiene-intymna-w-ciazy,2045",
                                "Ciąża",
                                "Jak zadbać o higienę intymną w ciąży?",
                                2045,
                                R.drawable.expecting_baby_four,
                            )
                        )
                    )
                }
                if (ciazaInfo.isNotEmpty()) {
                    addAll(
                        listOf(
                            RossneInspiration(
                                "https://www.shop.example/inspiracja/higiena-w-pierwszych-dniach-zycia-dziecka,1930",
                                "Maluch",
                                "Higiena w pierwszych dniach życia dziecka",
                                1930,
                                R.drawable.parent_one
                            ),
                            RossneInspiration(
                                "https://www.shop.example/inspiracja/zabkowanie-bez-tajemnic,1934",
                                "Maluch",
                                "Ząbkowanie bez tajemnic",
                                1934,
                                R.drawable.parent_two
                            ),
                            RossneInspiration(
                                "https://www.shop.example/inspiracja/blw-czyli-jak-rozszerzyc-diete-u-malucha,1904",
                                "Maluch",
                                "BLW, czyli jak rozszerzyć dietę u malucha",
                                1904,
                                R.drawable.parent_three
                            ),
                            RossneInspiration(
                                "https://www.shop.example/inspiracja/skuteczne-sposoby-na-odparzenia-pieluszkowe,1976",
                                "Maluch",
                                "Skuteczne sposoby na odparzenia pieluszkowe",
                                1976,
                                R.drawable.parent_four
                            )
                        )
                    )
                }
                if (bigInfo.isNotEmpty()) {
                    addAll(
                        listOf(
                            RossneInspiration(
                                "https://www.shop.example/inspiracja/abc-kapieli-twojej-pociechy,2060",
                                "Junior",
                                "ABC kąpieli Twojej pociechy",
                                2060,
                                R.drawable.parent_above_four_one
                            ),
                            RossneInspiration(
                                "https://www.shop.example/inspiracja/higiena-jamy-ustnej-u-dzieci-czy-moze-wplywac-na-odpornosc,1897",
                                "Junior",
                                "Higiena jamy ustnej u dzieci - czy może wpływać na odporność?",
                                1897,
                                R.drawable.parent_above_four_two
                            ),
                            RossneInspiration(
                                "https://www.shop.example/inspiracja/nudzi-mi-sie-jak-reagowac-na-te-slowa,1907",
                                "Junior",
                                "„Nudzi mi się” - jak reagować na te słowa?",
                                1907,
                                R.drawable.parent_above_four_three
                            ),
                            RossneInspiration(
                                "https://www.shop.example/inspiracja/mistrz-higieny-na-6-naucz-juniora-jak-sie-nim-stac,1798",
                                "Junior",
                                "Mistrz Higieny na 6! Naucz Juniora, jak się nim stać!",
                                1798,
                                R.drawable.parent_above_four_four
                            )
                        )
                    )
                }
            }
        }

        // Reached only when the input list is null.
        return listOf()
    }

    fun openIntentUrl(url: String) {
        // The parsed Uri is used only in the analytics event.
        val uri = Uri.parse(url)

        val intent = ActionView(url)

        // The click is logged only when startActivity returns normally. Any thrown exception, such
        // as no app handling the intent, skips logging and shows the no-application snackbar.
        try {
            startActivity(intent)

            // The previous screen name comes from the extra that prepareIntent put into the intent
            // that started this activity, and is null when that extra is absent; a null
            // analyticsHelper means nothing is logged.
            analyticsHelper?.logEvent(
                AnalyticsEvents.Click(
                    uri,
                    "Rossne 2.0 profile",
                    this.intent.extras?.getString(PREVIOUS_SCREEN_NAME),
                    true
                )
            )

        } catch (e: Exception) {
            TSnackBarHelper.showNegative(
                snackBarBaseView(),
                R.string.no_application_error
            )
        }
    }

    private fun setupToolbar() {
        // Makes the binding's toolbar the action bar and enables its up button.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    companion object {

        /**
         * Key shared by prepareIntent, which stores the caller's screen name, and openIntentUrl,
         * which reads it back for analytics.
         */
        private const val PREVIOUS_SCREEN_NAME = "PREVIOUS_SCREEN_NAME"

        const val USER_LOYALTY_PROFILE = "userLoyaltyProfile"
        const val LEAVE_CLUB = 1234

        /**
         * dashboardCardId defaults to null but comes before the required screenName, so callers
         * that omit it must pass screenName by name.
         */
        fun prepareIntent(context: Context, dashboardCardId: String? = null, screenName: String): Intent {
            return Intent(context, RossneProfileActivity::class.java).apply {
                putExtra("DASHBOARD_CARD_ID", dashboardCardId)
                putExtra(PREVIOUS_SCREEN_NAME, screenName)
            }
        }

        const val message = "Pomyślnie wypisano z Rossnę"
    }

    /**
     * Same text as the screen name in openIntentUrl's click event; it is also passed to the
     * product-adding manager as screenName.
     */
    override val analyticsName: String
        get() = "Rossne 2.0 profile"
    /**
     * Tells the generic base which view model class this screen uses.
     */
    override val viewModelClass: Class<RossneProfileViewModel>
        get() = RossneProfileViewModel::class.java
}
