package pl.com.ralmetra.centauros.ixlera

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.ixlera.dao.IxleraDao
import pl.com.ralmetra.centauros.ixlera.model.Document
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

/**
 * An Ixlera promotion's document, opened from a dashboard card by the promotion's name: its
 * header, short description and the html of its modules in display order.
 */
@AndroidEntryPoint
class IxleraActivity : Hilt_IxleraActivity<IxleraViewModel>() {

    @Inject
    lateinit var productAddingActionManager: ProductAddingActionManager

    @Inject
    lateinit var ixleraDao: IxleraDao

    companion object {
        private const val PROMOTION_NAME = "PROMOTION_NAME"

        fun prepareIntent(context: Context, promotionName: String, dashboardCardId: String?): Intent =
            Intent(context, IxleraActivity::class.java)
                .putExtra(PROMOTION_NAME, promotionName)
                .putExtra("DASHBOARD_CARD_ID", dashboardCardId)
    }

    override val layoutId: Int
        get() = R.layout.activity_ixlera

    override val viewModelClass: Class<IxleraViewModel> = IxleraViewModel::class.java

    override val analyticsName: String = "Ixlera"

    override fun activityCrated() {
        viewModel.documentLiveData.observe(this) { showDocument(it) }
        viewModel.loadDocument(intent.getStringExtra(PROMOTION_NAME).orEmpty())
    }

    private fun showDocument(document: Document?) {
        findViewById<ProgressBar>(R.id.ixlera_progress)?.hide()
        if (document == null) {
            TSnackBarHelper.showNegative(findViewById(R.id.ixlera_header)!!, getString(R.string.try_again_later))
            return
        }
        val data = document.content.data
        findViewById<TextView>(R.id.ixlera_header)?.text = data.header
        findViewById<TextView>(R.id.ixlera_description)?.text = data.shortDescription
        val modules = findViewById<LinearLayout>(R.id.ixlera_modules) ?: return
        modules.removeAllViews()
        data.modules.sortedBy { it.displayOrder }
            .filter { it.data.html.isNotEmpty() }
            .forEach { module ->
                modules.addView(TextView(this).apply {
                    text = HtmlCompat.fromHtml(module.data.html, HtmlCompat.FROM_HTML_MODE_COMPACT)
                })
            }
    }
}
