/*
 * Refreshes the locally stored shopping-list product ids from the server, one queued intent at a
 * time on the IntentService worker thread. With a connection it empties the store and fetches the
 * ids with the session token through a blocking Retrofit call. It saves the ids when the reply
 * passes all checks, and then calls update on the injected helper. Any exception is printed and
 * dropped, so a failed fetch leaves the store empty.
 */
package pl.com.ralmetra.centauros.shoppingList.services;

import android.app.IntentService;
import android.content.Intent;

import java.util.List;

import pl.com.ralmetra.centauros.basic.CentaurosApp;
import pl.com.ralmetra.centauros.basic.helpers.ConnectionHelper;
import pl.com.ralmetra.centauros.basic.helpers.SessionHelper;
import pl.com.ralmetra.centauros.basic.helpers.SetHelper;
import pl.com.ralmetra.centauros.basic.helpers.ShoppingListStore;
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.basic.u.MethodTracer;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingListDao;

import retrofit2.Call;
import retrofit2.Response;
import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

@AndroidEntryPoint
public class ShoppingListService extends IntentService {
    @Inject
    SetHelper syncHelper;
    @Inject
    ShoppingListDao shoppingListDao;
    @Inject
    ConnectionHelper connectionHelper;
    @Inject
    ShoppingListStore shoppingListStore;
    @Inject
    SessionHelper sessionHelper;

    public ShoppingListService() {
        super("ShoppingListService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        new MethodTracer("onHandleIntent").log();
        // Offline, the intent is dropped and the stored ids stay as they were.
        if(connectionHelper.isConnected()) {
            shoppingListStore.clear();
            try {
                //create our object to get our query back
                Call<BaseServerResponse.IntListBaseServerResponse> idListCall = shoppingListDao.getAllProducts(sessionHelper.getToken());
                //execute for a response
                Response<BaseServerResponse.IntListBaseServerResponse> idListResult = idListCall.execute();
                //get the id list from result
                if (idListResult.isSuccessful() && idListResult.body() != null && idListResult.body().isSuccess()) {
                    List<Integer> idList = idListResult.body().getValue();
                    shoppingListStore.saveProductIds(idList);
                }
                // This also runs after a rejected reply; only an exception thrown earlier skips
                // it.
                syncHelper.update();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
