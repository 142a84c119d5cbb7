/*
 * Wraps stories-binding inflation as a zero-argument function, using the given view's context so
 * each call inflates a fresh binding.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.views

import pl.com.ralmetra.centauros.databinding.DashboardStoriesBinding

import android.view.LayoutInflater

internal class BindingInflater(private val view: DashboardStoriesView) : () -> DashboardStoriesBinding {
    override fun invoke(): DashboardStoriesBinding {
        // Passing the view as parent with false lets layout params resolve without attaching; the
        // caller must add the root itself.
        return DashboardStoriesBinding.inflate(LayoutInflater.from(view.context), view, false)
    }
}
