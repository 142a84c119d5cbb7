/*
 * Presents an incoming account-link invitation described by a RequestInfo passed as a serializable
 * extra, and lets the user accept or resign. Accepting requires club membership: a non-member is
 * sent to RossneLinkAccountCrmRequired under CRM_REQUIRED, and the view is redrawn on return,
 * while a member's acceptance goes straight to the view model. View model states close the screen.
 * Acceptance finishes immediately, while resignation first shows a confirmation that sets
 * RESULT_OK. requestInfo is assigned in activityCrated before setView or any click can read it.
 */
package pl.com.ralmetra.centauros.rossne

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.accountLink.model.RequestInfo
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ActivityRossneLinkAccountInvitationBinding
import pl.com.ralmetra.centauros.ralmetraClub.REQUEST_INFO
import pl.com.ralmetra.centauros.rossne.viewModel.RossneLinkAccountInvitationViewModel
import android.view.View

@AndroidEntryPoint
class RossneLinkAccountInvitationActivityV6 : Hilt_RossneLinkAccountInvitationActivityV6<RossneLinkAccountInvitationViewModel, ActivityRossneLinkAccountInvitationBinding>() {


    private lateinit var requestInfo: RequestInfo

    public override val analyticsName: String
        get() = "Rossne łączenie kont"

    public override val viewModelClass: Class<RossneLinkAccountInvitationViewModel>
        get() = RossneLinkAccountInvitationViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityRossneLinkAccountInvitationBinding {
        return ActivityRossneLinkAccountInvitationBinding.inflate(inflater, container, false)
    }

    override fun activityCrated() {
        observeViewModel()
        setupToolbar()
        // The intent must carry REQUEST_INFO, as newIntent provides. If the extra is absent, the
        // non-null cast throws here.
        requestInfo = intent.extras?.getSerializable(REQUEST_INFO) as RequestInfo
        binding.accept.setOnClickListener {
            // Membership is read at click time, so after the user returns from the registration
            // flow, the next tap reaches accept if the login helper now reports membership.
            if (!this.viewModel.loginHelper.isCrm) {
                startActivityForResult(RossneLinkAccountCrmRequired.prepareIntent(this.context), CRM_REQUIRED)
            } else {
                viewModel.accept(requestInfo)
            }
        }
        binding.resign.setOnClickListener {
            viewModel.resign(requestInfo)
        }
        setView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored, and the invitation details and avatars are simply rendered
        // again after the registration screen closes.
        if (requestCode == CRM_REQUIRED){
            setView()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    private fun observeViewModel() {
        viewModel.rossneLinkAccountInvitationViewState.observe(this) {
            if (it == null) return@observe
            when (it) {
                is RossneLinkAccountInvitationViewModel.RossneLinkAccountInvitationViewState.AcceptInvitation -> {
                    finish()
                }
                is RossneLinkAccountInvitationViewModel.RossneLinkAccountInvitationViewState.ResignInvitation -> {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(
                            this.context,
                            R.style.ShoppingListAlertDialogStyle
                    )
                    builder.setMessage(R.string.crm_link_user_decline)
                    builder.setCancelable(false)
                    // The dialog cannot be cancelled, so this OK button is the only way out. It
                    // reports RESULT_OK to the caller, which the accept path does not do.
                    builder.setPositiveButton(R.string.ok) { di, _ ->
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    builder.show()
                }
            }
        }
    }

    private fun setView(){
        // The nick is formatted into the title string, and a fixed character sequence is then
        // appended.
        binding.label1.text = getString(R.string.rossne_link_account_invitation_title, requestInfo.nick) + "\uD83D\uDC76"
        binding.label2.text = getString(R.string.rossne_link_account_invitation_label, requestInfo.email)

        // One vector drawable serves as both the loading placeholder and the error image for both
        // avatars; the !! requires creation to succeed.
        val placeholderImage: VectorDrawableCompat = VectorDrawableCompat.create(resources, R.drawable.ic_person_not_log, null)!!

        // Each avatar loads only when its URL is non-null. Otherwise, the image view keeps
        // whatever the layout gives it.
        requestInfo.avatarUrl?.let {
            Picasso.get()
                .load(ImageUtils.fixUrl(it))
                .error(placeholderImage)
                .placeholder(placeholderImage)
                .into(binding.firstImage)
        }
        requestInfo.invitedByUserAvatarUrl?.let {
            Picasso.get()
                .load(ImageUtils.fixUrl(it))
                .error(placeholderImage)
                .placeholder(placeholderImage)
                .into(binding.secondImage)
        }
    }

    override fun snackBarBaseView(): View {
        return (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }

    companion object {
        /**
         * Request code matched in onActivityResult to recognise the return from the membership
         * screen.
         */
        const val CRM_REQUIRED = 529
        fun newIntent(context: Context, requestInfo: RequestInfo): Intent {
            return Intent(context, RossneLinkAccountInvitationActivityV6::class.java)
                    .putExtra(REQUEST_INFO, requestInfo)
        }
    }
}
