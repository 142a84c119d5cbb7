/*
 * Declares the single hook Hilt calls to inject the agreement bottom dialog's dependencies.
 */
package pl.com.ralmetra.centauros.shoppingMissions.dialog;

public interface ShoppingMissionAgreementBottomDialog_GeneratedInjector {
  void injectShoppingMissionAgreementBottomDialog(
      ShoppingMissionAgreementBottomDialog shoppingMissionAgreementBottomDialog);
}
