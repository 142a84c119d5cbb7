/*
 * Hosts the list-sharing flow in one activity, choosing its content fragment from the "view_type"
 * extra that createIntent stores. The base activity calls activityCrated, which sets up the
 * toolbar, reads the extras, places the share or info fragment, and starts observing the view
 * model's progress flag. A hosted fragment can later call showConfirmationFragment to swap in the
 * confirmation screen.
 */
package pl.com.ralmetra.centauros.listplus

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar
import pl.com.ralmetra.centauros.listplus.enums.ShareViewType
import pl.com.ralmetra.centauros.listplus.fragments.ListPlusShareConfirmationFragment
import pl.com.ralmetra.centauros.listplus.fragments.ListPlusShareFragment
import pl.com.ralmetra.centauros.listplus.fragments.ListPlusShareInfoFragment

@AndroidEntryPoint
class ListPlusShareActivity : RalmetraBaseActivityV6<ListPlusViewModel>() {

    override val layoutId = R.layout.activity_list_plus_share

    override val viewModelClass: Class<ListPlusViewModel> = ListPlusViewModel::class.java

    /**
     * Set from the extras in activityCrated. It stays null when the view type is absent, and then
     * no fragment is placed.
     */
    private var viewType: ShareViewType? = null

    /**
     * Shows the progress bar while the view model's flag is true and hides it when the flag is
     * false. The bar is looked up by id again on every change.
     */
    private fun observeProgress() {
        viewModel.progressLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(inProgress: Boolean) {
                if (inProgress) {
                    findViewById<RalmetraProgressBar>(R.id.progress_bar).show()
                } else {
                    findViewById<RalmetraProgressBar>(R.id.progress_bar).hide()
                }
            }
        })
    }

    private fun setupToolbar() {
        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            t(true)
            y(true)
            x(R.drawable.ic_close_red_24dp)
        }
    }

    override fun activityCrated() {
        setupToolbar()
        // Everything in this block, including registering the progress observer, runs only when
        // the intent carries extras. Without extras, no fragment is placed and progress is not
        // observed.
        intent.extras?.let {
            viewType = it.getSerializable("view_type") as ShareViewType?
            viewType?.let { viewType ->
                when (viewType) {
                    ShareViewType.SHARE_LIST_PLUS -> {
                        supportActionBar?.B("Komu udostępnisz produkty?")
                        changeFragment(ListPlusShareFragment(), false, "ListPlusShareFragment")
                    }
                    ShareViewType.SHARE_INFO -> {
                        supportActionBar?.B("")
                        // A missing token reaches the info fragment as an empty string.
                        changeFragment(
                            ListPlusShareInfoFragment.newInstance(
                                it.getString("token") ?: ""
                            ), false, "ListPlusShareInfoFragment"
                        )
                    }
                    else -> {
                    }
                }
            }
            observeProgress()
        }
    }

    /**
     * Replaces the current fragment with the confirmation screen and clears the toolbar title.
     */
    fun showConfirmationFragment() {
        changeFragment(ListPlusShareConfirmationFragment(), false, "ListPlusShareConfirmationFragment")
        findViewById<Toolbar>(R.id.toolbar).setTitle("")
    }


    companion object {
        /**
         * activityCrated reads both extras back. The token may be null and is used only for
         * SHARE_INFO.
         */
        fun createIntent(context: Context, viewType: ShareViewType, token: String?): Intent {
            val intent = Intent(context, ListPlusShareActivity::class.java)
            intent.putExtra("view_type", viewType)
            intent.putExtra("token", token)
            return intent
        }

        fun start(context: Context, viewType: ShareViewType, token: String?) {
            context.startActivity(createIntent(context, viewType, token))
        }
    }
}
