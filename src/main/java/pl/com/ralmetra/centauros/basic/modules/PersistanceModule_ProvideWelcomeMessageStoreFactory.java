/*
 * Builds the SharedPrefsWelcomeMessageStore for the Dagger graph: the constructor only stores the
 * Context provider, and get pulls a Context from it and hands it to the static
 * provideWelcomeMessageStore. That static method calls the module's INSTANCE and passes the result
 * through Preconditions.checkNotNullFromProvides, so a null from the module fails right there with
 * a NullPointerException instead of reaching the class that gets it injected.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.SharedPrefsWelcomeMessageStore;

/**
 * Dagger factory for SharedPrefsWelcomeMessageStore, reached through the module method provideWelcomeMessageStore. Every get
 * repeats the module call.
 */
public final class PersistanceModule_ProvideWelcomeMessageStoreFactory implements dagger.internal.Factory<SharedPrefsWelcomeMessageStore> {
  private final Provider<Context> contextProvider;

  public PersistanceModule_ProvideWelcomeMessageStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsWelcomeMessageStore get() {
    return provideWelcomeMessageStore(contextProvider.get());
  }

  public static PersistanceModule_ProvideWelcomeMessageStoreFactory create(Provider<Context> contextProvider) {
    return new PersistanceModule_ProvideWelcomeMessageStoreFactory(contextProvider);
  }

  public static SharedPrefsWelcomeMessageStore provideWelcomeMessageStore(Context context) {
    return Preconditions.checkNotNullFromProvides(PersistanceModule.INSTANCE.provideWelcomeMessageStore(context));
  }
}
