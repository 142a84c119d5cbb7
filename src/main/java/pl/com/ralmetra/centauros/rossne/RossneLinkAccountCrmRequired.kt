/*
 * Asks a user who is not yet a club member to register before accounts can be linked. Its button
 * starts CrmActivityV6 for a result under ROSSNE_LINK_ACCOUNT, and the return of that request
 * closes this screen. Control then goes back to the invitation screen, which re-renders when its
 * CRM_REQUIRED request comes back.
 */
package pl.com.ralmetra.centauros.rossne

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.crmV6.CrmActivityV6
import pl.com.ralmetra.centauros.databinding.ActivityRossneLinkAccountCrmRequiredBinding
import pl.com.ralmetra.centauros.rossne.viewModel.RossneLinkAccountViewModel

@AndroidEntryPoint
class RossneLinkAccountCrmRequired : Hilt_RossneLinkAccountCrmRequired<RossneLinkAccountViewModel>() {

    override val analyticsName: String
        get() = "Linkowanie Rossne - dołączanie do klubu"

    override val viewModelClass: Class<RossneLinkAccountViewModel>
        get() = RossneLinkAccountViewModel::class.java

    lateinit var binding: ActivityRossneLinkAccountCrmRequiredBinding
    override val layoutId: Int
        get() = 0
    companion object {

        const val ROSSNE_LINK_ACCOUNT = 825

        fun prepareIntent(context: Context): Intent {
            return Intent(context, RossneLinkAccountCrmRequired::class.java)
        }
    }

    /**
     * The binding is inflated and set as content before super.onCreate, so binding.toolbar is
     * available to activityCrated even if the base class runs it during its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityRossneLinkAccountCrmRequiredBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        setTitle("")
        binding.registerCrmButton.setOnClickListener {
            startActivityForResultWithTransition(CrmActivityV6.prepareIntent(this), ROSSNE_LINK_ACCOUNT, CrmActivityV6.options(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so a completed or a cancelled CRM flow both close this
        // screen. Since no result is set here, the caller receives RESULT_CANCELED.
        if (requestCode == ROSSNE_LINK_ACCOUNT){
            finish()
        }
    }

}
