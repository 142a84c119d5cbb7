/*
 * Hosts the opinions screen for one product. The companion packs the product, evoId and scrollTo
 * into an Intent. On creation the activity copies those extras into the OpinionViewModel, shows
 * OpinionsFragmentV6 and logs an analytics event built from the product's id, category and price.
 */
package pl.com.ralmetra.centauros.opinions

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.databinding.ActivityOpinionBinding
import pl.com.ralmetra.centauros.opinions.fragments.OpinionsFragmentV6
import pl.com.ralmetra.centauros.opinions.viewModel.OpinionViewModel
import pl.com.ralmetra.centauros.productV2.model.Product

@AndroidEntryPoint
class OpinionsActivityV6 : Hilt_OpinionsActivityV6<OpinionViewModel, ActivityOpinionBinding>() {

    override val analyticsName: String = "Opinie"
    override val viewModelClass = OpinionViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ActivityOpinionBinding =
            ActivityOpinionBinding.inflate(inflater, container, false)

    override fun snackBarBaseView(): View = binding.opinionAppBar

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)
        title = "Opinie"

        intent.extras?.let { args ->
            viewModel.product = args.getSerializable("product") as Product
            // getInt returns 0 when the key is absent, so a missing evoId or scrollTo becomes 0.
            viewModel.evoId = args.getInt("evoId")
            viewModel.scrollTo = args.getInt("scrollTo")
        }
        // The view model fields are set before the fragment is added, so they are already in place
        // when it is created.
        changeFragment(OpinionsFragmentV6(), false, "OpinionFragmentV6")
        // If the product was never set, for example when the intent has no extras, these !! calls
        // throw NullPointerException.
        firebaseAnalytics.logEvent(
                AnalyticsEvents.ViewItemReviews(
                        viewModel.product!!.id,
                        viewModel.product!!.category,
                        viewModel.product!!.price
                ))
    }

    companion object {
        /**
         * The extra keys here must match the ones read in activityCrated, or the activity gets no
         * product.
         */
        fun prepareIntent(context: Context, scrollTo: Int, evoId: Int, product: Product): Intent =
                Intent(context, OpinionsActivityV6::class.java).apply {
                    // The cast selects the Serializable overload of putExtra, which matches the
                    // getSerializable call on the reading side.
                    putExtra("product", product as Serializable)
                    putExtra("evoId", evoId)
                    putExtra("scrollTo", scrollTo)
                }

        fun start(context: Context, scrollTo: Int, evoId: Int, product: Product) {
            context.startActivity(prepareIntent(context, scrollTo, evoId, product))
        }
    }
}
