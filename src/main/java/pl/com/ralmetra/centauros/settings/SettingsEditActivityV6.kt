/*
 * Hosts EditUserProfileFragment under a toolbar with an up button. Before back navigation, it
 * clears focus from a focused EditText.
 */
package pl.com.ralmetra.centauros.settings

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.settings.fragments.EditUserProfileFragment
import pl.com.ralmetra.centauros.settings.viewModels.EditViewModel

class SettingsEditActivityV6: Hilt_SettingsEditActivityV6<EditViewModel>() {

    override val analyticsName = "Ustawienia edycja"
    /**
     * Created once when the activity is constructed, so every call to activityCrated reuses this
     * same fragment instance.
     */
    private val profileFragment = EditUserProfileFragment.start()
    override val layoutId = R.layout.activity_settings_edit_v6
    override val viewModelClass = EditViewModel::class.java

    /**
     * Only an EditText loses focus; focus on any other kind of view is left as it is.
     */
    fun clearSearchFocus(){
        val view = currentFocus
        if (view != null && view is EditText) {
            view.clearFocus()
        }
    }

    override fun activityCrated() {

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        changeFragment(profileFragment, false, "")
    }

    override fun onBackPressed() {

        clearSearchFocus()
        super.onBackPressed()
    }

    /**
     * Snack bars are anchored to the first child of the content frame, which is the root of the
     * inflated layout.
     */
    override fun snackBarBaseView(): View {
        val content = this.findViewById<View>(android.R.id.content) as ViewGroup
        return content.getChildAt(0)
    }
}
