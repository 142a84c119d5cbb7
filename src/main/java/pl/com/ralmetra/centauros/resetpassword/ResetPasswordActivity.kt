/*
 * Runs the password reset screen. The user types an email and sends it to
 * ResetPasswordViewModel.resetPassword with either the confirm button or the keyboard action. Two
 * LiveData observers turn the view model's state back into UI. validationState sets or clears the
 * field error, and requestState switches between loading, error and success. On success,
 * ResetPasswordSuccessFragment replaces the form in contentHolder. Observers are registered in
 * activityCrated before any input handler, so every state the handlers trigger is seen.
 */
package pl.com.ralmetra.centauros.resetpassword

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import dagger.hilt.android.AndroidEntryPoint
import extensions.getTextValue
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.hideKeyboard
import pl.com.ralmetra.centauros.basic.extensions.invisible as makeInvisible
import extensions.makeVisible
import extensions.setupActivity
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar
import transitions.TransitionFactory

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity<ResetPasswordViewModel>() {

    companion object {
        private val analyticsName = "Reset Hasła"
        private val layoutId = R.layout.activity_reset_password
        private val viewModelClass = ResetPasswordViewModel::class.java
    }

    /**
     * The values are copied from the companion when the instance is built, and the class-name
     * qualifier picks the companion over these same-named properties.
     */
    override val analyticsName: String = ResetPasswordActivity.analyticsName

    override val layoutId: Int = ResetPasswordActivity.layoutId

    override val viewModelClass = ResetPasswordActivity.viewModelClass

    override fun snackBarBaseView(): View = findViewById<ConstraintLayout>(R.id.rootView)

    private fun observeViewModel() {
        // The error label is hidden on every validation result, so a request error from an earlier
        // attempt disappears whenever validation runs again.
        viewModel.validationState.observe(this, Observer {
            val state = it!!
            findViewById<TextView>(R.id.errorMessageLabel).hide()
            when (state) {
                ResetPasswordViewModel.ValidationState.ValidState -> {
                    findViewById<TextInputLayout>(R.id.emailInputLayout).error = null
                }
                is ResetPasswordViewModel.ValidationState.InvalidState -> {
                    findViewById<TextInputLayout>(R.id.emailInputLayout).error = getString(state.errorRes)
                }
            }
        })
        // Loading and failure toggle the progress bar and the confirm button in opposite
        // directions. The button comes back only after a failed request, and success leaves it
        // hidden behind the new fragment.
        viewModel.requestState.observe(this, Observer {
            when (val state = it!!) {
                ResetPasswordViewModel.RequestState.LoadingState -> {
                    showLoading()
                }
                is ResetPasswordViewModel.RequestState.FailureState -> {
                    showError(state.message)
                }
                ResetPasswordViewModel.RequestState.SuccessState -> {
                    findViewById<RalmetraProgressBar>(R.id.loading).hide()
                    showSuccessScreen()
                }
            }
        })
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.p().r(R.id.contentHolder, fragment).i()
    }

    /**
     * Closes the activity directly rather than delegating to the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun setupEnterTransition() {
        window.enterTransition = TransitionFactory.create(listOf(R.id.floatingEmail))
    }

    private fun showSuccessScreen() {
        replaceFragment(ResetPasswordSuccessFragment.newInstance())
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            t(true)
            y(true)
            x(R.drawable.ic_toolbar_back_arrow)
        }
    }

    private fun showError(error: String) {
        findViewById<RalmetraProgressBar>(R.id.loading).hide()
        findViewById<MaterialButton>(R.id.confirmButton).makeVisible()
        findViewById<TextView>(R.id.errorMessageLabel).also {
            it.text = error
            it.makeVisible()
        }
    }

    /**
     * The button becomes invisible rather than gone, so the layout keeps its space while the
     * request runs.
     */
    private fun showLoading() {
        findViewById<RalmetraProgressBar>(R.id.loading).makeVisible()
        findViewById<MaterialButton>(R.id.confirmButton).makeInvisible()
        hideKeyboard()
    }

    /**
     * The Disposables returned by the subscriptions are not kept, which is what the CheckResult
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    override fun activityCrated() {
        setupEnterTransition()
        setupToolbar()
        observeViewModel()

        setupActivity()
        // RxBinding emits the current text on subscribe and then on each edit, so any field error
        // clears as soon as the user types.
        findViewById<TextInputEditText>(R.id.emailInput).textChanges().subscribe {
            findViewById<TextInputLayout>(R.id.emailInputLayout).error = null
        }
        // The keyboard action and the confirm button both submit the field's current text. Only
        // the button also hides the error label here, though the validation observer hides it as
        // well.
        findViewById<TextInputEditText>(R.id.emailInput).editorActionEvents().subscribe {
            viewModel.resetPassword(findViewById<TextInputEditText>(R.id.emailInput).getTextValue())
        }
        findViewById<MaterialButton>(R.id.confirmButton).setOnClickListener {
            viewModel.resetPassword(findViewById<TextInputEditText>(R.id.emailInput).getTextValue())
            findViewById<TextView>(R.id.errorMessageLabel).hide()
        }
    }
}
