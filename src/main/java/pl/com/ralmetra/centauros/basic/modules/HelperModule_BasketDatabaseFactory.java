/*
 * Supplies BasketDatabase: each get() reads a Context from contextProvider and sends it through
 * the static basketDatabase, which calls the module and throws a NullPointerException through
 * checkNotNullFromProvides if the module returns null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.BasketDatabase;

public final class HelperModule_BasketDatabaseFactory implements Factory<BasketDatabase> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  public HelperModule_BasketDatabaseFactory(HelperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BasketDatabase get() {
    return basketDatabase(module, contextProvider.get());
  }

  public static HelperModule_BasketDatabaseFactory create(HelperModule module,
      Provider<Context> contextProvider) {
    return new HelperModule_BasketDatabaseFactory(module, contextProvider);
  }

  /**
   * Static so the component can call the module directly, with no factory instance, when it
   * already holds a Context.
   */
  public static BasketDatabase basketDatabase(HelperModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.basketDatabase(context));
  }
}
