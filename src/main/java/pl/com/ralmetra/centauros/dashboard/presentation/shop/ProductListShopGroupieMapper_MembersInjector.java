/*
 * Sets the productAddingActionManager field on an already constructed
 * ProductListShopGroupieMapper. The injectMembers method takes a value from the stored provider on
 * each call. The static helper takes the value directly, which lets the factory reuse the same
 * assignment right after it constructs the mapper.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.shop;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

@SuppressWarnings("nullness:initialization.field.uninitialized")
public final class ProductListShopGroupieMapper_MembersInjector implements MembersInjector<ProductListShopGroupieMapper> {
  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  public ProductListShopGroupieMapper_MembersInjector(
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
  }

  public static MembersInjector<ProductListShopGroupieMapper> create(
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    return new ProductListShopGroupieMapper_MembersInjector(productAddingActionManagerProvider);
  }

  @Override
  public void injectMembers(ProductListShopGroupieMapper instance) {
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
  }

  public static void injectProductAddingActionManager(ProductListShopGroupieMapper instance,
      ProductAddingActionManager productAddingActionManager) {
    // This is a plain field write, so the field must be visible from this package rather than
    // private. No check is made, so a null argument is stored as given.
    instance.productAddingActionManager = productAddingActionManager;
  }
}
