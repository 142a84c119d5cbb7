/*
 * Shows an incoming invitation to link accounts and lets the user accept, resign or close it. The
 * RequestInfo read from the REQUEST_INFO extra feeds three things: both buttons, which pass it to
 * the view model, and the two avatars loaded with Picasso. The view model answers through
 * linkAccountInvitationViewState. Acceptance just closes the screen. Resigning first shows a
 * dialog whose OK sets RESULT_OK and then closes.
 */
package pl.com.ralmetra.centauros.ralmetraClub

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.accountLink.model.RequestInfo
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ActivityLinkAccountInvitationV6Binding
import pl.com.ralmetra.centauros.ralmetraClub.viewModel.LinkAccountInvitationViewModel

/** Extra holding the RequestInfo of the invitation; the rossne invitation screen uses it too. */
const val REQUEST_INFO = "REQUEST_INFO"

/**
 * Invitation to share another user's club card: accepting links the accounts, resigning declines
 * the request.
 */
@AndroidEntryPoint
class LinkAccountInvitationActivityV6 : Hilt_LinkAccountInvitationActivityV6<LinkAccountInvitationViewModel, ActivityLinkAccountInvitationV6Binding>() {

    /**
     * Assigned at the start of activityCrated from the intent. The click listeners and the avatar
     * loading read it afterwards.
     */
    private lateinit var requestInfo: RequestInfo

    override val analyticsName = "Klub łączenie kont"
    override val viewModelClass = LinkAccountInvitationViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityLinkAccountInvitationV6Binding =
        ActivityLinkAccountInvitationV6Binding.inflate(inflater, container, false)

    override fun activityCrated() {
        // newIntent stores the RequestInfo as a Serializable extra, so it is read back with
        // getSerializable and cast.
        requestInfo = intent.extras?.getSerializable(REQUEST_INFO) as RequestInfo
        viewModel.linkAccountInvitationViewState.observe(this) {
            when (it) {
                // Finishes without setting a result, so a caller that waits for one gets the
                // default canceled result, unlike the resign path.
                LinkAccountInvitationViewModel.LinkAccountInvitationViewState.AcceptInvitation -> finish()
                // The dialog cannot be cancelled, so the user can leave it only through OK, which
                // sets RESULT_OK before finishing.
                LinkAccountInvitationViewModel.LinkAccountInvitationViewState.ResignInvitation ->
                    AlertDialog.Builder(this, R.style.ShoppingListAlertDialogStyle)
                        .setMessage(R.string.crm_link_user_decline)
                        .setCancelable(false)
                        .setPositiveButton(R.string.ok) { _, _ ->
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        .show()
                // A null state is ignored.
                null -> {}
            }
        }
        binding.close.setOnClickListener { finish() }
        binding.accept.setOnClickListener { viewModel.accept(requestInfo) }
        binding.resign.setOnClickListener { viewModel.resign(requestInfo) }

        // One vector placeholder serves both images, shown while they load and when loading fails.
        val placeholderImage = VectorDrawableCompat.create(resources, R.drawable.ic_person_not_log, null)!!
        // With no avatar URL nothing is loaded, and the image keeps what the layout gives it. The
        // second avatar follows the same rule.
        requestInfo.avatarUrl?.let {
            Picasso.get().load(ImageUtils.fixUrl(it)).error(placeholderImage).placeholder(placeholderImage).into(binding.firstImage)
        }
        requestInfo.invitedByUserAvatarUrl?.let {
            Picasso.get().load(ImageUtils.fixUrl(it)).error(placeholderImage).placeholder(placeholderImage).into(binding.secondImage)
        }
    }

    /**
     * Snackbars are anchored on the first child of the content frame, the root of the view set as
     * content.
     */
    override fun snackBarBaseView(): View = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    companion object {
        // Builds the intent this screen expects, with RequestInfo as a Serializable extra under
        // REQUEST_INFO.
        fun newIntent(context: Context, requestInfo: RequestInfo): Intent =
            Intent(context, LinkAccountInvitationActivityV6::class.java).putExtra(REQUEST_INFO, requestInfo)
    }
}
