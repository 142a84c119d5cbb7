/*
 * Sets the ProductAddingActionManager field on a ProductListGroupieMapper that already exists,
 * pulling the value from the stored provider each time injectMembers runs. The static setter is
 * shared with the factory, so both paths assign the field the same way.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

public final class ProductListGroupieMapper_MembersInjector implements MembersInjector<ProductListGroupieMapper> {
  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  public ProductListGroupieMapper_MembersInjector(
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
  }

  public static MembersInjector<ProductListGroupieMapper> create(
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    return new ProductListGroupieMapper_MembersInjector(productAddingActionManagerProvider);
  }

  @Override
  public void injectMembers(ProductListGroupieMapper instance) {
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, which works only because the field is not private
   * and this class shares its package.
   */
  public static void injectProductAddingActionManager(ProductListGroupieMapper instance,
      ProductAddingActionManager productAddingActionManager) {
    instance.productAddingActionManager = productAddingActionManager;
  }
}
