/*
 * Builds BookmarkProvider instances from four javax.inject providers for the context, the
 * preferences file name, the string set key and the event bus. get delegates to provideInstance,
 * which reads each provider at call time and invokes the constructor, so every call creates a new
 * provider that immediately loads bookmarks from shared preferences.
 */
package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkProvider_Factory implements Factory<BookmarkProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<String> bookmarkPreferencesIdProvider;

  private final Provider<String> bookmarkPreferencesNameProvider;

  private final Provider<Bus> busProvider;

  public BookmarkProvider_Factory(
      Provider<Context> contextProvider,
      Provider<String> bookmarkPreferencesIdProvider,
      Provider<String> bookmarkPreferencesNameProvider,
      Provider<Bus> busProvider) {
    this.contextProvider = contextProvider;
    this.bookmarkPreferencesIdProvider = bookmarkPreferencesIdProvider;
    this.bookmarkPreferencesNameProvider = bookmarkPreferencesNameProvider;
    this.busProvider = busProvider;
  }

  @Override
  public BookmarkProvider get() {
    return provideInstance(
        contextProvider, bookmarkPreferencesIdProvider, bookmarkPreferencesNameProvider, busProvider);
  }

  public static BookmarkProvider provideInstance(
      Provider<Context> contextProvider,
      Provider<String> bookmarkPreferencesIdProvider,
      Provider<String> bookmarkPreferencesNameProvider,
      Provider<Bus> busProvider) {
    // Argument order matters: the id string is the preferences file name and the name string is
    // the key, and both are plain Strings, so a swap still compiles.
    return new BookmarkProvider(
        contextProvider.get(),
        bookmarkPreferencesIdProvider.get(),
        bookmarkPreferencesNameProvider.get(),
        busProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get is called.
   */
  public static BookmarkProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<String> bookmarkPreferencesIdProvider,
      Provider<String> bookmarkPreferencesNameProvider,
      Provider<Bus> busProvider) {
    return new BookmarkProvider_Factory(
        contextProvider, bookmarkPreferencesIdProvider, bookmarkPreferencesNameProvider, busProvider);
  }

  /**
   * Bypasses the providers and passes the given values straight to the constructor.
   */
  public static BookmarkProvider newBookmarkProvider(
      Context context,
      String bookmarkPreferencesId,
      String bookmarkPreferencesName,
      Bus bus) {
    return new BookmarkProvider(context, bookmarkPreferencesId, bookmarkPreferencesName, bus);
  }
}
