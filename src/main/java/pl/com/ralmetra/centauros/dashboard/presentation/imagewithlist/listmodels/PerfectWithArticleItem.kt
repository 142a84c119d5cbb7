/*
 * Groupie list tile for a dashboard article. Each bind loads the article image through Glide after
 * passing the URL through ImageUtils.fixUrl, shows the title only when there is one, and makes the
 * whole row report the article to an optional click listener.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels

import android.view.View

import com.bumptech.glide.RequestManager
import com.xwray.groupie.viewbinding.BindableItem

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardArticle
import pl.com.ralmetra.centauros.databinding.ViewholderPerfectWithArticleBinding

class PerfectWithArticleItem(
    private val glide: RequestManager,
    private val article: DashboardArticle,
    private val articleClickListener: ((DashboardArticle) -> Unit)?
): BindableItem<ViewholderPerfectWithArticleBinding>() {

    override fun bind(viewBinding: ViewholderPerfectWithArticleBinding, position: Int) {
        glide.load(ImageUtils.fixUrl(article.imageUrl)).into(viewBinding.perfectWithArticleImageView)
        // Both branches set visibility so a reused row never keeps the previous article's title
        // state. A null title hides the view, while an empty string still shows it.
        if (article.articleTitle != null) {
            viewBinding.perfectWithTitle.show()
            viewBinding.perfectWithTitle.text = article.articleTitle
        } else {
            viewBinding.perfectWithTitle.hide()
        }
        // The listener is nullable, and when it is null a tap on the row does nothing.
        viewBinding.root.setOnClickListener {
            articleClickListener?.invoke(article)
        }
    }

    override fun initializeViewBinding(view: View) = ViewholderPerfectWithArticleBinding.bind(view)

    override fun getLayout() = R.layout.viewholder_perfect_with_article

}
