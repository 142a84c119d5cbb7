/*
 * Runs once at startup as a bootstrap task and wipes every downloaded shelf element when a
 * configured trigger version calls for it. bootstrap() reads two versions from AppSettings: the
 * trigger version and the version at which the last wipe was recorded. It compares both with the
 * installed app version and returns early unless a wipe is due. A wipe resets each DOWNLOADED
 * element through ShelfService, deletes its cover and files, and then empties the external storage
 * directory. Last, it records the current version so the same trigger does not fire again.
 */
package de.syritia.blaetterkatalog.android.codebase.app.shelf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import de.syritia.blaetterkatalog.android.codebase.app.BootstrapTask;
import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;
import de.syritia.blaetterkatalog.android.codebase.app.shelf.model.DownloadStatus;
import de.syritia.blaetterkatalog.android.codebase.app.shelf.model.Element;
import de.syritia.blaetterkatalog.android.codebase.app.shelf.model.ElementCatalog;
import de.syritia.blaetterkatalog.android.codebase.app.shelf.model.ElementType;
import de.syritia.blaetterkatalog.android.codebase.app.shelf.model.Product;
import de.syritia.blaetterkatalog.android.codebase.app.util.FilesystemEncoder;
import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DeleteDownloadsBootstrapTask implements BootstrapTask {

    /**
     * Setting that names the app version from which downloads are to be deleted; it must have the
     * form major.minor.patch, optionally followed by -SNAPSHOT.
     */
    private static final String STARTUP_DELETE = "startup.downloads.delete";
    /**
     * Setting written by save() with the app version at which the last wipe ran.
     */
    private static final String DELETED = "downloads.deleted";

    @Inject
    public DeleteDownloadsBootstrapTask(final Context context, final AppSettings settings, final ShelfService service,
                                        @Named("externalStoragePlace") final File externalStorageDir,
                                        @Named("coverStoragePlace") @Nullable final File coverStorageDir) {
        this.context = context;
        this.settings = settings;
        this.shelfService = service;
        this.externalStorageDir = externalStorageDir;
        this.coverStorageDir = coverStorageDir;
    }

    private final Context context;
    private final AppSettings settings;
    private final ShelfService shelfService;
    private final File externalStorageDir;
    private final File coverStorageDir;


    /**
     * Orders tasks by ascending priority; this task reports 5.
     */
    @Override
    public int compareTo(final BootstrapTask another) {
        return Integer.compare(getPriority(), another.getPriority());
    }

    @Override
    public void bootstrap() {
        if (settings == null) {
            Timber.i("DeleteDownloadsBootstrapTask skipped, because the settings were not found");
            return;
        }
        // -SNAPSHOT is stripped from all three versions, so a snapshot and a release with the same
        // number compare as equal.
        String lTriggerVersion = settings.getSetting(STARTUP_DELETE);
        if(lTriggerVersion != null) {
            lTriggerVersion = lTriggerVersion.replace("-SNAPSHOT", "");
        }

        // A missing or empty trigger version, or one without three parts (e.g. "1.2"), ends the
        // task without deleting anything.
        if(!checkVersionFormat(lTriggerVersion)) {
            Timber.i("DeleteDownloadsBootstrapTask skipped, because the version is empty or in the wrong format");
            return;
        }

        String lDeleted = settings.getSetting(DELETED);
        if(lDeleted != null) {
            lDeleted = lDeleted.replace("-SNAPSHOT", "");
        }

        String lCurrent = getVersion().replace("-SNAPSHOT", "");

        Timber.e("versions: " + lTriggerVersion + " " + lDeleted + " " + lCurrent);


        // getVersion() returns "" when the package manager cannot find the package.
        if (lCurrent.isEmpty()) {
            Timber.i("DeleteDownloadsBootstrapTask skipped, because the app version could not be determined");
            return;
        }
        Timber.i("DeleteDownloadsBootstrapTask found version %s", lCurrent);

        // Once a wipe has been recorded, another wipe needs both a newer trigger and a newer app
        // than the recorded version. Example: deleted 2.0.0, trigger 2.1.0 and current 2.1.1 wipe
        // and save 2.1.1. On the next start, trigger 2.1.0 is not greater than 2.1.1, so the task
        // skips.
        if (lDeleted != null) {
            if (!isGreater(lTriggerVersion, lDeleted)) {
                Timber.i("DeleteDownloadsBootstrapTask skipped, because the specified version is not greater than the saved version");
                return;
            }
            if (!isGreater(lCurrent, lDeleted)) {
                Timber.i("DeleteDownloadsBootstrapTask skipped, because the current version is not greater than the saved version");
                return;
            }
        } else {
            // With no wipe recorded yet, the wipe runs when the app version is at least the
            // trigger. For trigger 2.1.0 it runs with current 2.1.0 or 2.2.0, but not with 2.0.5.
            if (!isGreater(lCurrent, lTriggerVersion) && !lCurrent.equals(lTriggerVersion)) {
                Timber.i("DeleteDownloadsBootstrapTask skipped, because the current version is smaller than the specified version");
                return;
            }
        }

        // The per-element deletions run on this thread, so the directory sweep and save() run only
        // after they have finished.
        deleteAllDownloadsForShelfItems();
        deleteRemainingFilesFromExternalStorageDir(externalStorageDir);
        save(lCurrent);
    }

    /**
     * Stores the version under DELETED in shared preferences and commits it; this happens only
     * after both deletion passes have returned.
     */
    private void save(String version) {
        Timber.v("Deleted files from download folder successfully.");
        settings.putString(DELETED, version, AppSettings.PersistenceMode.SHARED_PREFS);
        settings.commitSettings();
        settings.updateLocalizationSettings();
    }

    private String getVersion() {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e("failed to read the version string from package manager");
            return "";
        }
    }

    private static boolean isGreater(final String pVersion1, final String pVersion2) {
        boolean lResult = false;
        String[] vals1 = pVersion1.split("[._]");
        String[] vals2 = pVersion2.split("[._]");
        for (int i = 0; i < Math.min(vals1.length, vals2.length); i++) {
            int v1 = Integer.parseInt(vals1[i]);
            int v2 = Integer.parseInt(vals2[i]);
            if (v1 > v2) {
                return true;
            }
            if (v1 < v2) {
                return false;
            }
        }
        if (vals1.length > vals2.length) {
            lResult = true;
        }
        return lResult;
    }

    /**
     * Calls deleteDownloadNow for each DOWNLOADED element on this thread, so the loop returns only
     * after every reset and file deletion is done.
     */
    public void deleteAllDownloadsForShelfItems() {
        List<Element> elementList = shelfService.findElementsByDownloadStatus(DownloadStatus.DOWNLOADED);
        Timber.e("DeleteDownloadsBootstrapTask elementlist counter: %s", elementList.size());
        for (Element element : elementList) {
            deleteDownloadNow(element);
        }
    }

    /**
     * Deletes the contents of the directory depth-first: files are removed directly, and
     * subdirectories are emptied recursively and then removed. The directory passed in is itself
     * kept. Failed deletions are logged, and the sweep continues.
     */
    public void deleteRemainingFilesFromExternalStorageDir(File directory) {
        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        if (file.delete()) {
                            Timber.d("Deleted file: %s", file.getAbsolutePath());
                        } else {
                            Timber.d("Failed to delete file: %s", file.getAbsolutePath());
                        }
                    } else if (file.isDirectory()) {
                        // A directory can be deleted only once it is empty, hence the recursive
                        // call first.
                        deleteRemainingFilesFromExternalStorageDir(file);
                        if (file.delete()) {
                            Timber.d("Deleted directory: %s", file.getAbsolutePath());
                        } else {
                            Timber.d("Failed to delete directory: %s", file.getAbsolutePath());
                        }
                    }
                }
            }
        } else {
            Timber.d("Directory does not exist or is not a directory.");
        }
    }


    /**
     * Deletes background (Threaded) all files of an {@link Element}.
     *
     * @param pElement Element which should be deleted
     */
    public void deleteDownload(final Element pElement) {
        // Runs the same reset on a new thread and returns immediately; bootstrap() does not use
        // this form.
        new Thread(() -> deleteDownloadNow(pElement)).start();
    }

    /**
     * Removes one element's cover and downloaded files and stores it back as not downloaded,
     * without starting a thread.
     */
    private void deleteDownloadNow(final Element pElement) {

            // work on a clone so that the passed element is not changed
            Timber.d("Deleting download of element %s", pElement.getIdentifier());

            Element lCloneElement = pElement.clone();

            // reset values in db
            lCloneElement.setDownloadStatus(DownloadStatus.ONLINE);
            lCloneElement.setUpdateAvailable(false);
            lCloneElement.setDownloadDate(null);

            // case: regular catalog without owned, but with single retail product.
            if (lCloneElement.getType().equals(ElementType.CATALOG)) {
                // For a catalog with products, the purchased flag is cleared unless some
                // single-retail product has the trans id "1". A catalog with no products keeps its
                // flag.
                ElementCatalog lElementCatalog = (ElementCatalog) lCloneElement;
                if (lElementCatalog.getProducts().size() > 0) {

                    boolean isFree = false;
                    for (Product product : lElementCatalog.getProducts()) {
                        if (product.isSingleRetail()) {
                            if (product.getTransId().equals("1")) {
                                isFree = true;
                            }
                        }
                    }
                    if (!isFree) {
                        lCloneElement.setPurchased(false);
                    }
                }
            }

            removeCoverForElement(lCloneElement);

            // The deletion target is the element's offline location for its URL, resolved under
            // the external storage directory.
            File lFilesystemDeletionTarget = new File(externalStorageDir,
                    lCloneElement.getOfflineLocation(lCloneElement.getUrl()));

            // Persists the reset clone with no activity and the force flag set, before its files
            // are removed.
            shelfService.updateShelfElement(lCloneElement, null, true);

            // delete files
            IOUtil.deleteDirOrFile(lFilesystemDeletionTarget);

    }

    /**
     * Deletes the cover image, which is stored under the MD5 hex of the element identifier. A
     * missing cover is ignored, and a failed delete is only logged.
     */
    void removeCoverForElement(final Element pElement) {
        if (pElement.getIdentifier() != null && externalStorageDir != null) {
            File lCoverFile = new File(coverStorageDir, FilesystemEncoder.md5Hex(pElement.getIdentifier()));
            if (lCoverFile.isFile() && !lCoverFile.delete()) {
                Timber.w("Can't remove cover for element: '%s'.", pElement.getIdentifier());
            }
        }
    }

    /**
     * Accepts only three dot-separated digit groups, such as 2.1.0; null or empty gives false.
     */
    private boolean checkVersionFormat(String versionString) {
        if(versionString == null || versionString.isEmpty()) {
            return false;
        }

        return versionString.matches("^\\d+\\.\\d+\\.\\d+(-SNAPSHOT)?$");
    }

    @Override
    public String getBootstrapDescription() {
        return "Delete downloads";
    }

    @Override
    public int getPriority() {
        return 5;
    }
}
