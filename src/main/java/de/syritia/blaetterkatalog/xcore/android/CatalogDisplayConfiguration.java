/*
 * Holds the catalog display size and whether two pages are shown side by side. It notifies at most
 * one listener, and only when a stored value actually changes. Setting a new listener replaces the
 * old one.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.content.Context;

import javax.inject.Inject;

public class CatalogDisplayConfiguration {

  interface OnConfigurationChangeListener {
    void onConfigurationChanged(CatalogDisplayConfiguration configuration, Context context);
  }

  /**
   * Both are 0 until setSize is first called.
   */
  private int width;
  private int height;
  private boolean showTwoPages;
  private OnConfigurationChangeListener listener;

  @Inject
  public CatalogDisplayConfiguration() {
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public boolean isShowTwoPages() {
    return showTwoPages;
  }

  public void setOnConfigurationChangeListener(final OnConfigurationChangeListener listener) {
    this.listener = listener;
  }

  public void setSize(int width, int height) {
    // Unchanged values are ignored: calling setSize(800, 600) twice sends one notification.
    if (this.width != width || this.height != height ) {
      this.width = width;
      this.height = height;
      // No Context is available here, so the listener must accept a null context.
      dispatchConfigurationChange(null);
    }
  }
  public void showTwoPages(boolean  showTwoPages, Context context) {
    if (this.showTwoPages != showTwoPages) {
      this.showTwoPages = showTwoPages;
      dispatchConfigurationChange(context);
    }
  }

  /**
   * With no listener set, changes are stored silently.
   */
  private void dispatchConfigurationChange(Context context) {
    if (listener != null) {
      listener.onConfigurationChanged(this, context);
    }
  }
}
