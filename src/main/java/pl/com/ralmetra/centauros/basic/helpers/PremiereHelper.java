/*
 * Tracks product ids whose premiere upload is in progress. The id list is loaded from the JSON
 * preference at construction and written back only by save(). Whether a product counts as
 * uploading depends solely on per-product CacheUtils entries under the prefix plus the id, which
 * addProduct creates with AlarmManager.INTERVAL_HOUR / 2 (1,800,000 ms).
 */
package pl.com.ralmetra.centauros.basic.helpers;

import android.app.AlarmManager;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import pl.com.ralmetra.centauros.basic.intefaces.Helper;
import pl.com.ralmetra.centauros.basic.utils.CacheUtils;

public class PremiereHelper implements Helper {

    private static final String UPLOADING_PREMIERE_PRODUCTS = "UPLOADING_PREMIERE_PRODUCTS";

    private final ArrayList<Integer> uploadingFiles;
    private final SharedPreferences preferences;
    private final CacheUtils cacheUtils;

    public PremiereHelper(SharedPreferences preferences, CacheUtils cacheUtils) {
        this.preferences = preferences;
        this.cacheUtils = cacheUtils;
        // "[]" is the default, so a missing preference gives an empty list.
        String data = preferences.getString(UPLOADING_PREMIERE_PRODUCTS, "[]");
        Gson gson = new Gson();
        Type hashSetType = new TypeToken<ArrayList<Integer>>() {}.getType();
        uploadingFiles = gson.fromJson(data, hashSetType);
    }

    @Override
    public void save() {
        preferences.edit().putString(UPLOADING_PREMIERE_PRODUCTS, new Gson().toJson(uploadingFiles)).apply();
    }


    public void addProduct(Integer productId) {
        uploadingFiles.add(productId);
        cacheUtils.addToCache(productId, "UPLOADING_PREMIERE_PRODUCTS" + productId, AlarmManager.INTERVAL_HOUR / 2);
    }

    /**
     * Only the cache entry is cleared, which makes isProductUploading false. uploadingFiles is
     * left as it is.
     */
    public void removeProduct(Integer productId) {
        cacheUtils.clearObject("UPLOADING_PREMIERE_PRODUCTS" + productId);
    }

    /**
     * A missing entry yields the default 0 and so false; for id 42 the key checked is
     * "UPLOADING_PREMIERE_PRODUCTS42".
     */
    public boolean isProductUploading(Integer productId) {
        return cacheUtils.getFromPreferences(Integer.class, "UPLOADING_PREMIERE_PRODUCTS" + productId, 0) > 0;
    }

}
