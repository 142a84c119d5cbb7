package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDaoV5;
import pl.com.ralmetra.centauros.dashboard.domain.delivery.DeliveryRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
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
public final class RepositoriesModule_ProvideDeliveryRepositoryFactory implements Factory<DeliveryRepository> {
  private final Provider<DeliveryDaoV5> deliveryDaoV5Provider;

  private RepositoriesModule_ProvideDeliveryRepositoryFactory(
      Provider<DeliveryDaoV5> deliveryDaoV5Provider) {
    this.deliveryDaoV5Provider = deliveryDaoV5Provider;
  }

  @Override
  public DeliveryRepository get() {
    return provideDeliveryRepository(deliveryDaoV5Provider.get());
  }

  public static RepositoriesModule_ProvideDeliveryRepositoryFactory create(
      Provider<DeliveryDaoV5> deliveryDaoV5Provider) {
    return new RepositoriesModule_ProvideDeliveryRepositoryFactory(deliveryDaoV5Provider);
  }

  public static DeliveryRepository provideDeliveryRepository(DeliveryDaoV5 deliveryDaoV5) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideDeliveryRepository(deliveryDaoV5));
  }
}
