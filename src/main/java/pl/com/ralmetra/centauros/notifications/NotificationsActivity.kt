/*
 * Shows the signed-in user's notifications in a list and routes taps and menu actions to
 * NotificationsViewModel. Once the screen is created, activityCrated either sets up the screen at
 * once or first asks the user to sign in. Setup wires the toolbar, the list and the LiveData
 * observers. The observers turn view states into progress, empty or list views and snackbars, and
 * turn one-off events into launched intents or opened dashboard elements. onResume asks for a
 * reload on every return to the screen, but its results reach the views only after initActivity
 * has run.
 */
package pl.com.ralmetra.centauros.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.bottomOptionMenu.OptionsMenuBottomDialog
import pl.com.ralmetra.centauros.basic.bottomOptionMenu.OptionsMenuBottomItem
import pl.com.ralmetra.centauros.basic.extensions.setStatusBarColor
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardAction
import pl.com.ralmetra.centauros.databinding.ActivityNotificationsBinding
import pl.com.ralmetra.centauros.loginrequired.modal.LoginRequiredBottomDialog
import pl.com.ralmetra.centauros.notifications.adapters.NotificationsAdapter
import pl.com.ralmetra.centauros.notifications.model.Notification
import pl.com.ralmetra.centauros.notifications.viewModels.NotificationsViewModel
import pl.com.ralmetra.centauros.notifications.viewModels.NotificationsViewModel.NotificationsViewState.Notifications
import pl.com.ralmetra.centauros.push.NotificationTargetMapper
import pl.com.ralmetra.centauros.utils.EventObserver

@AndroidEntryPoint
class NotificationsActivity : Hilt_NotificationsActivity() {

  @Inject
  lateinit var dashboardAction: DashboardAction

  @Inject
  lateinit var notificationTargetMapper: NotificationTargetMapper

  override val analyticsName
    get(): String = "Centrum Powiadomień"
  override val layoutId = 0

  private val notificationViewModel: NotificationsViewModel by viewModels()

  /**
   * Only items that are Notification react to a tap, so other entries of the grouped list do
   * nothing. The item is marked read before navigation starts, so it is flagged even if the user
   * leaves the screen.
   */
  val adapter = NotificationsAdapter { notification ->
  if (notification is Notification) {
    notificationViewModel.markNotificationRead(notification)
    notificationViewModel.handleNavigation(this@NotificationsActivity, notification)
  }
}

  val binding by lazy { ActivityNotificationsBinding.inflate(layoutInflater) }

  /**
   * This is the first child of the window's content frame, which is binding.root after
   * setContentView, so snackbars attach to this layout.
   */
  override fun snackBarBaseView(): View = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

  override fun onCreate(savedInstanceState: Bundle?) {
    // The content view is set before super.onCreate, so the binding's views are already in place
    // when the base class runs its own creation steps.
    setContentView(binding.root)
    super.onCreate(savedInstanceState)
    setStatusBarColor(R.color.base_00_elevation)
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.menu_options_v6, menu)
    return super.onCreateOptionsMenu(menu)
  }

  /**
   * Both menu entries are built anew on each tap of more_options, and each one dismisses the
   * dialog after it calls the view model. The result is always the superclass's answer, including
   * for items handled here.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.more_options -> {
        val optionsMenuDialog = OptionsMenuBottomDialog()

        optionsMenuDialog.setMenuItems(
          listOf(
            OptionsMenuBottomItem(
              getString(R.string.notifications_menu_mark_all_open),
              R.drawable.ic_notification_mark_all_open,
              onClick = {
                notificationViewModel.markAllOpen()
                optionsMenuDialog.dismiss()
              }
            ),
            OptionsMenuBottomItem(
              getString(R.string.notifications_menu_clear_all),
              R.drawable.ic_delete_red,
              R.color.v6_text_color_red,
              R.color.v6_text_color_red,
              onClick = {
                notificationViewModel.clearAll()
                optionsMenuDialog.dismiss()
              }
            )
          )
        )

        optionsMenuDialog.show(
          supportFragmentManager,
          "OptionsMenuBottomDialog"
        )
      }
    }
    return super.onOptionsItemSelected(item)
  }

  override fun activityCrated() {
    // A signed-out user sees the login dialog first. Only success leads to initActivity, while
    // failure or back press closes the screen, so the list is never set up for a guest.
    if (!loginHelper.isLoged) {
      val loginRequiredDialog = LoginRequiredBottomDialog()

      loginRequiredDialog.setSuccess {
        initActivity()
      }

      loginRequiredDialog.setFail {
        this.finish()
      }

      loginRequiredDialog.setBackPress {
        this.finish()
      }

      loginRequiredDialog.show(
        (activity as AppCompatActivity).supportFragmentManager,
        "LoginRequiredBottomDialog"
      )
    } else {
      initActivity()
    }
  }

  /**
   * This must run once, because each call would add another set of observers and log the view
   * event again.
   */
  private fun initActivity() {
    setupToolbar()
    binding.notificationsList.layoutManager = LinearLayoutManager(context)
    binding.notificationsList.adapter = adapter
    observeViewModel()
    firebaseAnalytics.logEvent(AnalyticsEvents.ViewNotifications())
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar)

    supportActionBar?.also {
      it.setDisplayHomeAsUpEnabled(true)
      it.setDisplayShowHomeEnabled(true)
      it.title = getString(R.string.pref_main_notifications)
    }
  }

  override fun onResume() {
    super.onResume()
    // When login is still pending, this load can finish before anything observes it. LiveData then
    // hands the latest state to the observer once initActivity registers it.
    notificationViewModel.loadNotifications()
  }

  private fun observeViewModel() {

    // Every view state maps to exactly one branch. InvitationExpired and NoInternetConnection only
    // show a snackbar and keep the current views.
    notificationViewModel.notificationsViewState.observe(this) { state ->
      when (state) {
        is Notifications -> showNotifications(state)
        is NotificationsViewModel.NotificationsViewState.EmptyList -> showEmptyList()
        is NotificationsViewModel.NotificationsViewState.Loading -> showLoading()
        is NotificationsViewModel.NotificationsViewState.Error -> showError(state.errorMessage)
        is NotificationsViewModel.NotificationsViewState.InvitationExpired -> {
          TSnackBarHelper.showNegative(snackBarBaseView(), "Zaproszenie nieaktualne.")
        }
        is NotificationsViewModel.NotificationsViewState.NoInternetConnection -> {
          showError(getString(R.string.check_internet_connection))
        }
      }
    }

    notificationViewModel.openIntentsEvent.observe(this, EventObserver { intents ->
      if (intents.isNotEmpty()) {
        try {
          startActivities(intents.toTypedArray())
        } catch (e: Exception) {
          TSnackBarHelper.showNegative(
            snackBarBaseView(),
            getString(R.string.no_application_error)
          )
        }
      }
    })

    notificationViewModel.dashboardElementEvent.observe(
      this,
      EventObserver { dashboardElement: DashboardElement ->
        dashboardAction.openElement(
          activity = this,
          element = dashboardElement,
          fragmentManager = supportFragmentManager,
          -1,
          false
        )
      })
  }

  private fun showLoading() {
    binding.progress.visibility = View.VISIBLE
    binding.emptyNotificationScreen.visibility = View.GONE
  }

  /**
   * The list's visibility is not changed here, so notifications shown earlier stay visible behind
   * the error. A null message falls back to the generic loading error text.
   */
  private fun showError(errorMessage: String?) {
    binding.progress.visibility = View.GONE
    binding.emptyNotificationScreen.visibility = View.GONE
    TSnackBarHelper.showNegative(
      snackBarBaseView(),
      errorMessage ?: getString(R.string.notifications_loading_error)
    )
  }

  /**
   * The list is made visible again in case an earlier empty state hid it.
   */
  private fun showNotifications(notifications: Notifications) {
    binding.progress.visibility = View.GONE
    binding.emptyNotificationScreen.visibility = View.GONE
    binding.notificationsList.visibility = View.VISIBLE
    adapter.submitList(notifications.groupedNotifications)
  }

  private fun showEmptyList() {
    binding.progress.visibility = View.GONE
    binding.notificationsList.visibility = View.GONE
    binding.emptyNotificationScreen.visibility = View.VISIBLE
  }

  companion object {
    /**
     * Callers use this so that the target class is named in one place.
     */
    fun newIntent(context: Context): Intent = Intent(context, NotificationsActivity::class.java)
  }
}
