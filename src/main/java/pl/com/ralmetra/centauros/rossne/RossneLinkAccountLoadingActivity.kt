/*
 * Takes a request info id from the launching intent, has the view model load that record, and acts
 * on the result: a pending request opens the invitation screen, and any other outcome simply
 * closes. The observer is registered before the load starts, so the result state reaches this
 * screen. A missing id shows a toast and finishes without loading. Each outcome ends in finish(),
 * so this screen is only a short step between others.
 */
package pl.com.ralmetra.centauros.rossne

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.accountLink.enums.RequestInfoStatus
import pl.com.ralmetra.centauros.accountLink.model.RequestInfo
import pl.com.ralmetra.centauros.rossne.viewModel.RossneLinkAccountLoadingViewModel
import timber.log.Timber

@AndroidEntryPoint
class RossneLinkAccountLoadingActivity : Hilt_RossneLinkAccountLoadingActivity<RossneLinkAccountLoadingViewModel>() {

    override val analyticsName = "Rossne łączenie kont"
    override val layoutId = R.layout.activity_link_account_loading
    override val viewModelClass = RossneLinkAccountLoadingViewModel::class.java

    override fun activityCrated() {
        observeViewModel()

        // A missing intent, missing extras or a missing key all turn into -1, so an id of -1
        // passed by a caller also counts as missing.
        val requestInfoId = intent?.extras?.getInt(REQUEST_INFO_ID, -1) ?: -1
        if (requestInfoId == -1) {
            Toast.makeText(activity, R.string.link_invitation_loading_id_missing, Toast.LENGTH_LONG).show()
            Timber.e("Rossne Link Account invitation: ID missing")
            finish()
        } else {
            viewModel.loadRequestInfoData(requestInfoId)
        }
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this, Observer { viewState ->
            when (viewState!!) {
                is RossneLinkAccountLoadingViewModel.ViewState.LoadSuccess -> loadSuccess(viewState.requestInfo)
                RossneLinkAccountLoadingViewModel.ViewState.LoadError -> loadError()
            }
        })
    }

    private fun loadSuccess(requestInfo: RequestInfo) {
        // Only a PENDING status opens the invitation; any other status falls through to finish()
        // with no message.
        if (RequestInfoStatus.getByStatus(requestInfo.status) == RequestInfoStatus.PENDING) {
            startActivity(
                RossneLinkAccountInvitationActivityV6.newIntent(
                    this,
                    requestInfo = requestInfo,
                )
            )
        }
        finish()
    }

    private fun loadError() {
        finish()
    }

    companion object {
        /**
         * The id is stored under the REQUEST_INFO_ID key, which activityCrated reads back.
         */
        fun newIntent(
            context: Context,
            requestInfoId: Int,
        ) = Intent(context, RossneLinkAccountLoadingActivity::class.java)
            .putExtra(REQUEST_INFO_ID, requestInfoId)
    }
}
