/*
 * Shows one of four settings edit screens in a single activity, chosen by an EditType sent through
 * the launching intent. prepareIntent stores the type's ordinal, and activityCrated reads it back
 * into EditType.values(). It then sets the title and puts the matching fragment into
 * fragment_container. The layout comes from view binding, so the content view has to be set before
 * the toolbar is used.
 */
package pl.com.ralmetra.centauros.settings

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ActivitySettingsEditDataRedesignBinding
import pl.com.ralmetra.centauros.settings.enums.EditType
import pl.com.ralmetra.centauros.settings.fragments.SettingsAddressesFragment
import pl.com.ralmetra.centauros.settings.fragments.SettingsEditContactDataFragment
import pl.com.ralmetra.centauros.settings.fragments.SettingsEditPersonalDataFragment
import pl.com.ralmetra.centauros.settings.viewModels.EditViewModel

@AndroidEntryPoint
class SettingsEditDataActivityRedesign : Hilt_SettingsEditDataActivityRedesign<EditViewModel>() {
    override val analyticsName: String
        get() = "Edit user data"
    override val viewModelClass: Class<EditViewModel>
        get() = EditViewModel::class.java

    companion object {
        const val EDIT_TYPE = "EDIT_TYPE"

        fun prepareIntent(context: Context, type: EditType) =
            Intent(context, SettingsEditDataActivityRedesign::class.java).apply {
                // The ordinal is stored instead of the enum, so the reading side must index
                // EditType.values() in the same constant order.
                putExtra(EDIT_TYPE, type.ordinal)
            }
    }

    private val binding by lazy {
        ActivitySettingsEditDataRedesignBinding.inflate(layoutInflater)
    }

    /**
     * The content view comes from the binding in activityCrated, not from a layout resource id.
     */
    override val layoutId: Int = 0

    override fun activityCrated() {
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // A missing extra falls back to PERSONAL. A stored number outside 0 until values().size
        // throws when it is indexed on the next line.
        val editTypeId = intent.getIntExtra(EDIT_TYPE, EditType.PERSONAL.ordinal)
        when (EditType.values()[editTypeId]) {
            EditType.ADDRESSES -> {
                title = "Dane adresowe"
                openFragment(SettingsAddressesFragment())

            }

            EditType.ADDRESSES_EMPTY -> {
                title = "Dane adresowe"
                // The only difference from ADDRESSES is that the fragment is built with
                // newInstance(true).
                openFragment(SettingsAddressesFragment.newInstance(true))
            }

            EditType.PERSONAL -> {
                title = "Dane osobowe"
                openFragment(SettingsEditPersonalDataFragment())
            }

            EditType.CONTACT -> {
                title = "Dane kontaktowe"
                openFragment(SettingsEditContactDataFragment())
            }
        }
    }

    private fun openFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            // replace removes any fragment already in the container, so each call leaves exactly
            // one screen shown.
            replace(R.id.fragment_container, fragment)
            commit()
        }
    }
}
