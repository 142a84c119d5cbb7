/*
 * Sets the productAddingActionManager field of a ProductStockAvailabilityDialog from a held
 * provider. It works either through an injector instance built by create(), or through the static
 * setter called directly with a manager the caller already has.
 */
package pl.com.ralmetra.centauros.productAvailability.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

public final class ProductStockAvailabilityDialog_MembersInjector implements MembersInjector<ProductStockAvailabilityDialog> {
  /**
   * Queried once per injectMembers call; whether that yields a shared or a fresh manager depends
   * on how the provider was built.
   */
  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  public ProductStockAvailabilityDialog_MembersInjector(
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
  }

  public static MembersInjector<ProductStockAvailabilityDialog> create(
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    return new ProductStockAvailabilityDialog_MembersInjector(productAddingActionManagerProvider);
  }

  @Override
  public void injectMembers(ProductStockAvailabilityDialog instance) {
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
  }

  public static void injectProductAddingActionManager(ProductStockAvailabilityDialog instance,
      ProductAddingActionManager productAddingActionManager) {
    // Writes the package-visible field directly with no null check, so a null argument is stored
    // as is and any earlier value is overwritten.
    instance.productAddingActionManager = productAddingActionManager;
  }
}
