/*
 * Holds the state of one add-to-cart click (article number, a target URL template, the last
 * catalog and page ids, string event data and the context that fired it) and leaves to subclasses
 * what the click does. The DEFAULT instance logs that state and opens the target in a viewing
 * activity. The state is parcelable, so writeToParcel and the Parcel constructor must keep the
 * same field order. A context must be set before openProductlink is called with a non-empty
 * target.
 */
package de.syritia.blaetterkatalog.xcore.android.api.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * <p>
 * The {@link Add2CartHandler} is used to open a product link on the currently selected product. A
 * reference to this product is accessible and up to the specific implementation to work with.
 * </p>
 */
@SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
public abstract class Add2CartHandler implements Parcelable {

	/**
	 * The default handler that is used if no custom is provided.
	 */
	public static Add2CartHandler DEFAULT = new Add2CartHandler() {
		@Override
		public void handleAdd2Cart(boolean doAdd2CartDirectly) {
			// The anonymous class does not override toString, so this logs the JSON-like dump
			// built at the end of the class.
			Timber.i("Clicked add2cart-link:\n %s", toString());
			openProductlink();
		}
	};

	// The map is final and getEventData returns it directly, so callers change this same map; it
	// travels through the parcel as a map.
	private final Map<String, String> eventData = new HashMap<>();
	private String add2CartTarget;
	private String articleNumber;
	private String lastPageId;
	private String lastCatalogId;
	private Context invokingContext;

	/**
	 * Constructor for creating a handler.
	 */
	public Add2CartHandler() {
	}

	// Reads in exactly the order writeToParcel writes: article number, target, catalog id, page
	// id, then the event map. The invoking context is not parcelled and is null after restoring.
	protected Add2CartHandler(Parcel in) {
		articleNumber = in.readString();
		add2CartTarget = in.readString();
		lastCatalogId = in.readString();
		lastPageId = in.readString();
		eventData.clear();
		eventData.putAll(in.readHashMap(HashMap.class.getClassLoader()));
	}

	/**
	 * Implementation should handle “add to cart” requests here.
	 */
	public abstract void handleAdd2Cart(boolean doAdd2CartDirectly);

	// Returns without effect when no target is set; otherwise every [PRODUCT_ID] placeholder is
	// replaced, e.g. target "shop?id=[PRODUCT_ID]" with article "4711" becomes "shop?id=4711".
	public void openProductlink() {
		String url = add2CartTarget;
		if(url == null || url.isEmpty()) {
			return;
		}

		// The article number is inserted literally; an unset article number inserts nothing.
		url = url.replace("[PRODUCT_ID]", getArticleNumber() == null ? "" : getArticleNumber());
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Requires setInvokingContext to have been called beforehand.
		getInvokingContext().startActivity(intent);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(articleNumber);
		dest.writeString(add2CartTarget);
		dest.writeString(lastCatalogId);
		dest.writeString(lastPageId);
		dest.writeMap(eventData);
	}

	public String getArticleNumber() {
		return articleNumber;
	}

	public void setArticleNumber(String articleNumber) {
		this.articleNumber = articleNumber;
	}

	public Map<String, String> getEventData() {
		return eventData;
	}

	public void addEventData(String dataKey, String dataValue) {
		eventData.put(dataKey, dataValue);
	}

	public Context getInvokingContext() {
		return invokingContext;
	}

	public void setInvokingContext(Context invokingContext) {
		this.invokingContext = invokingContext;
	}

	public String getAdd2CartTarget() {
		return add2CartTarget;
	}

	public void setAdd2CartTarget(String add2CartTarget) {
		this.add2CartTarget = add2CartTarget;
	}

	public String getLastPageId() {
		return lastPageId;
	}

	public void setLastPageId(String lastPageId) {
		this.lastPageId = lastPageId;
	}

	public String getLastCatalogId() {
		return lastCatalogId;
	}

	public void setLastCatalogId(String lastCatalogId) {
		this.lastCatalogId = lastCatalogId;
	}

	@Override
	public String toString() {
		String result = "{\n";
		result += "\tAdd2CartHandler";
		result += " {\n";
		if(getArticleNumber() != null) {
			result += "\t\t\"articleNumber\": \"" + getArticleNumber() + "\",\n";
		}

		if(getEventData().size() > 0) {
			result += "\t\t\"data\": [\n";
			for(Map.Entry<String, String> entry : getEventData().entrySet()) {
				result += "\t\t\t{ \"key\": \"" + entry.getKey() + "\", \"value\": \"" + entry.getValue() + "\" },\n";
			}
			// Cuts the ",\n" after the last entry, so one entry k=v ends as { "key": "k", "value":
			// "v" } followed by a newline and the closing bracket.
			result = result.substring(0, result.length() - 2) + "\n\t\t]\n";
		} else {
			result += "\t\t\"data\": []\n";
		}

		result += "\t}\n";
		result += "}";
		return result;
	}
}
