/*
 * Hosts a single inspiration article, started with either a numeric content id and a language or a
 * token, and optionally tied to a dashboard card. The companion builds the intents, and
 * activityCrated reads the same extras back. It has the view model load the data, swaps in
 * InspirationContentFragment without a back stack entry, then sets up the toolbar. Only the
 * numeric path logs a ViewContent event.
 */
package pl.com.ralmetra.centauros.inspiration.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.databinding.ActivityInspirationContentBinding
import pl.com.ralmetra.centauros.inspiration.fragment.InspirationContentFragment
import pl.com.ralmetra.centauros.inspiration.viewmodel.InspirationContentViewModel
import pl.com.ralmetra.centauros.inspiration.viewmodel.LanguageType

@AndroidEntryPoint
class InspirationContentActivity : Hilt_InspirationContentActivity<InspirationContentViewModel>() {

    companion object {

        /**
         * These keys are prefixed with the class name. The card id key is a bare literal shared by
         * both builders and by activityCrated.
         */
        private const val CONTENT_ID = "InspirationContentActivity:CONTENT_ID"
        private const val LANGUAGE = "InspirationContentActivity:LANGUAGE"
        private const val TOKEN = "InspirationContentActivity:TOKEN"

        /**
         * Language defaults to PL and the card id to null. A null card id is stored as a null
         * extra, which activityCrated turns into "".
         */
        fun prepareIntent(
            context: Context,
            contentId: Int,
            language: LanguageType = LanguageType.PL,
            dashboardCardId: String? = null,
        ): Intent {

            val intent = Intent(context, InspirationContentActivity::class.java)
            intent.putExtra(CONTENT_ID, contentId)
            intent.putExtra(LANGUAGE, language)
            intent.putExtra("DASHBOARD_CARD_ID", dashboardCardId)

            return intent
        }

        fun prepareIntent(
            context: Context,
            token: String,
            dashboardCardId: String?,
        ): Intent {

            val intent = Intent(context, InspirationContentActivity::class.java)
            intent.putExtra(TOKEN, token)
            intent.putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            return intent
        }
    }

    override val analyticsName: String by lazy {

        getString(R.string.title_activity_inspiration)
    }

    override var layoutId = 0

    override val viewModelClass = InspirationContentViewModel::class.java
    lateinit var binding: ActivityInspirationContentBinding



    private var cardData = ""
    private var cardId = ""
    private var cardName = ""

    /**
     * The binding is inflated and set as the content view before super.onCreate, so it already
     * exists for anything the base class does there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityInspirationContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

    }

    override fun activityCrated() {
        cardId = intent.getStringExtra("DASHBOARD_CARD_ID") ?: ""
        // The content id wins when both an id and a token are present. A language extra that is
        // missing or not a LanguageType leaves the view model's selection unchanged.
        if (intent.hasExtra(CONTENT_ID)) {
            val id = intent.getIntExtra(CONTENT_ID, 0)
            (intent.getSerializableExtra(LANGUAGE) as? LanguageType)?.let { lang ->
                viewModel.selectLanguage = lang
            }
            loadContent(id)
        } else if (intent.hasExtra(TOKEN)) {
            // A null token loads nothing, but the toolbar is still set up below.
            intent.getStringExtra(TOKEN)?.let { token ->
                loadContent(token)
            }

        }
        setupToolbar()

    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * For id 42 the fragment is reported as "Inspiracje/Artykul/42". The event carries card data
     * only when both cardId and cardName are non-empty. Otherwise it has no content name and only
     * the card id, which may be "".
     */
    private fun loadContent(id: Int) {
        viewModel.loadData(id)
        changeFragment(
            InspirationContentFragment.newInstance(),
            addToBackStack = false,
            analyticsName = "Inspiracje/Artykul/$id"
        )
        if (cardId.isNotEmpty() && cardName.isNotEmpty()) {
            firebaseAnalytics.logEvent(
                AnalyticsEvents.ViewContent(
                    contentId = id,
                    contentName = cardData,
                    dashboardId = cardId,
                    cardName = cardName
                )
            )
        } else {
            firebaseAnalytics.logEvent(
                AnalyticsEvents.ViewContent(
                    contentId = id,
                    contentName = null,
                    dashboardId = cardId,
                )
            )
        }
    }

    private fun loadContent(token: String) {
        viewModel.loadData(token)
        changeFragment(
            InspirationContentFragment.newInstance(),
            addToBackStack = false,
            analyticsName = "Inspiracje/Artykul/$token"
        )
    }
}
