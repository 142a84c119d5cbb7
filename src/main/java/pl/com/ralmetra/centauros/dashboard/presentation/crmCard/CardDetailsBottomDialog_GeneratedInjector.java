/*
 * Hilt component method that injects dependencies into a CardDetailsBottomDialog.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.crmCard;

public interface CardDetailsBottomDialog_GeneratedInjector {
  void injectCardDetailsBottomDialog(CardDetailsBottomDialog cardDetailsBottomDialog);
}
