/*
 * Fills four fields of a ProductAvailabilityFragmentNew from four held providers: the delivery,
 * broadcast, product-adding and location helpers. The constructor or create() captures the
 * providers, and injectMembers then pulls one value from each and hands it to the matching static
 * setter. Each static setter can also be called on its own to set a single field with a value the
 * caller already has.
 */
package pl.com.ralmetra.centauros.productAvailability.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

public final class ProductAvailabilityFragmentNew_MembersInjector implements MembersInjector<ProductAvailabilityFragmentNew> {
  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<BroadcastHelper> broadcastHelperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * The four provider types are all distinct, so passing two of them in swapped order fails to
   * compile instead of putting a value in the wrong field.
   */
  public ProductAvailabilityFragmentNew_MembersInjector(
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface type so callers do
   * not depend on this class.
   */
  public static MembersInjector<ProductAvailabilityFragmentNew> create(
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new ProductAvailabilityFragmentNew_MembersInjector(deliveryHelperProvider, broadcastHelperProvider, productAddingActionManagerProvider, locationHelperProvider);
  }

  @Override
  public void injectMembers(ProductAvailabilityFragmentNew instance) {
    // The providers are asked in field order. If one get() throws, the fields after it keep
    // whatever they held before, and a second injectMembers call fetches all four again and
    // overwrites them.
    injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectBroadcastHelper(instance, broadcastHelperProvider.get());
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  public static void injectDeliveryHelper(ProductAvailabilityFragmentNew instance,
      DeliveryHelper deliveryHelper) {
    // Plain assignment with no checks; calling it again overwrites the earlier value.
    instance.deliveryHelper = deliveryHelper;
  }

  public static void injectBroadcastHelper(ProductAvailabilityFragmentNew instance,
      BroadcastHelper broadcastHelper) {
    instance.broadcastHelper = broadcastHelper;
  }

  public static void injectProductAddingActionManager(ProductAvailabilityFragmentNew instance,
      ProductAddingActionManager productAddingActionManager) {
    instance.productAddingActionManager = productAddingActionManager;
  }

  public static void injectLocationHelper(ProductAvailabilityFragmentNew instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
