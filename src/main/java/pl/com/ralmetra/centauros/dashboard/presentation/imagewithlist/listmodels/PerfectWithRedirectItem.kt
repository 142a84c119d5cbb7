/*
 * Groupie list tile for a dashboard redirect. Each bind loads the redirect image through Glide and
 * makes the whole row report the redirect to an optional click listener. Unlike the article tile,
 * the image URL goes to Glide unchanged, without ImageUtils.fixUrl.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels

import android.view.View

import com.bumptech.glide.RequestManager
import com.xwray.groupie.viewbinding.BindableItem

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardRedirect
import pl.com.ralmetra.centauros.databinding.ViewholderPerfectWithRedirectBinding

class PerfectWithRedirectItem(
    private val glide: RequestManager,
    private val redirect: DashboardRedirect,
    private val redirectClickListener: ((DashboardRedirect) -> Unit)?
): BindableItem<ViewholderPerfectWithRedirectBinding>() {

    override fun bind(viewBinding: ViewholderPerfectWithRedirectBinding, position: Int) {
        glide.load(redirect.imageUrl).into(viewBinding.perfectWithRedirectImageView)
        // With a null listener the tap is ignored.
        viewBinding.root.setOnClickListener {
            redirectClickListener?.invoke(redirect)
        }
    }

    override fun initializeViewBinding(view: View) = ViewholderPerfectWithRedirectBinding.bind(view)

    override fun getLayout() = R.layout.viewholder_perfect_with_redirect

}
