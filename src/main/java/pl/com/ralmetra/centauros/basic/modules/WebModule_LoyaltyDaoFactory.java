package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao;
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
public final class WebModule_LoyaltyDaoFactory implements Factory<LoyaltyDao> {
  private final WebModule module;

  private final Provider<Retrofit> builderProvider;

  private WebModule_LoyaltyDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public LoyaltyDao get() {
    return loyaltyDao(module, builderProvider.get());
  }

  public static WebModule_LoyaltyDaoFactory create(WebModule module,
      Provider<Retrofit> builderProvider) {
    return new WebModule_LoyaltyDaoFactory(module, builderProvider);
  }

  public static LoyaltyDao loyaltyDao(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.loyaltyDao(builder));
  }
}
