/*
 * Handles add-to-cart taps from an embedded catalog viewer. A numeric article number opens the
 * product screen for that id, and any other value is opened as an in-app deep link. CREATOR and
 * the Parcel constructor let the handler be saved to a Parcel and rebuilt.
 */
package pl.com.ralmetra.centauros.basic;

import android.os.Parcel;
import android.os.Parcelable;

import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler;

import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity;
import pl.com.ralmetra.centauros.productV2.ProductActivity;

public class MyBlatterHandler2 extends Add2CartHandler
{
	/**
	 * Required for Parcelable. It rebuilds the handler through the private constructor so that the
	 * superclass reads back its own state.
	 */
	public static final Parcelable.Creator<Add2CartHandler> CREATOR = new Parcelable.Creator<Add2CartHandler>()
	{
		public Add2CartHandler createFromParcel(Parcel source)
		{
			return new MyBlatterHandler2(source);
		}

		public Add2CartHandler[] newArray(int size)
		{
			return new MyBlatterHandler2[size];
		}
	};

	private MyBlatterHandler2(Parcel in)
	{
		super(in);
	}

	public MyBlatterHandler2()
	{
	}

	@Override
	public void handleAdd2Cart(final boolean aIsLongPress)
	{
		System.out.println(aIsLongPress);
		System.out.println(this.getArticleNumber());

		try
		{
			// For example, "12345" opens product 12345. "abc", "", null and values beyond int
			// range such as "99999999999" all throw NumberFormatException and take the deep link
			// path.
			int productId = Integer.parseInt(this.getArticleNumber());
			this.getInvokingContext().startActivity(ProductActivity.prepareIntent(this.getInvokingContext(), productId, null, null, null, null));
		}
		catch(NumberFormatException nfe)
		{
			// Non-numeric article numbers are treated as deep links
			DeepLinkingActivity.Companion.openDeepLinkInApp(this.getInvokingContext(), this.getArticleNumber());
		}
	}
}
