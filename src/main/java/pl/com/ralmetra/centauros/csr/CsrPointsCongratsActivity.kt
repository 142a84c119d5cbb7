/*
 * Shows a thank-you screen after a charity (CSR) contribution. It fills the screen from two
 * independent results that CsrViewModel publishes: a summary of the points and the chosen
 * organization, and the shop's details. Each observer has a fallback branch for a null value,
 * which the view model publishes when a load fails, so the screen still shows generic texts.
 */
package pl.com.ralmetra.centauros.csr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.ActionView
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityCsrPointsCongratzBinding

@AndroidEntryPoint
class CsrPointsCongratsActivity : Hilt_CsrPointsCongratsActivity<CsrViewModel>() {

    override val layoutId: Int = 0
    override val analyticsName = "CSR Congratz for points"
    override val viewModelClass = CsrViewModel::class.java
    lateinit var binding: ActivityCsrPointsCongratzBinding

    /**
     * The binding is assigned and set as the content view before super.onCreate, so the lateinit
     * field is already set if the base class reaches code that reads it during its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCsrPointsCongratzBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Both loads are started before the observers are attached; LiveData hands each observer
        // the latest value once it is active, so results that arrive in either order are shown.
        viewModel.loadCsrSummary()
        viewModel.loadCsrShopInfo()
        viewModel.csrSummaryLiveData.observe(this) {
            if (it != null) {
                binding.header.text = this@CsrPointsCongratsActivity.resources.getString(R.string.csr_view_thanks_for_help)
                binding.foundation.text = it.nameOfSelectedOrganization
                // Hidden when there is no organization name, so an empty line does not take space.
                binding.foundation.visibility = if (!it.nameOfSelectedOrganization.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The amount is both the plural selector and the format argument; for example, 5
                // picks the plural form for 5 and inserts 5 into it.
                binding.points.text = this@CsrPointsCongratsActivity.resources.getQuantityString(R.plurals.csr_points_plural, it.loyaltyPointsAmount, it.loyaltyPointsAmount)
                binding.howToHelpButton.text = it.csrButton
                binding.howToHelpButton.setOnClickListener { _ ->
                    startActivity(ActionView(it.csrUrl))
                }
                binding.shareButton.setOnClickListener { _ ->
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    val shareBody = "Ja już wspieram kobiety! Sprawdź, Ty też możesz dołączyć do akcji: https://www.shop.example/pomagamy"
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(intent)
                }
            } else {
                binding.header.text = this@CsrPointsCongratsActivity.resources.getString(R.string.csr_view_thanks_for_help_women)
            }
        }
        viewModel.shopInformationLiveData.observe(this) {
            if (it != null) {
                // An explicit comparison with false, so a null flag goes to the fallback like true
                // does. With street null and city set, the text starts with ", " followed by the
                // city.
                if(it.courierDeliveriesEnabled == false){
                    binding.team.text = this@CsrPointsCongratsActivity.resources.getString(R.string.csr_view_shop_team)
                    binding.shop.text = "${it.address?.street ?: ""}, ${it.address?.city ?: ""}\n\uD83D\uDC4F \uD83D\uDC4F \uD83D\uDC4F"
                } else {
                    setTeamTextWithoutShopInfo()
                }
            }else{
                setTeamTextWithoutShopInfo()
            }
            // Both views are shown on every branch, including when the shop info is null.
            binding.team.show()
            binding.shop.show()
        }
    }

    /**
     * Generic team text used when the shop info is missing or courier deliveries are not
     * explicitly disabled.
     */
    private fun setTeamTextWithoutShopInfo(){
        binding.team.text = this@CsrPointsCongratsActivity.resources.getString(R.string.csr_view_team)
        binding.shop.text = "\uD83D\uDC4F \uD83D\uDC4F \uD83D\uDC4F"
    }

    companion object {
        fun prepareIntent(context: Context): Intent {
            return Intent(context, CsrPointsCongratsActivity::class.java)
        }
    }
}
