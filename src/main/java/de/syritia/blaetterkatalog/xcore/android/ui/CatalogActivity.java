/*
 * Hosts the catalog UI fragment and returns the last opened catalog and page to the calling
 * activity. onCreate takes the fragment's data from saved state or from the launch intent and
 * finishes at once if neither has any. Back and home presses go to the fragment first. Every
 * finish path fills the result intent through injectCatalogDataIntoResultIntent. finishWithResult
 * sets a flag so that finish does not replace the caller's result code with the default one.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import de.syritia.blaetterkatalog.android.codebase.app.util.KeyboardUtils;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.binding.FileLoader;

import javax.annotation.Nullable;

import timber.log.Timber;

public class CatalogActivity extends AppCompatActivity {

    /**
     * Tag used both to add the fragment and to find it again, also after the activity has been
     * recreated.
     */
    public static final String XCOREUI_FRAGMENT_TAG = "xCoreUiFragment";

    public static final String XCORE_LAST_OPENED_CATALOG_ID = "XCORE_LAST_OPENED_CATALOG_ID";
    public static final String XCORE_LAST_OPENED_PAGE_ID = "XCORE_LAST_OPENED_PAGE_ID";

    /**
     * Extras handed to the fragment; they are also written into saved state so they survive
     * recreation.
     */
    protected Bundle fragmentDataBundle;
    protected Intent resultIntent;

    /**
     * Set by finishWithResult so that finish keeps the result code that was already set.
     */
    private boolean isCustomFinish = false;

    public static Intent createFromBundle(Context context, Bundle activityExtras) {
        Intent intent = new Intent(context, CatalogActivity.class);
        intent.putExtras(activityExtras);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the whole saved bundle, which holds the fragment data and the result
        // intent, becomes the fragment data; on a fresh start the intent extras are copied
        // instead.
        if (savedInstanceState != null) {
            fragmentDataBundle = new Bundle(savedInstanceState);
            resultIntent = savedInstanceState.getParcelable("xCoreResultIntent");
        } else if (getIntent().getExtras() != null) {
            fragmentDataBundle = new Bundle(getIntent().getExtras());
        }


        // Ensures a result intent always exists, because the inject and finish methods write to it
        // without a null check.
        if (resultIntent == null) {
            resultIntent = new Intent();
        }

        doLollipopStyling();
        addOrRefreshFragment();
        // Resize mode makes the layout shrink when the soft keyboard opens, so the content is not
        // hidden behind it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void finish() {
        injectCatalogDataIntoResultIntent();

        // Without a custom finish the result code is always 42; with one, setResult was already
        // called in finishWithResult.
        if (!isCustomFinish) {
            setResult(42, resultIntent);
        }

        super.finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("xCoreResultIntent", resultIntent);
        // Fragment data goes into the same bundle as the result intent, which is why onCreate can
        // rebuild fragmentDataBundle from savedInstanceState as a whole.
        outState.putAll(fragmentDataBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Timber.w("onTrimMemory: %d", level);
        // Every trim level, not only severe ones, lets FileLoader release memory.
        FileLoader.onLowMemory();
    }

    /**
     * Touches that no child view consumed are reported to the fragment and also close the soft
     * keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getXCoreFragment() != null) {
            getXCoreFragment().handleParentTouch();
        }
        KeyboardUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to handle back, and the activity's default back
        // behaviour runs only when it declines.
        boolean eaten = getXCoreFragment() != null && getXCoreFragment().onBackPressed();

        if (!eaten) {
            //noinspection deprecation
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button acts like back: if the fragment handles it, the event goes
            // on to the superclass; otherwise the activity finishes and reports the event as
            // handled.
            boolean eaten = getXCoreFragment() != null && getXCoreFragment().onBackPressed();
            if (!eaten) {
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Ends the activity with a result code chosen by the caller. The catalog ids are added before
     * the caller's action and data are merged in. finish then calls inject again, which adds
     * nothing because both keys are already present.
     */
    public void finishWithResult(int resultCode, @Nullable Intent resultIntent) {
        isCustomFinish = true;
        injectCatalogDataIntoResultIntent();
        if (resultIntent != null) {
            this.resultIntent.fillIn(resultIntent, Intent.FILL_IN_ACTION | Intent.FILL_IN_DATA);
        }
        setResult(resultCode, this.resultIntent);
        finish();
    }

    public XCoreAndroidUi getXCoreFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(XCOREUI_FRAGMENT_TAG);
        if (fragment instanceof XCoreAndroidUi) {
            return (XCoreAndroidUi) fragment;
        }
        return null;
    }

    /**
     * Adds each id only when it is missing, so values that are already in the intent win. The page
     * id is skipped when the fragment has no current page.
     */
    protected void injectCatalogDataIntoResultIntent() {
        XCoreAndroidUi xCoreFragment = getXCoreFragment();
        if (xCoreFragment != null) {
            if (!resultIntent.hasExtra(XCORE_LAST_OPENED_PAGE_ID) && xCoreFragment.currentPage != null) {
                resultIntent.putExtra(XCORE_LAST_OPENED_PAGE_ID, xCoreFragment.currentPage.pageId);
            }

            if (!resultIntent.hasExtra(XCORE_LAST_OPENED_CATALOG_ID)) {
                resultIntent.putExtra(XCORE_LAST_OPENED_CATALOG_ID, xCoreFragment.getCatalogIdentifier());
            }
        }
    }

    /**
     * The fragment is added only if none exists yet, because after recreation the fragment manager
     * has already restored it. Without any data there is nothing to show, so the activity closes.
     */
    private void addOrRefreshFragment() {
        if (getXCoreFragment() == null && fragmentDataBundle != null) {
            addXCoreFragment();
        } else if (fragmentDataBundle == null) {
            finish();
        }
    }

    protected void addXCoreFragment() {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, XCoreAndroidUi.createFromBundle(fragmentDataBundle), XCOREUI_FRAGMENT_TAG).commit();
    }

    private void doLollipopStyling() {
        Window window = getWindow();

        window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color_background));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.navigation_bar_color_background));
        // ORs the light-status-bar flag into the current flags so that UI visibility flags set
        // earlier are kept.
        int current = window.getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(current | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever result comes back for request code 1, this activity closes too, and finish
        // reports the catalog data to its own caller.
        if (requestCode == 1) {
            finish();
        }
    }

}
