/*
 * Inflates generated view bindings with a themed inflater and no activity. It checks their field
 * types and ids, how an include nests, that a data-binding layout maps to its Impl class, and the
 * error bind raises when a required view is missing.
 */
package pl.com.ralmetra.centauros.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.com.ralmetra.centauros.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    /**
     * One inflater serves every test; it carries AppTheme because Config swaps in the plain
     * Application.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    )

    @Test
    fun constraintLayoutBindingBindsItsViewsAndItsInclude() {
        // A FrameLayout is given as parent with attach set to false, so the root gets layout
        // params but stays detached.
        val binding = HolderDashboardBrandListBinding.inflate(inflater, FrameLayout(inflater.context), false)

        assertTrue(binding.root is ConstraintLayout)
        assertTrue(binding.brandList is RecyclerView)
        assertEquals(R.id.brandList, binding.brandList.id)
        assertTrue(binding.detailsButton is MaterialButton)
        // The included layout's root takes the include tag's id and sits directly inside the
        // binding's root.
        assertEquals(R.id.tempLayput, binding.tempLayput.root.id)
        assertSame(binding.root, binding.tempLayput.root.parent)
    }

    @Test
    fun linearLayoutBindingsBindTheRootIdAndNestedInputs() {
        val crm = ActivityCrmBinding.inflate(inflater)
        assertTrue(crm.root is LinearLayout)
        // In this layout the rootView field is the root itself, with the id root_view.
        assertSame(crm.root, crm.rootView)
        assertEquals(R.id.root_view, crm.rootView.id)
        assertTrue(crm.toolbar is Toolbar)

        val link = ActivityRossneLinkAccountBinding.inflate(inflater)
        assertTrue(link.emailInput is TextInputLayout)
        // The email field is the EditText held inside the TextInputLayout, not a separate view.
        assertSame(link.email, link.emailInput.editText)
        assertEquals(R.id.send_invitation, link.sendInvitation.id)
    }

    @Test
    fun dataBindingLayoutIsMappedToItsGeneratedBinding() {
        val binding = ActivityAmoyaRitualBinding.inflate(inflater)

        // A data-binding layout inflates into its generated Impl subclass.
        assertTrue(binding is ActivityAmoyaRitualBindingImpl)
        assertSame(binding.root, binding.youtubeRoot)
        assertEquals(R.id.titleText, binding.titleText.id)
        assertEquals(R.id.youtubePlayerView, binding.youtubePlayerView.id)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // An empty LinearLayout has none of the required views, so bind fails on the first view it
        // looks up.
        val error = runCatching { ActivityCrmBinding.bind(LinearLayout(inflater.context)) }.exceptionOrNull()

        assertTrue(error is NullPointerException)
        // The message names crm_loading, the first required view bind checks, by its full resource
        // name.
        assertEquals("Missing required view with ID: pl.com.ralmetra.centauros:id/crm_loading", error!!.message)
    }
}
