package de.syritia.blaetterkatalog.xcore.android;

import android.os.Parcelable;

import de.syritia.blaetterkatalog.xcore.binding.Page;

import javax.annotation.Nonnull;

/**
 * A {@link BlaetterkatalogCallback} is used to send information about a user action back to the parent activity.
 */
public interface BlaetterkatalogCallback extends Parcelable
{
  /**
   * An error occurred while connecting the the XHttp server.
   */
  public static final int ERROR_HTTP = -1;

  /**
   * An error occurred because the device had no internet connection when trying to receive some
   * information.
   */
  public static final int ERROR_NOINTERNET = -2;

  /**
   * An error occurred because the timeout for requests was exceeded.
   */
  public static final int ERROR_TIMEOUT = -3;

  /**
   * A data error occurred while reading or writing files.
   */
  public static final int ERROR_DATAERROR = -4;

  /**
   * An authentication error occurred while reading files.
   */
  public static final int ERROR_AUTHENTICATION = -5;

  /**
   * Will be called every time the user closes catalog and allows the verlag application to show a
   * custom interstitial ad.
   *
   * @param campaignId The name of the catalog that has been used to display the ad.
   * @param page       The current page the user was seeing before closing the catalog.
   */
  public void onPause(@Nonnull final String campaignId, final Page page);

  /**
   * Will be called if an error occurred while trying to display a catalog.
   *
   * @param errorcode One of the error codes defined in {@link BlaetterkatalogCallback}.
   */
  public void onError(final int errorcode);
}
