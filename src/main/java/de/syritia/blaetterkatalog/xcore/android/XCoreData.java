/*
 * A Parcelable holder for two string maps, translations and app settings. writeToParcel writes
 * translations and then appSettings. The parcel constructor reads them back in the same order, so
 * swapping either side mixes up the two maps.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

public class XCoreData implements Parcelable {

  @Nonnull
  private final Map<String, String> translations;
  @Nonnull
  private final Map<String, String> appSettings;

  /**
   * Default Constructor
   */
  public XCoreData() {
    // Starts with empty mutable maps; the getters return these same maps, so callers fill them in
    // place.
    translations = new HashMap<>();
    appSettings = new HashMap<>();
  }

  @SuppressWarnings("unchecked")
  private XCoreData(final Parcel in) {
    translations = getSafeHashMap(in);
    appSettings = getSafeHashMap(in);
  }

  @Nonnull
  private HashMap<String,String> getSafeHashMap(@Nonnull final Parcel in) {
    // Passes the class loader that readHashMap uses to rebuild values; here every value is a
    // String.
    final HashMap map = in.readHashMap(HashMap.class.getClassLoader());
    // A null map from the parcel is replaced by an empty one, so the maps are never null.
    if (map != null) {
      return map;
    }
    return new HashMap<>();
  }


  /**
   * This Parcelable Class Methods
   **/

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // The order must match the reads in the private constructor.
    dest.writeMap(translations);
    dest.writeMap(appSettings);
  }

  public static final Parcelable.Creator<XCoreData> CREATOR = new Parcelable.Creator<XCoreData>() {
    @Override
    public XCoreData createFromParcel(Parcel in) {
      return new XCoreData(in);
    }

    @Override
    public XCoreData[] newArray(int size) {
      return new XCoreData[size];
    }
  };

  @Nonnull
  public Map<String, String> getTranslations() {
    return translations;
  }

  @Nonnull
  public Map<String, String> getAppSettings() {
    return appSettings;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written to the parcel.
    return 0;
  }
}
