/*
 * Holds the state of one goto-link click (target URL, last catalog and page ids, string event data
 * and the firing context) and leaves to subclasses what the click does. The DEFAULT instance logs
 * that state and opens the URL in a viewing activity. Parcelling keeps url, catalog id, page id,
 * then the event map in the same order in both directions; the context is not parcelled.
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

@SuppressWarnings({"WeakerAccess", "unused", "RedundantSuppression"})
public abstract class GotolinkHandler implements Parcelable {
	// Used by the module whenever the data bundle supplies no custom handler.
	public static GotolinkHandler DEFAULT = new GotolinkHandler() {
		@Override
		public void handleGotolink() {
			Timber.i("Clicked goto-link:\n %s", toString());
			openGotolink();
		}
	};

	private final Map<String, String> eventData = new HashMap<>();
	private String url;
	private String lastPageId;
	private String lastCatalogId;
	private Context invokingContext;

	public GotolinkHandler() {
	}

	// Field order must match writeToParcel; the invoking context stays null after restoring.
	protected GotolinkHandler(Parcel in) {
		url = in.readString();
		lastCatalogId = in.readString();
		lastPageId = in.readString();
		eventData.clear();
		eventData.putAll(in.readHashMap(HashMap.class.getClassLoader()));
	}

	public abstract void handleGotolink();

	// Unlike the add-to-cart handler, the URL is parsed as stored, with no placeholder
	// substitution, and a context must have been set first.
	public void openGotolink() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		getInvokingContext().startActivity(intent);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeString(lastCatalogId);
		dest.writeString(lastPageId);
		dest.writeMap(eventData);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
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
		result += "\tGotolinkHandler";
		result += " {\n";
		if(getUrl() != null) {
			result += "\t\t\"url\": \"" + getUrl() + "\",\n";
		}

		if(!getEventData().isEmpty()) {
			result += "\t\t\"data\": [\n";
			for(Map.Entry<String, String> entry : getEventData().entrySet()) {
				result += "\t\t\t{ \"key\": \"" + entry.getKey() + "\", \"value\": \"" + entry.getValue() + "\" },\n";
			}
			// Removes the ",\n" after the last entry so the data list closes without a trailing
			// comma.
			result = result.substring(0, result.length() - 2) + "\n\t\t]\n";
		} else {
			result += "\t\t\"data\": []\n";
		}

		result += "\t}\n";
		result += "}";
		return result;
	}
}
