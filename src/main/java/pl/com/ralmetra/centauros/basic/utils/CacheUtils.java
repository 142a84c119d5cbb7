/*
 * Stores Gson-serialised objects in SharedPreferences with an expiry time, forming a time-limited
 * cache. Each entry uses two keys: "CACHE_" + key holds the JSON, and "CACHE_" + key + "_TIME"
 * holds the absolute expiry in epoch milliseconds. Reads check the time key first and clear an
 * expired entry. After successful reads, writes and clears, removeOldCacheData starts a background
 * thread that sweeps every time key and removes entries past their expiry.
 */
package pl.com.ralmetra.centauros.basic.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

import timber.log.Timber;

public class CacheUtils {
    /**
     * Durations in milliseconds for maxLongInMillis. DURATION_ONE_DAY = 60,000 × 60 × 24 =
     * 86,400,000.
     */
    public static final long DURATION_ONE_MINUTE = 60 * 1000;
    public static final long DURATION_ONE_HOUR = DURATION_ONE_MINUTE * 60;
    public static final long DURATION_ONE_DAY = DURATION_ONE_HOUR * 24;

    SharedPreferences sharedPreferences;
    Gson gson;

    public CacheUtils(SharedPreferences sharedPreferences, Gson gson) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }


    public <T> T getFromPreferences(Class<T> classOfT, String key, T defaultValue) {
        if (key == null) {
            throw new NullPointerException("key can not be null");
        }

        // A missing time key reads as 0 and counts as no entry, even if the JSON key still exists.
        long expire = sharedPreferences.getLong(prepateTimeKey(key), 0);
        if (expire == 0) {
            return defaultValue;
        }

        // An expired entry is removed here, so a later call finds 0 and returns the default
        // without parsing.
        if (expire < System.currentTimeMillis()) {
            clearObject(key);
            return defaultValue;
        }

        // If only the time key exists, the "{}" fallback makes Gson return an object with default
        // field values rather than null.
        T object = gson.fromJson(sharedPreferences.getString(prepareKey(key), "{}"), classOfT);

        removeOldCacheData();

        return object;
    }

    public <T> T getFromPreferences(Class<T> classOfT, String key) {
        return getFromPreferences(classOfT, key, null);
    }

    private String prepareKey(String key) {
        return "CACHE_" + key;
    }

    public void clearObject(String key) {
        if (key == null) {
            throw new NullPointerException("key can not be null");
        }
        // Both keys are removed in one editor, and apply() writes them asynchronously.
        sharedPreferences.edit().remove(prepareKey(key)).remove(prepateTimeKey(key)).apply();
        removeOldCacheData();

    }

    public <T> void addToCache(T object, String key, long maxLongInMillis) {
        if (key == null) {
            throw new NullPointerException("key can not be null");
        }
        // Passing null works as a removal, so callers can clear an entry through this method.
        if (object == null) {
            clearObject(key);
            return;
        }

        long createTime = System.currentTimeMillis();
        // The expiry is absolute: writing at 1,000,000 with DURATION_ONE_HOUR stores 4,600,000. A
        // maxLongInMillis large enough to overflow long wraps negative, and the entry then reads
        // as expired at once.
        long endTime = createTime + maxLongInMillis;
        // commit() writes synchronously under the instance lock. The sweep holds the same lock
        // while it compares and clears, so it cannot remove a value stored after its snapshot.
        synchronized (this) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong(prepateTimeKey(key), endTime);
            editor.putString(prepareKey(key), gson.toJson(object));
            editor.commit();
        }

        removeOldCacheData();
    }

    private String prepateTimeKey(String key) {
        return prepareKey(key) + "_TIME";
    }

    public void removeOldCacheData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, ?> all = sharedPreferences.getAll();
                for (String keyToCheck : all.keySet()) {
                    // The pattern matches only time keys, so JSON keys and unrelated preferences
                    // are left alone.
                    if (keyToCheck.matches("CACHE_.*_TIME")) {
                        Object valueObject = all.get(keyToCheck);
                        try {
                            // String.valueOf lets a stored Long parse back. A non-numeric value
                            // under a matching key is logged and skipped.
                            Long expireTime = Long.valueOf(String.valueOf(valueObject));
                            boolean isObjectExpired = expireTime < System.currentTimeMillis();
                            if (isObjectExpired) {
                                // strip the "CACHE_" prefix and the "_TIME" suffix
                                String realKey = keyToCheck.substring(6, keyToCheck.length() - 5);
                                // For "CACHE_user_TIME" this clears "user", unless it was rewritten
                                // after the snapshot was taken.
                                synchronized (CacheUtils.this) {
                                    // Compares the snapshot with a fresh read of the same key.
                                    // Both are boxed Longs, so equals compares their numeric
                                    // values.
                                    if (valueObject.equals(sharedPreferences.getAll().get(keyToCheck))) {
                                        clearObject(realKey);
                                    }
                                }
                            }
                        } catch (NumberFormatException nfe) {
                            Timber.w(nfe);
                        }
                    }
                }

            }
        }).start();


    }
}
