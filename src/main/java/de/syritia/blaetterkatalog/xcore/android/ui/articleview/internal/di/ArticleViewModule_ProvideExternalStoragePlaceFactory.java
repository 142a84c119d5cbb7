/*
 * Dagger factory for the named storage File. Each get() reads a Context from the stored provider
 * and calls ArticleViewModule.provideExternalStoragePlace, caching nothing.
 * proxyProvideExternalStoragePlace wraps the result in Preconditions.checkNotNull. When the module
 * returns null, because there is no context or the path lookup hit an IOException, the call throws
 * a NullPointerException with the given message.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ArticleViewModule_ProvideExternalStoragePlaceFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public ArticleViewModule_ProvideExternalStoragePlaceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideInstance(contextProvider);
  }

  public static File provideInstance(Provider<Context> contextProvider) {
    return proxyProvideExternalStoragePlace(contextProvider.get());
  }

  public static ArticleViewModule_ProvideExternalStoragePlaceFactory create(
      Provider<Context> contextProvider) {
    return new ArticleViewModule_ProvideExternalStoragePlaceFactory(contextProvider);
  }

  public static File proxyProvideExternalStoragePlace(Context context) {
    return Preconditions.checkNotNull(
        ArticleViewModule.provideExternalStoragePlace(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
