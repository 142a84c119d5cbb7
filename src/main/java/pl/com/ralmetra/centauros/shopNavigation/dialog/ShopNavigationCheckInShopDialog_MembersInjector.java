/*
 * Sets the shopNavigationHelper field on a dialog that already exists, taking the helper from its
 * Provider. injectMembers resolves the helper, and the static injectShopNavigationHelper does the
 * assignment.
 */
package pl.com.ralmetra.centauros.shopNavigation.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationHelper;

public final class ShopNavigationCheckInShopDialog_MembersInjector implements MembersInjector<ShopNavigationCheckInShopDialog> {
  private final Provider<ShopNavigationHelper> shopNavigationHelperProvider;

  public ShopNavigationCheckInShopDialog_MembersInjector(
      Provider<ShopNavigationHelper> shopNavigationHelperProvider) {
    this.shopNavigationHelperProvider = shopNavigationHelperProvider;
  }

  public static MembersInjector<ShopNavigationCheckInShopDialog> create(
      Provider<ShopNavigationHelper> shopNavigationHelperProvider) {
    return new ShopNavigationCheckInShopDialog_MembersInjector(shopNavigationHelperProvider);
  }

  @Override
  public void injectMembers(ShopNavigationCheckInShopDialog instance) {
    // Until this runs, this class has not set the field, so dialog code that reads it earlier sees
    // whatever value it held before.
    injectShopNavigationHelper(instance, shopNavigationHelperProvider.get());
  }

  public static void injectShopNavigationHelper(ShopNavigationCheckInShopDialog instance,
      ShopNavigationHelper shopNavigationHelper) {
    // Assigns the field directly from another class, so the field must not be private in the
    // dialog.
    instance.shopNavigationHelper = shopNavigationHelper;
  }
}
