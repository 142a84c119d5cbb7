/*
 * Defines a developer options screen whose layout comes from ActivityDeveloperOptionV6Binding,
 * created in inflateBinding. activityCrated only sets the toolbar up as an action bar with an up
 * button and the developer_option title; no other behaviour is wired here.
 */
package pl.com.ralmetra.centauros.settings

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ActivityDeveloperOptionV6Binding
import pl.com.ralmetra.centauros.settings.viewModels.DeveloperOptionViewModel

@AndroidEntryPoint
class SettingsDeveloperOptionActivityV6 :
    Hilt_SettingsDeveloperOptionActivityV6<DeveloperOptionViewModel, ActivityDeveloperOptionV6Binding>() {

    override val analyticsName = "Ustawienia opcje programistyczne"
    override val viewModelClass: Class<DeveloperOptionViewModel>
        get() = DeveloperOptionViewModel::class.java

    /**
     * Inflates with attachToParent false, so the root is not added to the container here.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityDeveloperOptionV6Binding {
        return ActivityDeveloperOptionV6Binding.inflate(inflater, container, false)
    }

    override fun activityCrated() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setTitle(R.string.developer_option)

    }

    /**
     * Returns the first child of the system content frame as the snackbar anchor.
     */
    override fun snackBarBaseView(): View {
        val layout: ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!
        return (layout.getChildAt(0))
    }

    companion object {

        const val PREVIEW_DASHBOARD_KEY = ""

        /**
         * Builds an explicit intent with no extras.
         */
        fun newIntent(context: Context): Intent = Intent(
            context,
            SettingsDeveloperOptionActivityV6::class.java
        )
    }
}
