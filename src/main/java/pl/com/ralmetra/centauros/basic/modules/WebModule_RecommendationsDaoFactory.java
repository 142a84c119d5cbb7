package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.basic.webApi.dao.RecommendationsDao;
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
public final class WebModule_RecommendationsDaoFactory implements Factory<RecommendationsDao> {
  private final WebModule module;

  private final Provider<Retrofit> builderProvider;

  private WebModule_RecommendationsDaoFactory(WebModule module,
      Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public RecommendationsDao get() {
    return recommendationsDao(module, builderProvider.get());
  }

  public static WebModule_RecommendationsDaoFactory create(WebModule module,
      Provider<Retrofit> builderProvider) {
    return new WebModule_RecommendationsDaoFactory(module, builderProvider);
  }

  public static RecommendationsDao recommendationsDao(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.recommendationsDao(builder));
  }
}
