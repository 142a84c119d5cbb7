/*
 * Shows a confirmation screen for leaving the Rossnę programme, with a header chosen by an intent
 * extra, and asks the view model to resign when the user confirms. The resign button shows a
 * progress dialog and calls the view model. The observer registered in activityCrated then hides
 * the dialog, reports RossneKidRemoveFragment.RESIGN as the result and closes the screen. On an
 * error it only hides the dialog. Callers build the intent through newIntent or start, so the
 * extra key stays private to this class.
 */
package pl.com.ralmetra.centauros.rossne

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ActivityRossneResignBinding
import pl.com.ralmetra.centauros.rossne.fragment.RossneKidRemoveFragment
import pl.com.ralmetra.centauros.rossne.viewModel.RossneResignViewModel

@AndroidEntryPoint
class RossneResignActivityV6 : Hilt_RossneResignActivityV6<RossneResignViewModel, ActivityRossneResignBinding>() {
    /**
     * Read once from the intent in activityCrated; it is false when the extra is absent, as with
     * the default in newIntent.
     */
    private var isFromKidRemove = false
    override val analyticsName = "Rossne rezygnacja"
    override val viewModelClass = RossneResignViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityRossneResignBinding =
        ActivityRossneResignBinding.inflate(inflater, container, false)

    override fun activityCrated() {
        // Registered before the resign button is wired, so a state produced by a click has an
        // observer to reach.
        observeViewModel()
        setupToolbar()

        isFromKidRemove = intent.getBooleanExtra(IS_FROM_KID_REMOVE, false)

        // Only the header differs between the two cases; both branches set the same description
        // text.
        if (isFromKidRemove) {
            binding.header.text = "Wypis dziecka oznacza rezygnację z uczestnicta w Rossnę!"
            binding.description.text =
                "Czy na pewno chcesz pożegnać się ze wszystkimi ofertami specjalnymi, które są dostępne wyłącznie dla uczestników Rossnę? Szkoda by było…"
        } else {
            binding.header.text = "Rezygnacja z uczestnictwa w Rossnę!"
            binding.description.text =
                "Czy na pewno chcesz pożegnać się ze wszystkimi ofertami specjalnymi, które są dostępne wyłącznie dla uczestników Rossnę? Szkoda by było…"
        }

        // Cancel finishes without setting a result, so the caller can tell it apart from the
        // RESIGN result set after a completed resignation.
        binding.cancel.setOnClickListener { finish() }
        binding.resign.setOnClickListener {
            // The dialog stays up until observeViewModel sees Resign or Error; any other state
            // leaves it showing.
            showProgressDialog()
            viewModel.resign()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }

    private fun observeViewModel() {
        viewModel.rossneResignViewState.observe(this) {
            // Null states are ignored.
            it ?: return@observe
            when (it) {
                is RossneResignViewModel.RossneResignViewState.Resign -> {
                    hideProgressDialog()
                    // Lets a screen that launched this one for a result react to a completed
                    // resignation.
                    setResult(RossneKidRemoveFragment.RESIGN)
                    finish()
                }
                is RossneResignViewModel.RossneResignViewState.Error -> showError()
                else -> {}
            }
        }
    }

    override fun snackBarBaseView(): View {
        val displayContent = findViewById<ViewGroup>(android.R.id.content)
        // Uses the first child of the window's content frame as the snackbar anchor; the !! throws
        // if that frame is not found.
        return displayContent!!.getChildAt(0)
    }

    fun showError() {
        hideProgressDialog()
    }

    companion object {
        private const val IS_FROM_KID_REMOVE = "isFromKidRemove"

        /**
         * isFromKidRemove defaults to false, which selects the general resignation header.
         */
        fun newIntent(context: Context, isFromKidRemove: Boolean = false): Intent {
            val intent = Intent(context, RossneResignActivityV6::class.java)
            intent.putExtra(IS_FROM_KID_REMOVE, isFromKidRemove)
            return intent
        }

        fun start(context: Context, isFromKidRemove: Boolean = false) =
            context.startActivity(newIntent(context, isFromKidRemove))
    }
}
