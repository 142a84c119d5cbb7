package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDao;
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
public final class WebModule_BannerDaoFactory implements Factory<BannerDao> {
  private final WebModule module;

  private final Provider<Retrofit> builderProvider;

  private WebModule_BannerDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public BannerDao get() {
    return bannerDao(module, builderProvider.get());
  }

  public static WebModule_BannerDaoFactory create(WebModule module,
      Provider<Retrofit> builderProvider) {
    return new WebModule_BannerDaoFactory(module, builderProvider);
  }

  public static BannerDao bannerDao(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.bannerDao(builder));
  }
}
