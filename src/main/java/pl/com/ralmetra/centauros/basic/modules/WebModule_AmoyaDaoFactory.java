package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao;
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
public final class WebModule_AmoyaDaoFactory implements Factory<AmoyaDao> {
  private final WebModule module;

  private final Provider<Retrofit> builderProvider;

  private WebModule_AmoyaDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public AmoyaDao get() {
    return amoyaDao(module, builderProvider.get());
  }

  public static WebModule_AmoyaDaoFactory create(WebModule module,
      Provider<Retrofit> builderProvider) {
    return new WebModule_AmoyaDaoFactory(module, builderProvider);
  }

  public static AmoyaDao amoyaDao(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.amoyaDao(builder));
  }
}
