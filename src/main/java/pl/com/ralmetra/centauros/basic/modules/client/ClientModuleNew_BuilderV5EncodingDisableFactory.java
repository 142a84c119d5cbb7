package pl.com.ralmetra.centauros.basic.modules.client;

import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ClientModuleNew_BuilderV5EncodingDisableFactory implements Factory<Retrofit> {
  private final ClientModuleNew module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Gson> gsonV5Provider;

  private final Provider<HostSelectInterceptor> hostSelectionInterceptorProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<UrlManager> urlManagerProvider;

  private ClientModuleNew_BuilderV5EncodingDisableFactory(ClientModuleNew module,
      Provider<Gson> gsonProvider, Provider<Gson> gsonV5Provider,
      Provider<HostSelectInterceptor> hostSelectionInterceptorProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<UrlManager> urlManagerProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.gsonV5Provider = gsonV5Provider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.urlManagerProvider = urlManagerProvider;
  }

  @Override
  public Retrofit get() {
    return builderV5EncodingDisable(module, gsonProvider.get(), gsonV5Provider.get(), hostSelectionInterceptorProvider.get(), callAdapterFactoryProvider.get(), headerInterceptorProvider.get(), urlManagerProvider.get());
  }

  public static ClientModuleNew_BuilderV5EncodingDisableFactory create(ClientModuleNew module,
      Provider<Gson> gsonProvider, Provider<Gson> gsonV5Provider,
      Provider<HostSelectInterceptor> hostSelectionInterceptorProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<UrlManager> urlManagerProvider) {
    return new ClientModuleNew_BuilderV5EncodingDisableFactory(module, gsonProvider, gsonV5Provider, hostSelectionInterceptorProvider, callAdapterFactoryProvider, headerInterceptorProvider, urlManagerProvider);
  }

  public static Retrofit builderV5EncodingDisable(ClientModuleNew instance, Gson gson, Gson gsonV5,
      HostSelectInterceptor hostSelectionInterceptor, CallAdapter.Factory callAdapterFactory,
      HeaderInterceptor headerInterceptor, UrlManager urlManager) {
    return Preconditions.checkNotNullFromProvides(instance.builderV5EncodingDisable(gson, gsonV5, hostSelectionInterceptor, callAdapterFactory, headerInterceptor, urlManager));
  }
}
