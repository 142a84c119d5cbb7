/*
 * Hilt-injected base fragment that makes sure take-and-go messages are loaded before initUi runs.
 * View models come from bindViewModel, which shares them through the activity. It shows and hides
 * one progress dialog, as BaseFragmentV6 does, but through parentFragmentManager.
 */
package pl.com.ralmetra.centauros.basic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.dialog.ProgressDialogFragment
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper
import timber.log.Timber

@AndroidEntryPoint
abstract class BaseFragmentVB : Fragment() {

    private var dialogFragment: DialogFragment? = null

    @Inject
    lateinit var takeAndGoMessagesHelper: TakeAndGoMessagesHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in a coroutine once the lifecycle is at least CREATED, so initUi runs after
        // onViewCreated returns and after getTGMessages, not during onViewCreated.
        lifecycleScope.launchWhenCreated {
            // Messages are fetched only when none are loaded yet (null or empty list), so later
            // fragments reuse what the helper already holds.
            if (takeAndGoMessagesHelper.listMessages == null || takeAndGoMessagesHelper.listMessages!!.isEmpty())
                takeAndGoMessagesHelper.getTGMessages()
            initUi()
        }
    }

    /**
     * Reified, so subclasses write by bindViewModel<SomeViewModel>() and get one lazily created,
     * activity-scoped instance.
     */
    protected inline fun <reified VM : RalmetraViewModel> bindViewModel(): Lazy<VM> =
        lazy {
            ViewModelProvider(requireActivity()).get(VM::class.java)
        }

    abstract fun initUi()


    fun showProgressDialog() {
        val message = getString(R.string.progress_dialog_message)
        showProgressDialog(message)
    }

    fun showProgressDialog(msg: String) {
        if (dialogFragment == null) {
            dialogFragment = ProgressDialogFragment.newInstance(msg)

            try {
                if (dialogFragment != null) {
                    dialogFragment!!.show(parentFragmentManager, "progressDialog")
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    fun hideProgressDialog() {
        if (dialogFragment != null) {
            // its to be crash proof
            try {
                dialogFragment!!.dismiss()
            } catch (e: Exception) {
                Timber.w(e)
            }

            // Cleared even when dismiss failed, so the next show creates a new dialog.
            dialogFragment = null
        }
    }
}
