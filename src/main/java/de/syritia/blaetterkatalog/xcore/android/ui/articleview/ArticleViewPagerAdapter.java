/*
 * Supplies one ArticleViewFragment per SummaryArticle to a ViewPager and can find a page fragment
 * that was already created. getItem builds each fragment and picks its data URL: a local file path
 * under the catalog folder when the catalog is offline and a path is known, otherwise the
 * article's own data URL. getFragmentAtPosition rebuilds the tag under which FragmentPagerAdapter
 * stores its fragments and asks the FragmentManager for that tag.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import de.syritia.blaetterkatalog.xcore.android.R;

import java.util.List;

public class ArticleViewPagerAdapter extends FragmentPagerAdapter {
    private List<SummaryArticle> articles;
    private final FragmentManager fragmentManager;
    private final String catalogPath;
    private final boolean isCatalogOffline;

    public ArticleViewPagerAdapter(FragmentManager fm, List<SummaryArticle> articles, final String catalogPath, final boolean isCatalogOffline) {
        super(fm);
        fragmentManager = fm;
        this.articles = articles;
        this.catalogPath = catalogPath;
        this.isCatalogOffline = isCatalogOffline;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * Called only when the FragmentManager holds no fragment for the position yet. In the offline
     * branch the URL is the same for every position and keeps the literal $file$ token; the JSON
     * URL always comes from the article at that position.
     */
    @Override
    public Fragment getItem(int position) {
        ArticleViewFragment f = new ArticleViewFragment();

        if(isCatalogOffline && catalogPath != null) {
            f.setDataUrl("file://"+ catalogPath +"/blaetterkatalog/blaetterkatalog/article/data/" + "$file$");
        } else {
            f.setDataUrl(articles.get(position).getDataUrl());
        }

        f.initializeArticleFromJson(articles.get(position).getJsonUrl());

        return f;
    }

    /**
     * Returns null when the page has not been created yet, and matches only if the pager view has
     * the id R.id.pager. With default item ids, position 3 and pager id P give the tag
     * android:switcher:P:3.
     */
    public ArticleViewFragment getFragmentAtPosition(int position) {
        final String name = makeFragmentName(R.id.pager, getItemId(position));
        final Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            return (ArticleViewFragment) fragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
