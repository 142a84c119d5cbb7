/*
 * Shows a swipeable pager of article views and reports back which page the user ended on. onCreate
 * injects dependencies, then takes the article list from the intent or, if it is absent, loads it
 * through SummaryLoadingTask, whose onSuccess callback continues in setupArticleList.
 * setupArticleList picks the start index from a page-id or article-id extra, builds the adapter
 * and tracks the first view. Each page change stops speech in the fragment being left, tracks the
 * new article and sets a result intent with the current page id. currentArticleIndex is the state
 * these steps share.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingEvent;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingType;
import de.syritia.blaetterkatalog.android.codebase.app.util.AsyncTaskExecutor;
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di.DaggerArticleViewComponent;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

public class ArticleViewActivity extends AppCompatActivity
        implements SummaryLoadingTask.SummaryLoadedCallback, HasAndroidInjector {

    // Intent extra keys
    public static final String CURRENT_PAGE_ID = "CURRENT_PAGE_ID";
    public static final String CURRENT_ARTICLE_ID = "CURRENT_ARTICLE_ID";
    public static final String SUMMARY_URL_JSON = "SUMMARY_URL_JSON";
    public static final String SUMMARY_URL_XML = "SUMMARY_URL_XML";
    /**
     * Key for a parcelable ArrayList of SummaryArticle; when it is present, no summary is
     * downloaded.
     */
    public static final String ARTICLE_LIST = "ARTICLE_LIST";
    /**
     * Key for the Bundle that XCoreDataBundle wraps; it is read only when there is no saved state.
     */
    public static final String XCORE_DATA_BUNDLE = "XCORE_DATA_BUNDLE";

    /**
     * Returned from androidInjector so fragments can be injected; the inject call in onCreate
     * fills it.
     */
    @Inject DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector;

    private ViewPager pager;
    private ArticleViewPagerAdapter adapter;
    private ArrayList<SummaryArticle> articlesFromSummary = new ArrayList<SummaryArticle>();
    /**
     * Index into articlesFromSummary of the article shown, also used as the pager position and as
     * the tracked page.
     */
    private int currentArticleIndex = 0;

    private XCoreDataBundle xCoreDataBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the component is built, because the builder is given xCoreDataBundle.
        setupDataBundle(savedInstanceState);
        // Injection happens before super.onCreate because fragments restored there ask
        // androidInjector for their injector.
        DaggerArticleViewComponent.builder()
                .context(getApplicationContext())
                .xCoreDataBundle(xCoreDataBundle)
                .create(this).inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.article_pager);

        Intent intent = getIntent();

        // Replaces the initial empty list, and becomes null when the extra is missing, which
        // starts the async load below.
        articlesFromSummary = intent.getParcelableArrayListExtra(ARTICLE_LIST);

        // Pager setup is skipped when the layout's pager view is not a ViewPager, and later code
        // checks pager for null.
        if (findViewById(R.id.pager) instanceof ViewPager) {
            pager = (ViewPager) findViewById(R.id.pager);
            // Keeps one article on each side of the visible one alive.
            pager.setOffscreenPageLimit(1);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                public void onPageSelected(int position) {
                    if (adapter != null) {
                        // currentArticleIndex still holds the previous position here, so this
                        // fetches the fragment being left, stops its speech and resets its speak
                        // icon.
                        ArticleViewFragment fragment = adapter.getFragmentAtPosition(currentArticleIndex);
                        if (fragment != null) {
                            if (fragment.getTTS() != null) {
                                fragment.getTTS().stop();
                            }
                            if (fragment.getMenuItemSpeak() != null) {
                                fragment.getMenuItemSpeak().setIcon(R.drawable.head_waves);
                                fragment.colorMenuItems();
                            }

                        }
                        // Tracks the newly selected article under its index, with an empty title
                        // when none is available.
                        trackArticleView(nullSafeTitleFromFragment(adapter.getFragmentAtPosition(position)), position);
                    }

                    // Updated only after the cleanup above, which needed the old index.
                    currentArticleIndex = position;

                    // The result is refreshed on every page change, so the caller receives the
                    // page id of the last article viewed; e.g. after a swipe to index 2 it gets
                    // that article's page.
                    setResult(Activity.RESULT_OK, createResultIntent());
                }

                public void onPageScrollStateChanged(int arg0) {
                }
            });

        }

        String summaryUrlJson = intent.getStringExtra(SUMMARY_URL_JSON);
        String summaryUrlXml = intent.getStringExtra(SUMMARY_URL_XML);

        if (articlesFromSummary == null) {
            // Both URLs are passed, and either is null if its extra is missing; the task reports
            // back through onSuccess or onError.
            AsyncTaskExecutor.execute(
                    new SummaryLoadingTask(this),
                    summaryUrlJson, summaryUrlXml);
        } else {
            setupArticleList();
        }

    }

    /**
     * Saved state takes priority over the intent, so after recreation the data written in
     * onSaveInstanceState is used; with neither present the bundle stays null.
     */
    private void setupDataBundle(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            xCoreDataBundle = new XCoreDataBundle(savedInstanceState);
        } else if (getIntent() != null) {
            xCoreDataBundle = new XCoreDataBundle(getIntent().getBundleExtra(XCORE_DATA_BUNDLE));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pager != null) {
            // Removes the anonymous listener, which refers back to this activity.
            pager.clearOnPageChangeListeners();
        }
    }

    @Override
    public void onSuccess(ArrayList<SummaryArticle> summaryArticles) {
        articlesFromSummary = summaryArticles;
        setupArticleList();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // Missing XCoreData is not tolerated here: it is logged and rethrown as
            // IllegalStateException.
            outState.putParcelable("BUNDLE_XCORE_XCOREDATA", xCoreDataBundle.getXCoreData());
        } catch (InvalidArgumentException e) {
            Timber.e(e,"Missing XCORDATA!!!");
            throw new IllegalStateException("No XCoreData available.");
        }
        outState.putParcelable("BUNDLE_XCORE_CATALOGCALLBACK", xCoreDataBundle.getCatalogCallback());
        outState.putParcelable("BUNDLE_XCORE_XCOREADD2CARTHANDLER", xCoreDataBundle.getXCoreAdd2CartHandler());
        outState.putParcelable("BUNDLE_XCORE_XCORECATALOGCONFIGEXTENSIONHANDLER", xCoreDataBundle.getXCoreConfigExtensionHandler());

        // call this last
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onError(Exception e) {
        // Only logs the error, so the pager gets no adapter and shows no articles.
        Timber.e(e, "Error loading summary-url");
    }

    /**
     * Read by setupArticleList and the tracking code, and null until the inject call in onCreate.
     */
    @Inject
    protected XCoreAppSettings xCoreAppSettings;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    private void setupArticleList() {
        final Intent intent = getIntent();

        if (intent != null) {

            // The page id takes precedence when both extras are present; with neither, the index
            // keeps its current value, which is 0 at first.
            if (intent.hasExtra(CURRENT_PAGE_ID)) {
                initByPageId(intent.getStringExtra(CURRENT_PAGE_ID));
            } else if (intent.hasExtra(CURRENT_ARTICLE_ID)) {
                initByArticleId(intent.getStringExtra(CURRENT_ARTICLE_ID));
            }

        }
        // A new adapter is built on each call, using the catalog URL and the offline flag from the
        // settings.
        adapter = new ArticleViewPagerAdapter(getSupportFragmentManager(), articlesFromSummary, xCoreAppSettings.getCatalogURL(), xCoreAppSettings.isCatalogOffline());
        if (pager != null) {
            pager.setAdapter(adapter);
            pager.setCurrentItem(currentArticleIndex);
            // An empty title, from a missing fragment or one without a title, skips tracking of
            // the first view.
            if (!nullSafeTitleFromFragment(adapter.getFragmentAtPosition(currentArticleIndex)).isEmpty()) {
                trackArticleView(nullSafeTitleFromFragment(adapter.getFragmentAtPosition(currentArticleIndex)), currentArticleIndex);
            }
        }
    }

    private String nullSafeTitleFromFragment(ArticleViewFragment frag) {
        if (frag != null && Strings.notNullOrEmpty(frag.getTitle())) {
            return frag.getTitle();
        } else {
            return "";
        }
    }

    /**
     * The first article whose page equals pageId wins, and no match leaves index 0; e.g. pages
     * "1","1","2" with pageId "2" gives index 2.
     */
    private void initByPageId(String pageId) {
        currentArticleIndex = 0;

        for (int i = 0; i < articlesFromSummary.size(); i++) {
            if (articlesFromSummary.get(i).getPage().equals(pageId)) {
                currentArticleIndex = i;
                break;
            }
        }
    }

    Intent createResultIntent() {
        Intent intent = new Intent();

        intent.putExtra(CURRENT_PAGE_ID, getCurrentPageId());

        return intent;
    }

    private String getCurrentPageId() {
        // With an empty list this get throws IndexOutOfBoundsException.
        return articlesFromSummary.get(currentArticleIndex).getPage();
    }

    /**
     * The same first-match lookup as initByPageId, but on the article id.
     */
    private void initByArticleId(String articleId) {
        currentArticleIndex = 0;

        for (int i = 0; i < articlesFromSummary.size(); i++) {
            if (articlesFromSummary.get(i).getId().equals(articleId)) {
                currentArticleIndex = i;
                break;
            }
        }
    }

    /**
     * Sends an openScreen event only when Firebase tracking is on in the settings. page is the
     * pager index, not a catalog page number, and date is always sent empty.
     */
    void trackArticleView(String articleTitle, int page) {
        if (xCoreAppSettings.isFirebaseTrackingEnabled()) {
            FirebaseTrackingEvent firebaseTrackingEvent = new FirebaseTrackingEvent(this, FirebaseTrackingType.openScreen);
            firebaseTrackingEvent.addStringProperty("screenName", "article_view");
            firebaseTrackingEvent.addStringProperty("groupId", xCoreAppSettings.getFirstActiveGroupId());
            firebaseTrackingEvent.addStringProperty("editionId", xCoreAppSettings.getCatalogIdentifier());
            firebaseTrackingEvent.addStringProperty("editionName", xCoreAppSettings.getCatalogName());
            firebaseTrackingEvent.addStringProperty("date", "");
            firebaseTrackingEvent.addIntProperty("page", page);
            firebaseTrackingEvent.addStringProperty("article_title", articleTitle);
            firebaseTrackingEvent.forceLog();
        }
    }

    public String getEditionId() {
        return xCoreAppSettings.getCatalogIdentifier();
    }

    public String getEditionName() {
        return xCoreAppSettings.getCatalogName();
    }

    public String getGroupId() {
        return xCoreAppSettings.getFirstActiveGroupId();
    }

    /**
     * Returns the pager index, the same value that tracking reports as the page.
     */
    public int getPage() {
        return currentArticleIndex;
    }
}
