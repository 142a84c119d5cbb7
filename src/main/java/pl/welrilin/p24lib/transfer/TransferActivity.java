/*
 * Builds intents that open a payment page in this activity and handles how the user leaves it. The
 * static factories turn a transfer request, trnDirect parameters or express parameters into an
 * intent carrying "url", "postData" and "merchantId" extras. onCreate hands the merchant id to
 * initialize, and loadPage later reads the same extras back to post the form data to the url. The
 * close menu item ends the activity with a cancelled result.
 */
package pl.welrilin.p24lib.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Map;

import pl.welrilin.p24lib.config.Environment;
import pl.welrilin.p24lib.result.P24TransferResult;
import pl.welrilin.p24lib.request.P24TransferRequest;
import pl.welrilin.p24lib.request.PostDataBuilder;
import pl.welrilin.p24lib.request.UrlBuilder;
import pl.welrilin.p24lib.base.P24BaseActivity;
import pl.welrilin.p24lib.merchant.MerchantId;
import pl.welrilin.p24lib.listener.PageLoadListener;
import pl.welrilin.p24lib.transfer.direct.TrnDirectParams;
import pl.welrilin.p24lib.transfer.express.ExpressParams;

public class TransferActivity extends P24BaseActivity implements PageLoadListener
{
	public static Intent createIntent(final Context context, final P24TransferRequest request)
	{
		final Intent transferActivityIntent = new Intent(context, TransferActivity.class);
		transferActivityIntent.putExtra("url", UrlBuilder.build(request).toString());
		transferActivityIntent.putExtra("postData", PostDataBuilder.build(request.getParams()).toString());
		transferActivityIntent.putExtra("merchantId", MerchantId.from(request.getParams().getMerchantId()));
		return transferActivityIntent;
	}

	public static Intent getIntentForTrnDirect(final Context context, final TrnDirectParams params)
	{
		final Map<String, Object> fields = params.getTransactionParams().getFields();
		final Object merchantId = fields.get("p24_merchant_id");
		// The merchant id is used only when the field holds an Integer; any other type or a
		// missing key gives 0.
		final P24TransferRequest.Params requestParams = new P24TransferRequest.Params(merchantId instanceof Integer ? (Integer) merchantId : 0);
		for (final Map.Entry<String, Object> field : fields.entrySet())
		{
			// Null fields are dropped, and the rest are stored as text through String.valueOf, so
			// an Integer 500 becomes "500".
			if (field.getValue() != null)
			{
				requestParams.getFields().put(field.getKey(), String.valueOf(field.getValue()));
			}
		}
		// The sandbox flag only changes the request target string to "trnDirect?sandbox".
		return createIntent(context, new P24TransferRequest(params.isSandbox() ? "trnDirect?sandbox" : "trnDirect", requestParams));
	}

	public static Intent getIntentForExpress(final Context context, final ExpressParams params)
	{
		// Express payments use their own url, with merchant id 0 and an empty field set.
		return createIntent(context, new P24TransferRequest(params.getUrl(), new P24TransferRequest.Params(0)));
	}

	private MerchantId getMerchantId()
	{
		return (MerchantId) getIntent().getSerializableExtra("merchantId");
	}

	@Override
	protected boolean isCloseEnabled()
	{
		return true;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initialize(this, getMerchantId());
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		if (Environment.isCloseButtonVisible())
		{
			// Id 123 is the one matched in onOptionsItemSelected to cancel.
			menu.add(Menu.NONE, 123, Menu.FIRST + 1, "Zamknij").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		switch (item.getItemId())
		{
			case 123:
				finishWithResult(P24TransferResult.cancelled());
				return true;
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void loadPage()
	{
		final Bundle extras = getIntent().getExtras();
		final PageLoadCallback callback = new PageLoadCallback(this);
		if (extras.containsKey("postData"))
		{
			// getBytes() encodes the post body with the platform default charset.
			postUrl(extras.getString("url"), extras.getString("postData").getBytes(), callback);
		}
		else
		{
			loadUrl(extras.getString("url"), callback);
		}
	}
}
