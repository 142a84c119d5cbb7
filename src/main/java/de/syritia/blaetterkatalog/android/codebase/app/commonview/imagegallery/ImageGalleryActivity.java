package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;
import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * This activity provides a "fullscreen-mode" to present images from the magazine with their title in the toolbar.
 * <p/>
 * Images can be saved via another app or shared with other apps by the share-function.
 * <p/>
 * To start this activity, you will need an arrayList with a data-holder for every image and a temporary image
 * directory, both passed as extras in the intent.
 */
public class ImageGalleryActivity extends AppCompatActivity
{

    /** Constant which is the intent-key for the data which are holded by a data-holder. */
    public static final String KEY_DATAHOLDERS = "INTENT_KEY_IMAGEGALLERY_DATAHOLDERS";
    /**
     * Constant which is the intent-key for the path of the temporary image directory.
     */
    public static final String KEY_TMPIMAGEDIR = "INTENT_KEY_IMAGEGALELRY_TMPIMAGEDIR";
    /**
     * Request to show images.
     */
    public static final int REQUEST_SHOW = 1;
    /**
     * List with the dataHolders for every image.
     * Every single dataHolder holds the path and further data of the image.
     */
    private ArrayList<ImageGalleryDataHolder> dataHolders;
    /**
     * FragmentPagerAdapter is needed to cycle over the single image-fragments (if you swipe to the next image) and also
     * is responsible for creating the fragments and their initialisation.
     */
    private FragmentPagerAdapter adapter;
    /**
     * ViewPager is a view-container which is binded by the ImageGalleryFragmentPagerAdapter to swipe over the images.
     */
    private ViewPager pager;
    /**
     * toolbar which is shown on top of the activity.
     */
    private Toolbar toolbar;
    /**
     * temporary image dir which will be removed on destroy in this activity.
     */
    private String tmpImageDirPath;
    /**
     * title of the toolbar.
     */
    private TextView tvToolbarTitle;

    /**
     * Can be used to check if a fragment has title data.
     *
     * @param pos position of the fragment.
     * @return true if title exists
     */
    private boolean dataHolderHasTitleAtPosition(final int pos)
    {
        // The checks run in this order, so an out-of-range position, a missing holder or a null or
        // empty title all give false instead of throwing. Callers then clear the title.
        return dataHolders != null && pos < dataHolders.size() && pos >= 0 && dataHolders.get(pos) != null &&
                dataHolders.get(pos).getTitle() != null && !dataHolders.get(pos).getTitle().isEmpty();
    }

    // CHECKSTYLE:OFF

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupPager, setupToolbar and setupToolbarTitle look up
        // their views.
        setContentView(R.layout.activity_imagegallery);

        // The setups run in this order and short-circuit, so none after the first failure runs.
        // The temporary directory and the holders come first, then the views.
        if (!setupTmpImageDirPath(savedInstanceState) || !setupDataHolder(savedInstanceState) || !setupPager() ||
                !setupToolbar() || !setupToolbarTitle())
        {
            finishWithError();
            return;
        }

        // Once the toolbar is the action bar, getSupportActionBar() here and in onResume refers to
        // it, and the options menu is inflated into it.
        setSupportActionBar(toolbar);
        registerForContextMenu(toolbar);
        // Up navigation ends the gallery with RESULT_OK.
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                finishWithSuccess();
            }
        });


        adapter = new ImageGalleryFragmentPagerAdapter(getSupportFragmentManager(), dataHolders);
        pager.setAdapter(adapter);
        final GestureDetectorCompat myGestureDetector = new GestureDetectorCompat(this, new TapGestureListener());
        // The listener returns false, so the event is not consumed and the pager still handles
        // swipes. The detector only picks out single taps.
        pager.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(final View v, final MotionEvent event)
            {
                myGestureDetector.onTouchEvent(event);
                return false;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(final int pagerPos, final float pagePositionOffset, final int positionOffsetPixels)
            {
                // nothing to do.
            }

            @Override
            public void onPageSelected(final int pagerPos)
            {
                // With no title, an empty string is set so the previous page's title does not stay
                // visible.
                if (getSupportActionBar() != null && dataHolderHasTitleAtPosition(pagerPos))
                    getSupportActionBar().setTitle(dataHolders.get(pagerPos).getTitle());
                else if (getSupportActionBar() != null)
                    getSupportActionBar().setTitle("");
            }

            @Override
            public void onPageScrollStateChanged(final int pagerPos)
            {
                // nothing to do.
            }
        });
        // The flags are toggled, not set, so this hides the system bars only if they are shown
        // when the activity is created.
        toggleHideyBar();
    }
    // CHECKSTYLE:ON

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        // Inflate the menu items for use in the action bar
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.imagegallery_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        final int id = item.getItemId();
        if (id == R.id.imagegallery_menu_saveimage || id == R.id.imagegallery_menu_shareimage)
        {
            // Both menu items need the cached image file of the current page.
            final Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.imagegallery_viewpager + ":" + pager.getCurrentItem()); // NON NLS
            // The fragment is found by the tag FragmentPagerAdapter gives it: "android:switcher:"
            // + pager id + ":" + item id. This matches only while item ids equal positions. The
            // page's view must also have been created.
            if (f instanceof ImageGalleryFragment && ((ImageGalleryFragment) f).getImageView() != null)
            {
                URL imageUrl = null;
                File file;
                try
                {
                    // A malformed image path is only logged, and imageUrl then stays null.
                    imageUrl = new URL(dataHolders.get(pager.getCurrentItem()).getImagePath());
                }
                catch (final MalformedURLException e)
                {
                    Timber.e(e, "Invalid URL in image path."); //NON-NLS
                }
                // Only the copy cached in the temporary directory is used, so save and share do
                // nothing until the image has been loaded once.
                file = imageUrl != null ? getFileIfExists(getFilenameFromUrl(imageUrl)) : null;

                if (file != null)
                {
                    if (id == R.id.imagegallery_menu_saveimage)
                    {
                        final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The type is always image/png because the fragment re-encodes cached
                        // files as PNG under a .png name.
                        intent.setDataAndType(Uri.fromFile(file), "image/png");
                        intent.putExtra("mimeType", "image/png"); // NON NLS
                        startActivity(Intent.createChooser(intent, getString(R.string.save_image_as)));
                    }
                    if (id == R.id.imagegallery_menu_shareimage)
                    {
                        // Sharing hands the intent to the item's ShareActionProvider instead of
                        // starting an activity. The text carries title and description, and the
                        // stream carries the cached file.
                        final ShareActionProvider actionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
                        final Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, dataHolders.get(pager.getCurrentItem()).getTitle() + "\n" +
                                dataHolders.get(pager.getCurrentItem()).getDescription() + "\n\n\n");
                        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                        actionProvider.setShareIntent(sendIntent);
                    }
                }
            }
        }
        // Every item is reported as handled, including ones not matched above.
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The title is restored here because onPageSelected fires only when the page changes.
        if (dataHolderHasTitleAtPosition(pager.getCurrentItem()) && getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(dataHolders.get(pager.getCurrentItem()).getTitle());
        }
        else if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle("");
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // This drops every cached image. It runs on each destroy, including configuration changes,
        // and setupTmpImageDirPath recreates the directory from the saved path.
        IOUtil.deleteDirOrFile(new File(tmpImageDirPath));
    }

    /**
     * Shows or hides the toolbar with an animation. This method is called when user taps
     * the devices display.
     */
    private void toggleToolbar()
    {
        // The toolbar counts as visible when it sits at y 0. Hiding moves it up by its bottom
        // edge, so a toolbar ending at 168 px gets translationY -168 and leaves the screen
        // completely.
        if (toolbar.getY() == 0/*True, if toolbar is visible*/)
        {
            toolbar.animate()
                    .translationY(-toolbar.getBottom())
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
        }
        else
        {
            toolbar.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }

    }

    @Override
    protected void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Both values are saved so the setup methods can fall back to them when the intent lacks
        // the extras.
        outState.putParcelableArrayList(KEY_DATAHOLDERS, dataHolders);
        outState.putString(KEY_TMPIMAGEDIR, tmpImageDirPath);
    }

    /**
     * It initiates the temp image directory.
     *
     * @param savedInstance bundle contains references to the saved datasets
     * @return true if everything is done without errors, otherwise false
     */
    public boolean setupTmpImageDirPath(final Bundle savedInstance)
    {
        this.tmpImageDirPath = null;
        // The intent extra takes priority over saved state.
        if (getIntent() != null && getIntent().hasExtra(KEY_TMPIMAGEDIR))
        {
            this.tmpImageDirPath = getIntent().getStringExtra(KEY_TMPIMAGEDIR);
        }
        else if (savedInstance != null && savedInstance.get(KEY_TMPIMAGEDIR) != null)
        {
            this.tmpImageDirPath = savedInstance.getString(KEY_TMPIMAGEDIR);
        }

        boolean result = false;
        if (tmpImageDirPath != null)
        {
            final File dir = new File(tmpImageDirPath);
            // An existing directory is accepted. Otherwise it is created with its parents, and if
            // that fails, setup fails.
            if (dir.isDirectory() || dir.mkdirs())
            {
                result = true;
            }
        }

        return result;
    }


    /**
     * It loads the data in a data-holder for every image.
     *
     * @param savedInstance bundle contains references to the saved datasets
     * @return true if everything is done without errors, otherwise false
     */
    private boolean setupDataHolder(final Bundle savedInstance)
    {
        // The intent extra takes priority over saved state, and the mere presence of the key
        // counts as success.
        if (getIntent() != null && getIntent().hasExtra(KEY_DATAHOLDERS))
        {
            dataHolders = getIntent().getParcelableArrayListExtra(KEY_DATAHOLDERS);
            return true;
        }
        else if (savedInstance != null && savedInstance.get(KEY_DATAHOLDERS) != null)
        {
            dataHolders = savedInstance.getParcelableArrayList(KEY_DATAHOLDERS);
            return true;
        }
        else
        {
            dataHolders = null;
        }
        return false;
    }

    /**
     * It binds the pager which is used to swipe over the images/fragments (from the xml to the java-class).
     *
     * @return true if everything is done without errors, otherwise false
     */
    private boolean setupPager()
    {
        boolean result = false;
        // instanceof is also false when the view is missing, so a missing view makes setup fail.
        if (findViewById(R.id.imagegallery_viewpager) instanceof ViewPager)
        {
            pager = (ViewPager) findViewById(R.id.imagegallery_viewpager);
            result = true;
        }
        return result;
    }

    /**
     * It binds the toolbar which is used for menu as well as the toolbar title.
     *
     * @return true if everything is done without errors, otherwise false
     */
    private boolean setupToolbar()
    {
        boolean result = false;
        if (findViewById(R.id.imagegallery_toolbar) instanceof Toolbar)
        {
            toolbar = (Toolbar) findViewById(R.id.imagegallery_toolbar);
            result = true;
        }
        return result;
    }

    /**
     * It binds the toolbar title which represents the image-title (from the xml to the java-class).
     *
     * @return true if everything is done without errors, otherwise false
     */
    private boolean setupToolbarTitle()
    {
        boolean result = false;
        if (findViewById(R.id.imagegallery_toolbar_title) instanceof TextView)
        {
            tvToolbarTitle = (TextView) findViewById(R.id.imagegallery_toolbar_title);
            result = true;
        }
        return result;
    }


    /**
     * Finishes the activity. This method sets the internal result on activity as "ERROR",
     * therefore a listener of the activity-result can be determine what state this activity is in.
     */
    private void finishWithError()
    {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Finishes the activity. This method sets the internal result on activity as "SUCCESS",
     * therefore a listener of the activity-result can be determine what state this activity is in.
     */
    private void finishWithSuccess()
    {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Used to get the filename as a string from URL.
     *
     * @param imageUrl containing URL of the image.
     * @return String containing filename
     */
    public String getFilenameFromUrl(final URL imageUrl)
    {
        // The last path segment is kept with its leading slash and its extension is replaced. For
        // example ".../img/page12.jpg" gives "/page12.jpg", then "/page12", then "/page12.png".
        // The fragment uses the same name when caching, so both sides find the same file.
        String offlineCoverFileNamePath = imageUrl.toString().substring(imageUrl.toString().lastIndexOf("/"));
        final int extIndex = offlineCoverFileNamePath.lastIndexOf(".");
        if (extIndex >= 0)
        {
            offlineCoverFileNamePath = offlineCoverFileNamePath.substring(0, extIndex);
        }
        offlineCoverFileNamePath += ".png";
        return offlineCoverFileNamePath;
    }

    /**
     * Used to get the file if it exists.
     *
     * @param fileName containing filename of the image
     * @return file if exists, otherwise null
     */
    public File getFileIfExists(final String fileName)
    {
        // Only the temporary directory is searched, and null means the image is not cached yet.
        final File offlineCoverFile = new File(getTmpImageDirPath(), fileName);
        if (offlineCoverFile.exists())
        {
            return offlineCoverFile;
        }
        else
        {
            return null;
        }
    }

    // CHECKSTYLE:OFF

    public String getTmpImageDirPath()
    {
        return tmpImageDirPath;
    }

    // CHECKSTYLE:ON

    private void toggleHideyBar()
    {
        // The UI options currently enabled are represented by a bitfield.
        // getSystemUiVisibility() gives us that bitfield.
        final int uiOptions = this.getWindow().getDecorView().getSystemUiVisibility();
        // XOR flips each flag, so calling this twice restores the original state. Sticky immersive
        // lets a swipe reveal the bars briefly without clearing the flags.
        int newUiOptions = uiOptions;

        // Toggle navigation bar, status bar and sticky immersive mode.
        newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        this.getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    /**
     * Only single taps toggle the toolbar; swipes are left to the pager.
     */
    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onSingleTapUp(final MotionEvent e)
        {
            toggleToolbar();
            return true;
        }
    }


}
