package pl.com.ralmetra.centauros.dashboard.presentation.main

import android.content.Context
import android.content.Intent

/**
 * The main screen is the dashboard: each of these gives the plain dashboard intent.
 */
object MainScreenIntents {

    @JvmStatic
    fun createIntent(context: Context): Intent = createDashboardIntent(context)

    @JvmStatic
    fun createMainIntent(context: Context): Intent = createDashboardIntent(context)

    @JvmStatic
    fun getIntent(context: Context): Intent = createDashboardIntent(context)

    @JvmStatic
    fun Open(context: Context): Intent = createDashboardIntent(context)
}
