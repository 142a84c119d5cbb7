/*
 * Sets the deliveryHelper field of a ProductAvailabilityView, pulling one DeliveryHelper from the
 * held provider on each injectMembers call.
 */
package pl.com.ralmetra.centauros.productAvailability.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;

public final class ProductAvailabilityView_MembersInjector implements MembersInjector<ProductAvailabilityView> {
  private final Provider<DeliveryHelper> deliveryHelperProvider;

  public ProductAvailabilityView_MembersInjector(
      Provider<DeliveryHelper> deliveryHelperProvider) {
    this.deliveryHelperProvider = deliveryHelperProvider;
  }

  public static MembersInjector<ProductAvailabilityView> create(
      Provider<DeliveryHelper> deliveryHelperProvider) {
    return new ProductAvailabilityView_MembersInjector(deliveryHelperProvider);
  }

  @Override
  public void injectMembers(ProductAvailabilityView instance) {
    // A second injectMembers call on the same view fetches again and overwrites the field.
    injectDeliveryHelper(instance, deliveryHelperProvider.get());
  }

  public static void injectDeliveryHelper(ProductAvailabilityView instance,
      DeliveryHelper deliveryHelper) {
    // Direct field write with no null check; a caller that already holds a DeliveryHelper can use
    // it without an injector.
    instance.deliveryHelper = deliveryHelper;
  }
}
