/*
 * Keeps the localization data in the storage directory at the newest known version and then
 * reloads the localizer. bootstrap() reads a version from a server plist and a version from the
 * device settings, and takes the higher one as the target. If the target matches the device
 * version, it unzips the packaged localization.zip asset when needed. Otherwise it downloads the
 * zip from the "localization.url" setting and unzips it into the directory. After a successful
 * unzip it stores the version in the settings, refreshes the localization settings and calls
 * localizer.reinit(). Both version helpers return -1 when no version can be found.
 */
package de.syritia.blaetterkatalog.android.codebase.app.model;

import android.content.Context;
import android.net.TrafficStats;

import de.syritia.blaetterkatalog.android.codebase.app.BootstrapTask;
import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Localizer;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;
import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;
import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import timber.log.Timber;

import xmlwise.Plist;
import xmlwise.XmlParseException;

public class LocalizationBootstrapTask implements BootstrapTask {

	private final Context context;
    private final AppSettings settings;
	private final File storageDir;
	private final Localizer localizer;
	
	@Inject
	public LocalizationBootstrapTask(final Context context, final AppSettings appSettings, @Named("localizationStoragePlace") final File localizationStoragePlace, Localizer localizer) {
		this.context = context;
		this.settings = appSettings;
		this.storageDir = localizationStoragePlace;
		this.localizer = localizer;
	}

	@Override
	public int compareTo(BootstrapTask another) {
		// Sorts bootstrap tasks by ascending priority; the int is boxed so that Integer.compareTo
		// can be used.
		return ((Integer) this.getPriority()).compareTo(another.getPriority());
	}

	@Override
	public void bootstrap() {

		int versionOnServer = getLocalizationVersionFromServer();
		int versionOnDevice = getLocalizationVersionFromDevice();

		Timber.i("Version on Server: '%d'. Version on Device: '%d'.", versionOnServer, versionOnDevice);

		// Example: server 5 and device 3 give a target of 5, so the data is downloaded. If both
		// helpers return -1, the target is -1 and only the error below is logged.
		int targetVersion = Math.max(versionOnServer, versionOnDevice);

		if (targetVersion > 0) {

			boolean fetchStatus = false;

            // When the server version equals the device version, this local branch is taken, so
            // nothing is downloaded.
            if (targetVersion==versionOnDevice) {
								
				// A missing directory means nothing has been unzipped yet. If the asset cannot be
				// opened, is stays null and the unzip helper returns false, so the version is not
				// updated.
				if (!storageDir.isDirectory()) {

					Timber.v("Unzipping localization.zip from a local resource.");

					InputStream is = null;
					try {
						is = context.getResources().getAssets().open("localization.zip");
					} catch (IOException e) {
						Timber.e("Error opening input-stream on local localization.zip");
					}

					fetchStatus = fetchAndUnzipLocalizationDataFromInputStream(is);					
										
				} else {

					String storedVersionInitial = settings.getSetting("localization.version.initial", null);
					String currentVersion = settings.getSetting("localization.version", null);

					int intStoredVersionInitial = storedVersionInitial == null ? 0 : Integer
							.parseInt(storedVersionInitial);
					int intCurrentVersion = currentVersion == null ? 0 : Integer.parseInt(currentVersion);

					// An initial version newer than a set current version means the packaged zip
					// is newer than the unzipped data. Example: initial 7 and current 5 replace
					// the directory. A current version of 0 means it was never set, and this
					// branch does not run.
					if (intStoredVersionInitial > intCurrentVersion && intCurrentVersion > 0) {

						Timber.v("Local localization-update detected. Updating localization-data locally.");

						if (storageDir.isDirectory()) {

							Timber.v("Deleting current localization directory");
							IOUtil.deleteDirOrFile(storageDir);
						}

						Timber.v("Loading of localization data was successful. Updating localization.version: '%d'",
								targetVersion);

						InputStream is = null;
						try {
							is = context.getResources().getAssets().open("localization.zip");
						} catch (IOException e) {
							Timber.e("Error opening input-stream on local localization.zip");
						}

						fetchStatus = fetchAndUnzipLocalizationDataFromInputStream(is);

					} else {
						Timber.v("Localization.zip already unzipped. No action required.");
						// Returning here skips the version update and localizer.reinit(), because
						// the data is already in place.
						return;
					}
				}								
			} else {
				
				Timber.v("Loading localization data from server.");

				URL url = null;
				
				try {
					url = new URL(settings.getSetting("localization.url", null));
				} catch (MalformedURLException e) {
					Timber.e("Can't create url to remote localization.zip location: '%s'.",
                            e.getMessage());
				}

				InputStream remoteIs = fetchInputStream(url);

				// The old data is deleted only after a download stream is obtained, so a failed
				// request leaves the existing localization untouched.
				if (remoteIs != null && storageDir.isDirectory()) {

					Timber.v("Deleting localization - directory.");
					IOUtil.deleteDirOrFile(storageDir);
				}
				
				fetchStatus = fetchAndUnzipLocalizationDataFromInputStream(remoteIs);
			}

			if (fetchStatus) {
				
				Timber.v("Localization - Data has been updated successfully. Updating localization.version: '%d'.",
						targetVersion);

				// The version is stored as a string; getLocalizationVersionFromDevice reads it
				// back with Integer.parseInt.
				settings.putString("localization.version", Integer.valueOf(targetVersion).toString(), AppSettings.PersistenceMode.SHARED_PREFS);
				settings.commitSettings();
				settings.updateLocalizationSettings();

				//attach localizations
				localizer.reinit();
			}
		} else {
			Timber.e("Unable to setup localization - data. An error occured.");
		}
	}

	@Override
	public String getBootstrapDescription() {
		return "Localization";
	}

	@Override
	public int getPriority() {
		return 0;
	}

	/**
	 * Returns the "version" entry of the plist at "localization.update_url", or -1 if the URL is
	 * unset, the request fails or the response is rejected.
	 */
	private int getLocalizationVersionFromServer() {

		OkHttpClient httpClient = OkHttpUtil.INSTANCE.CLIENT(null);
		String updateUrlStr = settings.getSetting("localization.update_url", null);
		int result = -1;

		if (updateUrlStr != null && !updateUrlStr.isEmpty()) {
			Request request = new Request.Builder().url(updateUrlStr).build();

			Response response = null;
			try {

				// Tags this thread's sockets so that TrafficStats can attribute the request's
				// traffic.
				TrafficStats.setThreadStatsTag(1);

				response = httpClient.newCall(request).execute();

				// The body is read in full before the status check, so it is consumed and closed
				// even for responses that are then rejected.
				String localizationUpdatePlistXml = response.body().string();

				Util.closeQuietly(response.body());

				// A final request URL that differs from the one sent means a redirect was
				// followed, and that response is ignored.
				if (response.code() == 200 && response.request().url().equals(request.url())) {

					if (!localizationUpdatePlistXml.isEmpty()) {
						// Strips a leading byte-order mark and surrounding whitespace before the
						// plist is parsed. The root is cast to a map, and its "version" entry to
						// Integer.
						localizationUpdatePlistXml = localizationUpdatePlistXml.replaceFirst("\ufeff", "").trim();
						result = (Integer) ((HashMap) Plist.objectFromXml(localizationUpdatePlistXml)).get("version");
					}
				}

			} catch (IOException e) {
				Timber.e("Error requesting remote localization version: '%s'.",
                        e.getMessage());
			} catch (XmlParseException e) {
				Timber.e(e, "Unable to parse update - plist.");
			}
		} else {
			Timber.e("Can' retrieve localization-version from server: 'localization.update_url' not set.");
		}

		return result;
	}
	
	/**
	 * 
	 * @return Version-code or -1 if an error occurred
	 */
	private int getLocalizationVersionFromDevice() {

		// Either setting may be unset; an unset setting counts as 0 when the two are compared.
		String storedVersionInitial = settings.getSetting("localization.version.initial", null);
		String currentVersion = settings.getSetting("localization.version", null);

		int intStoredVersionInitial = storedVersionInitial == null ? 0 : Integer.parseInt(storedVersionInitial);
		int intCurrentVersion = currentVersion == null ? 0 : Integer.parseInt(currentVersion);

		int receivedVersionNumber = Math.max(intStoredVersionInitial, intCurrentVersion);

		if (receivedVersionNumber == 0) {
			// no version-info found.
			Timber.e("Can't determine local localization version. Neither initial-version nor current-version are set.");
			return -1;
		}

		int result = -1;

		// The current version is trusted only while the unzipped directory exists. Otherwise the
		// code falls back to the packaged zip.
		if (receivedVersionNumber == intCurrentVersion) {

			if (storageDir.isDirectory()) {

                // is ok.

			} else {

                Timber.w("Configuration says that the installed localization.zip should be the current version. Can't find the localization folder.");
				receivedVersionNumber = result;
			}
			
			result = receivedVersionNumber;
		} else {
			// the packaged initial version is newer, so fall back to the packaged zip
			receivedVersionNumber = -1;
		}

		// The fallback reports the initial version only if the asset can be opened. Example:
		// initial 3 and current 0 give 3. Initial 3 and current 5 with no directory also give 3.
		if (receivedVersionNumber == -1) {
			InputStream is = null;
			try {
				is = context.getResources().getAssets().open("localization.zip");
				result = intStoredVersionInitial;
			} catch (IOException e) {
				Timber.e("Configuration says that the packaged localization.zip should be the current version. Packaged localization.zip missing");
			} finally {
				IOUtil.close(is);
			}
		}
		
		return result;
	}

	/**
	 * Returns true only if every entry was extracted. The caller's stream is always closed here,
	 * even on failure, so callers must not reuse it.
	 */
	private boolean fetchAndUnzipLocalizationDataFromInputStream(final InputStream is) {

		boolean dirReady = false;

		if (storageDir.exists() && storageDir.isDirectory()) {
			dirReady = true;
			
		} else if (storageDir.mkdirs()) {
			// no file or directory for localization-data found.
			dirReady = true;
		} else {
			Timber.e("Target-Directory for unzipped localization.zip does not exist and could not be created.");
			return false;
		}
				
		ZipInputStream zis = null;
		ZipEntry ze = null;
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		
		// With a null stream this returns false, although the directory may already have been
		// created above.
		if (dirReady && is != null) {

			zis = new ZipInputStream(new BufferedInputStream(is));

			try {
				while ((ze = zis.getNextEntry()) != null) {

					if (!ze.isDirectory()) {
						
						byte data[] = new byte[2048];
						
						// Backslashes are turned into slashes so that zips built with Windows
						// separators unpack into subdirectories.
						String origPath = ze.getName().replace("\\", "/");
						
						File f = new File(storageDir, origPath);

						// reject entries that would be written outside the target directory
						if (!f.getCanonicalPath().startsWith(storageDir.getCanonicalPath() + File.separator)) {
							throw new IOException("Entry '" + origPath + "' is outside the target directory.");
						}

						if (f.getParentFile().isDirectory() || f.getParentFile().mkdirs()) {

							fos = new FileOutputStream(f);

							bos = new BufferedOutputStream(fos, data.length);

							int count = -1;

							// Copies the current entry in 2048-byte chunks; read returns -1 at the
							// end of the entry, not the end of the zip.
							while ((count = zis.read(data, 0, data.length)) != -1) {
								bos.write(data, 0, count);
							}

							bos.flush();
							// Each entry's file is closed before the next one is opened. The
							// finally block only closes again whatever was opened last.
							bos.close();
						} else {
							throw new IOException(
									"Parent-Directory for '" + origPath + "' could not be created.");

						}
					}
				}

				return true;
				
			} catch (IOException e1) {
				Timber.e("An error occured while streaming zip-content: '%s'.",
                        e1.getMessage());
				return false;
			} finally {
				IOUtil.close(is);
				IOUtil.close(zis);
				IOUtil.close(bos);
				IOUtil.close(fos);
			}
		}

		return false;
	}

	/**
	 * Picks the source by runtime class name. A URL is fetched with an HTTP GET, and on success
	 * its open body stream is returned for the caller to close. An asset stream is passed through
	 * unchanged. Any other type, a failed request or a null argument gives null.
	 */
	private InputStream fetchInputStream(Object url) {
		InputStream rslt = null;
		
		if (url != null) {
			
			switch (url.getClass().getName()) {
			
				case "java.net.URL":
					OkHttpClient httpClient = OkHttpUtil.INSTANCE.CLIENT(null);
					Request request = new Request.Builder().url(url.toString()).build();

					Response response = null;
					try {
						response = httpClient.newCall(request).execute();
						if (response.isSuccessful()) {
							rslt = response.body().byteStream();
						} else {
							Util.closeQuietly(response.body());
						}

					} catch (IOException e) {
						Timber.e("Error requesting from remote source: '%s'.", e.getMessage());
					}
					
					break;
			
				case "android.content.res.AssetManager$AssetInputStream": 
					rslt = (InputStream)url;
					break;
			}
			
		}
		
		return rslt;
	}

}
