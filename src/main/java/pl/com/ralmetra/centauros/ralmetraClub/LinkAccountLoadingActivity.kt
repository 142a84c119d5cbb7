/*
 * Takes a link-request id from the intent and has the view model load that request. It then either
 * opens the invitation screen or simply closes. A missing id shows a toast, logs an error and
 * finishes at once. A load error finishes without any message.
 */
package pl.com.ralmetra.centauros.ralmetraClub

import android.content.Context
import android.content.Intent
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.accountLink.enums.RequestInfoStatus
import pl.com.ralmetra.centauros.accountLink.model.RequestInfo
import pl.com.ralmetra.centauros.ralmetraClub.viewModel.LinkAccountLoadingViewModel
import timber.log.Timber

/**
 * Private key that only newIntent writes. Starting this activity any other way leaves the id
 * missing.
 */
private const val REQUEST_INFO_ID = "REQUEST_INFO_ID"

/**
 * Opened from the club's account-sharing push: loads the link request by its id and opens the
 * invitation while it is still pending.
 */
@AndroidEntryPoint
class LinkAccountLoadingActivity : Hilt_LinkAccountLoadingActivity<LinkAccountLoadingViewModel>() {

    override val analyticsName = "Klub łączenie kont"
    override val layoutId = R.layout.activity_link_account_loading
    override val viewModelClass = LinkAccountLoadingViewModel::class.java

    override fun activityCrated() {
        viewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                is LinkAccountLoadingViewModel.ViewState.LoadSuccess -> loadSuccess(viewState.requestInfo)
                LinkAccountLoadingViewModel.ViewState.LoadError -> finish()
                null -> {}
            }
        }

        // -1 stands for both a missing extra and missing extras. A real id of -1 is therefore
        // treated as missing too.
        val requestInfoId = intent?.extras?.getInt(REQUEST_INFO_ID, -1) ?: -1
        if (requestInfoId == -1) {
            Toast.makeText(activity, R.string.link_invitation_loading_id_missing, Toast.LENGTH_LONG).show()
            Timber.e("Link Account invitation: ID missing")
            finish()
        } else {
            viewModel.loadRequestInfoData(requestInfoId)
        }
    }

    private fun loadSuccess(requestInfo: RequestInfo) {
        // Only a request whose status maps to PENDING opens the invitation. Any other status
        // closes this screen without showing anything.
        if (RequestInfoStatus.getByStatus(requestInfo.status) == RequestInfoStatus.PENDING) {
            startActivity(LinkAccountInvitationActivityV6.newIntent(this, requestInfo))
        }
        // Finishes in both cases, so this screen never stays on the back stack beneath the
        // invitation.
        finish()
    }

    companion object {
        fun newIntent(context: Context, requestInfoId: Int) =
            Intent(context, LinkAccountLoadingActivity::class.java).putExtra(REQUEST_INFO_ID, requestInfoId)
    }
}
