/*
 * Shows the promotion catalog screen. It takes a magazine key from the launch Intent, asks the
 * magazine service for that magazine's catalog GUID, builds a catalog URL from it and embeds the
 * fragment returned by BlatterCatalogHelper. A progress indicator stays visible until the fragment
 * is attached, or until an error replaces it with a network error message. The companion builds
 * the launch Intents, and the lifecycle callbacks track whether the screen is started and report a
 * screen view on each resume.
 */
package pl.com.ralmetra.centauros.promotion

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.webApi.dao.MagazineDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.databinding.ActivityBlatterLoaderBinding
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

import timber.log.Timber

@AndroidEntryPoint
class BlatterDefaultActivity : Hilt_BlatterDefaultActivity() {

    val binding: ActivityBlatterLoaderBinding by lazy {
        ActivityBlatterLoaderBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var productDaoV5: ProductDaoV5

    @Inject
    lateinit var magazineDao: MagazineDao

    @Inject
    lateinit var urlManager: UrlManager

    /**
     * True from onStart until the next onPause.
     */
    var isStarted: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Everything runs in one coroutine, so the magazine lookup finishes before the fragment is
        // built. A missing, empty or "0" key falls back to DEFAULT_MAGAZINE; for example, "0"
        // becomes "current-promotion".
        lifecycleScope.launchWhenCreated {
            val args: Bundle? = intent.extras
            var blatterMagazineUrl = args?.getString(ARG_BLATTER_URL, null)
            if (blatterMagazineUrl.isNullOrEmpty() || blatterMagazineUrl == "0") {
                blatterMagazineUrl = DEFAULT_MAGAZINE
            }


            try {
                val blatterMagazineResponse = magazineDao.getMagazine(blatterMagazineUrl)
                // No separator is inserted before the path, so urlV5 is expected to end with a
                // slash. A GUID of abc yields urlV5 followed by
                // magazine/api/v1/frame/catalogs/abc.
                val blatterUrl =
                    urlManager.urlV5 + "magazine/api/v1/frame/catalogs/${blatterMagazineResponse.blatterGuid}"
                val blatterFragment = BlatterCatalogHelper.prepareFragment(this@BlatterDefaultActivity, blatterUrl)
                binding.blatterProgress.hide()
                // commitNow applies the replacement synchronously, so the fragment is attached
                // before the toolbar lookup below runs.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, blatterFragment)
                    .commitNow()

                val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
                toolbar.setNavigationOnClickListener { onBackPressed() }

            } catch (e: Exception) {
                // Any failure in the try block ends here and shows the same network error text.
                // This includes exceptions rethrown by prepareFragment and the
                // NullPointerException from a missing toolbar.
                Timber.w(e)
                binding.errorText.setText(R.string.network_error)
                binding.errorText.show()
                binding.blatterProgress.hide()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        IxleraHelper.screenView(this, "gazetka")
    }

    override fun onPause() {
        super.onPause()
        isStarted = false
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
    }

    companion object {

        const val ARG_BLATTER_URL = "ARG_BLATTER_URL"

        private const val DEFAULT_MAGAZINE: String = "current-promotion"

        /**
         * The blatterUrl argument is stored as the magazine key that onCreate passes to
         * getMagazine, and the card id goes under DASHBOARD_CARD_ID.
         */
        fun prepareIntent(context: Context, blatterUrl: String, dashboardCardId: String?): Intent {
            val fillIntent = Intent(context, BlatterDefaultActivity::class.java)
            fillIntent.putExtra(ARG_BLATTER_URL, blatterUrl)
            fillIntent.putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            return fillIntent
        }

        /**
         * Always opens the default magazine, the same key onCreate falls back to when no usable
         * key is given.
         */
        fun prepareIntent(context: Context, dashboardCardId: String?): Intent {
            val fillIntent = Intent(context, BlatterDefaultActivity::class.java)
            fillIntent.putExtra(ARG_BLATTER_URL, DEFAULT_MAGAZINE)
            fillIntent.putExtra("DASHBOARD_CARD_ID", dashboardCardId)
            return fillIntent
        }
    }
}
