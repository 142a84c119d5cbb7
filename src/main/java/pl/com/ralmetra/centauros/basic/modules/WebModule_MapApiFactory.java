package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.basic.webApi.dao.InpostDao;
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
public final class WebModule_MapApiFactory implements Factory<InpostDao> {
  private final WebModule module;

  private final Provider<Retrofit> retrofitProvider;

  private WebModule_MapApiFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InpostDao get() {
    return mapApi(module, retrofitProvider.get());
  }

  public static WebModule_MapApiFactory create(WebModule module,
      Provider<Retrofit> retrofitProvider) {
    return new WebModule_MapApiFactory(module, retrofitProvider);
  }

  public static InpostDao mapApi(WebModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.mapApi(retrofit));
  }
}
