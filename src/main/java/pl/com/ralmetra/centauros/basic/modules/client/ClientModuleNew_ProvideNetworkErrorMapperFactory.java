/*
 * Supplies a Function<Throwable, Throwable> from ClientModuleNew.provideNetworkErrorMapper, which
 * takes no inputs, so the factory holds only the module.
 */
package pl.com.ralmetra.centauros.basic.modules.client;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.functions.Function;

/**
 * Dagger factory for Function, reached through the module method provideNetworkErrorMapper. Every get
 * repeats the module call.
 */
public final class ClientModuleNew_ProvideNetworkErrorMapperFactory implements dagger.internal.Factory<Function<Throwable, Throwable>> {
  private final ClientModuleNew module;

  public ClientModuleNew_ProvideNetworkErrorMapperFactory(ClientModuleNew module) {
    this.module = module;
  }

  @Override
  public Function<Throwable, Throwable> get() {
    // No providers are read; each get simply calls the module method again, which may return a new
    // function or a shared one.
    return provideNetworkErrorMapper(module);
  }

  public static ClientModuleNew_ProvideNetworkErrorMapperFactory create(ClientModuleNew module) {
    return new ClientModuleNew_ProvideNetworkErrorMapperFactory(module);
  }

  public static Function<Throwable, Throwable> provideNetworkErrorMapper(ClientModuleNew instance) {
    // A null function from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkErrorMapper());
  }
}
