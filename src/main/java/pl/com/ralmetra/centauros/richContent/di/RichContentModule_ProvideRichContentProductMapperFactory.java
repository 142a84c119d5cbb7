/*
 * Supplies a RichContentProductMapper built from a ProductDaoV5, a DeliveryHelper and a
 * LoadProductsUseCase. get draws one instance from each of the three providers, in that order. It
 * hands them with the module to provideRichContentProductMapper, which calls the module and
 * rejects a null result.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentProductMapper;

/**
 * Dagger factory for RichContentProductMapper, reached through the module method provideRichContentProductMapper. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentProductMapperFactory implements dagger.internal.Factory<RichContentProductMapper> {
  private final RichContentModule module;
  /**
   * Held as providers, not instances, so nothing is created until get runs. Whether repeated gets
   * share a DAO, helper or use case depends on how these providers are bound.
   */
  private final Provider<ProductDaoV5> productDaoV5Provider;
  private final Provider<DeliveryHelper> deliveryHelperProvider;
  private final Provider<LoadProductsUseCase> productsUseCaseProvider;

  public RichContentModule_ProvideRichContentProductMapperFactory(RichContentModule module, Provider<ProductDaoV5> productDaoV5Provider, Provider<DeliveryHelper> deliveryHelperProvider, Provider<LoadProductsUseCase> productsUseCaseProvider) {
    this.module = module;
    this.productDaoV5Provider = productDaoV5Provider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.productsUseCaseProvider = productsUseCaseProvider;
  }

  @Override
  public RichContentProductMapper get() {
    // The use-case provider is asked last, so if an earlier provider fails, it is never asked.
    return provideRichContentProductMapper(module, productDaoV5Provider.get(), deliveryHelperProvider.get(), productsUseCaseProvider.get());
  }

  public static RichContentModule_ProvideRichContentProductMapperFactory create(RichContentModule module, Provider<ProductDaoV5> productDaoV5Provider, Provider<DeliveryHelper> deliveryHelperProvider, Provider<LoadProductsUseCase> productsUseCaseProvider) {
    return new RichContentModule_ProvideRichContentProductMapperFactory(module, productDaoV5Provider, deliveryHelperProvider, productsUseCaseProvider);
  }

  public static RichContentProductMapper provideRichContentProductMapper(RichContentModule instance, ProductDaoV5 productDaoV5, DeliveryHelper deliveryHelper, LoadProductsUseCase productsUseCase) {
    // Throws a NullPointerException when the module method returns null, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentProductMapper(productDaoV5, deliveryHelper, productsUseCase));
  }
}
