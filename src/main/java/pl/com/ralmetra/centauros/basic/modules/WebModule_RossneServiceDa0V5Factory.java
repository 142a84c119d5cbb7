package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneServiceDaoV5;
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
public final class WebModule_RossneServiceDa0V5Factory implements Factory<RossneServiceDaoV5> {
  private final WebModule module;

  private final Provider<Retrofit> builderProvider;

  private WebModule_RossneServiceDa0V5Factory(WebModule module,
      Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public RossneServiceDaoV5 get() {
    return rossneServiceDa0V5(module, builderProvider.get());
  }

  public static WebModule_RossneServiceDa0V5Factory create(WebModule module,
      Provider<Retrofit> builderProvider) {
    return new WebModule_RossneServiceDa0V5Factory(module, builderProvider);
  }

  public static RossneServiceDaoV5 rossneServiceDa0V5(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.rossneServiceDa0V5(builder));
  }
}
