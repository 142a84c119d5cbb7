/*
 * Screen that asks the user to join the club before the card can be seen. The register button
 * opens CrmActivityV6 with request code 4. Any result for that code, whatever its resultCode,
 * closes this screen with RESULT_OK. The toolbar shows a close icon in place of the up arrow.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.databinding.ActivityCardCrmRequiredBinding

@AndroidEntryPoint
class CardCrmRequiredActivity : Hilt_CardCrmRequiredActivity<RalmetraViewModel>() {

    companion object {
        fun prepareIntent(context: Context): Intent = Intent(context, CardCrmRequiredActivity::class.java)
    }

    override val layoutId: Int
        get() = 0

    override val analyticsName: String
        get() = "Dołączanie do klubu, aby zobaczyć kartę"

    override val viewModelClass: Class<RalmetraViewModel>
        get() = RalmetraViewModel::class.java

    val binding: ActivityCardCrmRequiredBinding by lazy {
        ActivityCardCrmRequiredBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set before super.onCreate, so the binding's views are already
        // attached when the base class's onCreate runs.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        binding.register.setOnClickListener {
            // Request code 4 must match the check in onActivityResult.
            startActivityForResult(CrmActivityV6.prepareIntent(this, true), 4)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode is checked, so a cancelled CRM flow also ends here with RESULT_OK.
        if (requestCode == 4) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
