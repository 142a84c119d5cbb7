/*
 * Background service that fetches the CRM product list for the current virtual shop and stores it
 * through CrmProductHelper. It does this only when the user is logged in, CRM is enabled and the
 * cached "needCrmProducts" flag is not false. A successful store, or a reply the server marks
 * unsuccessful, caches the flag as false so that later intents skip the fetch; a failed store
 * retries. Network errors are only logged.
 */
package pl.com.ralmetra.centauros.crm.service;

import android.content.Intent;

import java.io.IOException;

import javax.inject.Inject;

import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import pl.com.ralmetra.centauros.basic.helpers.CrmProductHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;
import pl.com.ralmetra.centauros.product.model.Product;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class CrmProductService extends Hilt_CrmProductService {

    @Inject
    BroadcastHelper broadcastHelper;
    @Inject
    CrmProductHelper crmProductHelper;
    @Inject
    DeliveryHelper deliveryHelper;
    @Inject
    CrmDao crmDao;
    @Inject
    LoginHelper loginHelper;
    @Inject
    CacheUtils cacheUtils;


    public CrmProductService() {
        super("CrmProductService");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (
                loginHelper.isLoged()
                        && loginHelper.isCrm()
                        && cacheUtils.getFromPreferences(Boolean.class, "needCrmProducts", true)
        ) {
            loadProduct(0);
        }
    }

    // Retries up to 10 times while the product list cannot be stored; otherwise caches the "loaded" flag for an hour.
    private void loadProduct(int trays) {
        try {
            Call<Product.ListServerResponse> crmProducts = crmDao.getCrmProducts(deliveryHelper.getVirtualShopNumber());
            Response<Product.ListServerResponse> response = crmProducts.execute();
            if (response.isSuccessful()) {
                // The list is cleared before the success check, so a reply the server marks
                // unsuccessful leaves the list empty while still caching the flag.
                crmProductHelper.clearList();
                if (!response.body().isSuccess() || crmProductHelper.addProducts(response.body().getValue())) {
                    cacheUtils.addToCache(false, "needCrmProducts", 3600000L);
                } else {
                    // trays starts at 0 and each retry adds one, so at most 11 fetches run in
                    // total. After the last one fails, the flag stays uncached and the next intent
                    // tries again.
                    if (trays < 10) loadProduct(trays + 1);
                }
            }
            // This runs at every recursion level and also after non-2xx responses, so a retried
            // load sends one broadcast per attempt. It is skipped only when execute throws.
            broadcastHelper.deliveryCrmProductLoaded();
        } catch (IOException e) {
            Timber.w(e);
        }
    }
}
