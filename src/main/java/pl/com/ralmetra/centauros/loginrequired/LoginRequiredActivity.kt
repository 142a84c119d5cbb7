/*
 * Abstract screen that asks the user to sign in before a feature can be used, with the content
 * supplied by the subclass through getLoginRequiredData. Setup binds the views, configures the
 * toolbar and the slide-up enter transition, then fills the icon and message. The login button
 * opens LoginActivity for a result, and a RESULT_OK reply calls the subclass's onLoginSuccess. The
 * register button starts RegistrationActivity without waiting for a result.
 */
package pl.com.ralmetra.centauros.loginrequired

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6
import pl.com.ralmetra.centauros.basic.extensions.startActivityForResultWithTransition
import pl.com.ralmetra.centauros.login.LoginActivity
import pl.com.ralmetra.centauros.registration.RegistrationActivity
import pl.com.ralmetra.centauros.utils.SlideUpTransitionUtils
import pl.droidsonroids.gif.GifImageView

/**
 * Extra key set to true on the intent that opens LoginActivity from this screen.
 */
const val ARG_LOGIN_REQUIRED = "ARG_LOGIN_REQUIRED"

/**
 * Request code that onActivityResult matches to recognise the login reply.
 */
const val LOGIN_REQUEST_CODE = 1

abstract class LoginRequiredActivity : RalmetraBaseActivityV6<LoginRequiredViewModel>() {

    override val layoutId: Int = R.layout.activity_login_required

    override val viewModelClass: Class<LoginRequiredViewModel> = LoginRequiredViewModel::class.java

    /**
     * These stay null until setViewComponent runs, and every use goes through ?., so a view
     * missing from the layout is skipped.
     */
    private var botNav: BottomNavigationView? = null
    private var root: ConstraintLayout? = null
    private var icon: GifImageView? = null
    private var message: AppCompatTextView? = null
    private var login: MaterialButton? = null
    private var register: MaterialButton? = null
    private var toolbar: Toolbar? = null

    override fun activityCrated() {
        // Must run first, because every later step reads the fields it assigns.
        setViewComponent()
        setupToolbar()
        runEnterTransition()
        // GONE by default, so the bar takes no space unless a subclass overrides
        // isBottomBarVisible.
        botNav?.visibility = if (isBottomBarVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }


        // A failure while setting the icon is swallowed so the rest of the setup still runs.
        try {
            icon?.setImageResource(getLoginRequiredData().icon)
        } catch (_: Exception) {

        }
        message?.text = getLoginRequiredData().contentMessage
        // Both flags are checked, so if both are true the match-parent block runs last and wins:
        // full width with wrapped height.
        if (getLoginRequiredData().isIconWrapContent) {
            val params = icon?.layoutParams
            params?.height = wrapContent
            params?.width = wrapContent
            icon?.layoutParams = params
        }
        if (getLoginRequiredData().isIconMatchParent) {
            val params = icon?.layoutParams
            params?.height = wrapContent
            params?.width = matchParent
            icon?.layoutParams = params
        }
        activity?.let { activity ->
            login?.setOnClickListener {
                val intent = LoginActivity.prepareIntent(activity)
                intent.putExtra(ARG_LOGIN_REQUIRED, true)
                // Started for a result so that onActivityResult can react to a successful login.
                startActivityForResultWithTransition(
                    intent,
                    LOGIN_REQUEST_CODE,
                    LoginActivity.options(
                        activity,
                    )
                )
            }
            register?.setOnClickListener {
                RegistrationActivity.startActivity(activity)
            }
        }
    }

    private fun setViewComponent() {
        botNav = findViewById(R.id.bottomNav)
        root = findViewById(R.id.rootView)
        icon = findViewById(R.id.icon)
        message = findViewById(R.id.message)
        login = findViewById(R.id.login)
        register = findViewById(R.id.register)
        toolbar = findViewById(R.id.toolbar)
    }

    /**
     * Open so subclasses can replace it; the default shows the data's toolbarTitle with a back
     * arrow as the up indicator.
     */
    open fun setupToolbar() {
        toolbar?.apply {
            setSupportActionBar(this)
            supportActionBar?.apply {
                title = getLoginRequiredData().toolbarTitle
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_back)
            }
        }
    }

    /**
     * Not cached: it is called again for each value read during setup.
     */
    abstract fun getLoginRequiredData(): LoginRequiredData

    private fun runEnterTransition() {
        window.enterTransition = SlideUpTransitionUtils.slideUpTransition(
            listOf(R.id.login, R.id.register)
        )
    }

    override fun onBackPressed() {
        finish()
    }

    open val isBottomBarVisible: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and non-OK results are ignored after the super call.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onLoginSuccess()
        }
    }

    abstract fun onLoginSuccess()
}
