/*
 * Compares the SDK's built-in version code with the one saved in SdkStorage on each start, then
 * registers the callback, runs an upgrade migration when needed and saves the current version.
 * start calls startWithCallback before recording the host type. checkVersion must run first
 * because it sets the three flags the rest of the start path reads. The singleton obtains storage
 * lazily, so every storage access goes through ensureStorage or an equivalent null check.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.HostApplicationType;

public class SdkVersionManager {

    private static SdkVersionManager instance;
    private SdkStorage storage;
    /**
     * These three flags are only ever set to true, and only inside checkVersion.
     */
    private boolean versionUnchanged = false;
    private boolean firstRun = false;
    private boolean upgraded = false;

    /**
     * Lazy creation without locking; only startWithCallback is synchronized.
     */
    public static SdkVersionManager getInstance() {
        if (instance == null) {
            instance = new SdkVersionManager();
        }
        return instance;
    }

    private String getStoredVersionName() {
        ensureStorage();
        return storage.getSdkVersionName();
    }

    private int getStoredVersionCode() {
        ensureStorage();
        return storage.getSdkVersionCode();
    }

    private boolean isRegistered() {
        boolean registered = false;
        try {
            // Any exception from the registry is treated as not registered.
            registered = SdkListenerRegistry.getInstance().isRegistered();
        } catch (Exception ignored) {
        }
        return registered;
    }

    private void ensureStorage() {
        if (storage == null) {
            storage = SdkStorage.getInstance();
        }
    }

    private void saveVersion() {
        if (storage == null) {
            storage = SdkStorage.getInstance();
        }
        storage.setSdkVersionCode(getVersionCode());
        storage.setSdkVersionName("5.10.2");
    }

    private void migrate() {
        // The upgrader receives the current and stored codes, for example 215 against a stored
        // 210, and decides whether migration steps apply.
        SdkUpgrader sdkUpgrader = new SdkUpgrader(getVersionCode(), getStoredVersionCode());
        if (sdkUpgrader.isUpgradeRequired()) {
            sdkUpgrader.upgrade();
        }
        // Records the version name being replaced; this must run before saveVersion overwrites the
        // stored name.
        storage.setPreviousSdkVersionName(getStoredVersionName());
    }

    public void start(HostApplicationType hostApplicationType, SdkCallback sdkCallback) {
        startWithCallback(sdkCallback);
        setHostType(hostApplicationType);
    }


    public synchronized void startWithCallback(SdkCallback sdkCallback) {
        checkVersion();

        // With an unchanged version, the method only ensures a callback is registered and skips
        // both migration and saving.
        if (versionUnchanged) {
            notifySameVersion(sdkCallback);
            return;
        }

        if (firstRun) {
            notifyFirstRun(sdkCallback);
        }

        if (upgraded) {
            migrate();
        }

        // Runs for first runs, upgrades and downgrades alike, and registers the callback only when
        // the registry reports none.
        notifyIfUnregistered(sdkCallback);

        // Saving last means the next start sees this version as the stored one.
        saveVersion();
    }

    private void checkVersion() {
        ensureStorage();
        int currentVersionCode = getVersionCode();
        int storedVersionCode = getStoredVersionCode();

        // A stored code above the current one, for example 220 against 215, sets no flag; the
        // start still registers the callback and saves 215 over the stored value.
        if (currentVersionCode == storedVersionCode) {
            versionUnchanged = true;
        }
        // -1 marks a missing stored version. Since 215 > -1, a first run also sets upgraded, so
        // migrate runs with the upgrader comparing 215 to -1.
        if (storedVersionCode == -1) {
            firstRun = true;
        }
        if (currentVersionCode > storedVersionCode) {
            upgraded = true;
        }
    }

    private void notifySameVersion(SdkCallback sdkCallback) {
        if (!isRegistered()) SdkListenerRegistry.getInstance().register(sdkCallback);
    }

    private void notifyFirstRun(SdkCallback sdkCallback) {
        if (!isRegistered()) SdkListenerRegistry.getInstance().register(sdkCallback);
    }

    private void notifyIfUnregistered(SdkCallback sdkCallback) {
        if (!SdkListenerRegistry.getInstance().isRegistered()) SdkListenerRegistry.getInstance().register(sdkCallback);
    }

    private void setHostType(HostApplicationType hostApplicationType) {
        ensureStorage();
        storage.setHostType(hostApplicationType.getHostType());
    }

    private int getVersionCode() {
        // The SDK's own version code, compared against the stored one; raising it is what makes
        // migrate run on existing installs.
        return 215;
    }

}
